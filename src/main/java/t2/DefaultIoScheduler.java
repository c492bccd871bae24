/*
 * Runs coroutine blocks and plain Runnables through one shared dispatcher built when the class
 * loads. That dispatcher is a view of UnlimitedIoScheduler.INSTANCE, capped at a parallelism read
 * from a system property. execute sends a command through dispatch, and getExecutor returns this
 * same object, so Executor callers share the same cap as coroutine callers.
 */
package t2;

import java.util.concurrent.Executor;
import app.coroutines.core.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Shared dispatcher that runs every task through the limited view dispatcher.
 */
public final class DefaultIoScheduler extends ExecutorCoroutineDispatcher implements Executor {

    public static final DefaultIoScheduler INSTANCE;

    private static final CoroutineDispatcher dispatcher;

    private DefaultIoScheduler() {

    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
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
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public void execute(Runnable command) {
        // A plain Runnable has no coroutine context, so the empty context is passed and the
        // command takes the same capped path as coroutine blocks.
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }

    static {
        INSTANCE = new DefaultIoScheduler();

        int processorCount = SystemPropsKt.getAVAILABLE_PROCESSORS();
        // This is max(64, processors): with 8 processors the default is 64, and with 128
        // processors it is 128.
        int defaultParallelism = RangesKt.coerceAtLeast(64, processorCount);
        // The property, when set, replaces that default; the two bounds keep the accepted value
        // between 1 and Integer.MAX_VALUE.
        int parallelism = SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", defaultParallelism, 1, Integer.MAX_VALUE);

        // Every dispatch goes through dispatcher, a view of UnlimitedIoScheduler.INSTANCE limited to
        // the parallelism computed above.
        dispatcher = UnlimitedIoScheduler.INSTANCE.limitedParallelism(parallelism);
    }
}
