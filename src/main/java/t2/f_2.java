package t2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class f_2 extends ExecutorCoroutineDispatcher {

    private final int h;
    private final int i;
    private final long j;
    private final String k;

    private CoroutineScheduler l;

    public f_2(int corePoolSize, int maxPoolSize, long idleTimeNanos, String schedulerName) {
        this.h = corePoolSize;
        this.i = maxPoolSize;
        this.j = idleTimeNanos;
        this.k = schedulerName;

        // The scheduler is created once, at construction, from the four settings stored above.
        this.l = b0();
    }

    private final CoroutineScheduler b0(){
        return new CoroutineScheduler(h, i, j, k);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        l.dispatch(block, TasksKt.NonBlockingContext, false);
    }

    /**
     * Unlike dispatch, this passes the caller's task context and tail-dispatch flag on to the scheduler.
     */
    public final void c0(Runnable block, TaskContext taskContext, boolean tailDispatch){
        l.dispatch(block, taskContext, tailDispatch);
    }
}
