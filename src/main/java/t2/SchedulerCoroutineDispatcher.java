/*
 * Adapts a CoroutineScheduler to the dispatcher API. The constructor stores the pool sizes,
 * keep-alive time and name, then builds one scheduler from them. Both dispatch paths hand blocks
 * straight to that scheduler. The plain dispatch path ignores its coroutine context and marks
 * every task as non-blocking.
 */
package t2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class SchedulerCoroutineDispatcher extends ExecutorCoroutineDispatcher {

    private final int corePoolSize;
    private final int maxPoolSize;
    private final long idleWorkerKeepAliveNs;
    private final String schedulerName;

    private CoroutineScheduler coroutineScheduler;

    public SchedulerCoroutineDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;

        // The scheduler is created once, at construction, from the four settings stored above.
        this.coroutineScheduler = createScheduler();
    }

    /**
     * Reads the four fields, so it must run only after the constructor has assigned them; called
     * earlier it would pass zeros and a null name.
     */
    private final CoroutineScheduler createScheduler(){
        return new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The context argument is unused here: every block is tagged non-blocking and sent with
        // tailDispatch false.
        coroutineScheduler.dispatch(block, TasksKt.NonBlockingContext, false);
    }

    /**
     * Unlike dispatch, this passes the caller's task context and tail-dispatch flag on to the scheduler.
     */
    public final void dispatchWithContext(Runnable block, TaskContext taskContext, boolean tailDispatch){
        coroutineScheduler.dispatch(block, taskContext, tailDispatch);
    }
}
