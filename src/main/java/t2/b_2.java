package t2;

import java.util.concurrent.Executor;
import app.coroutines.core.Y_2;
import app.coroutines.core.y_2;
import app.coroutines.context.B_2;

/**
 * Shared dispatcher that runs every task through the limited view i.
 */
public final class b_2 extends Y_2 implements Executor {

    public static final b_2 h;

    private static final y_2 i;

    private b_2() {

    }

    @Override
    public void Y(Z1.g_2 context, Runnable block) {
        i.Y(context, block);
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
        Y(Z1.h_2.e, command);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }

    static {
        h = new b_2();

        int len = 64;
        int processorCount = B_2.a();
        int defaultParallelism = l2.d_2.a(len, processorCount);
        int parallelism = B_2.g("kotlinx.coroutines.io.parallelism", defaultParallelism, 0, 0, 12, null);

        // Every dispatch goes through i, a view of m_2.g limited to the parallelism computed
        // above.
        i = m_2.g.a0(parallelism);
    }
}
