package t2;

import app.coroutines.context.InternalKt;
import app.coroutines.core.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

final class m_2 extends CoroutineDispatcher {

    public static final m_2 g;

    private m_2() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, TasksKt.BlockingContext, false);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism) {
        InternalKt.checkParallelism(parallelism);
        // At or above MAX_POOL_SIZE a limit changes nothing, so this instance is returned.
        if (parallelism >= TasksKt.MAX_POOL_SIZE) return this;
        return super.limitedParallelism(parallelism);
    }

    static {
        g = new m_2();
    }
}
