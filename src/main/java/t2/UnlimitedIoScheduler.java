/*
 * Sends every block to DefaultScheduler.INSTANCE, marked as blocking work, without a cap of its
 * own. limitedParallelism gives capped views of it, which is how DefaultIoScheduler bounds its
 * work.
 */
package t2;

import app.coroutines.context.InternalKt;
import app.coroutines.core.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

final class UnlimitedIoScheduler extends CoroutineDispatcher {

    public static final UnlimitedIoScheduler INSTANCE;

    private UnlimitedIoScheduler() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The context is ignored, and tailDispatch is always false.
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, TasksKt.BlockingContext, false);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // The parallelism check runs before the shortcut below, so every value passes through it.
        InternalKt.checkParallelism(parallelism);
        // At or above MAX_POOL_SIZE a limit changes nothing, so this instance is returned.
        if (parallelism >= TasksKt.MAX_POOL_SIZE) return this;
        return super.limitedParallelism(parallelism);
    }

    static {
        INSTANCE = new UnlimitedIoScheduler();
    }
}
