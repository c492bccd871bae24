package t2;

import java.util.concurrent.Executor;
import app.coroutines.core.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Shared dispatcher that runs every task through the limited view i.
 */
public final class b_2 extends ExecutorCoroutineDispatcher implements Executor {

    public static final b_2 h;

    private static final CoroutineDispatcher i;

    private b_2() {

    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        i.dispatch(context, block);
    }

    @Override
    public Executor getExecutor() {
        return this;
    }

    /**
     * Closing is refused because the dispatcher is shared, so no single caller can shut it down.
     */
    @Override
    public void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public void execute(Runnable command) {
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }

    static {
        h = new b_2();

        int len = 64;
        int processorCount = SystemPropsKt.getAVAILABLE_PROCESSORS();
        int defaultParallelism = RangesKt.coerceAtLeast(len, processorCount);
        int parallelism = SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", defaultParallelism, 1, Integer.MAX_VALUE);

        // Every dispatch goes through i, a view of m_2.g limited to the parallelism computed
        // above.
        i = m_2.g.limitedParallelism(parallelism);
    }
}
