package t2;

import app.coroutines.core.Y_2;

public abstract class f_2 extends Y_2 {

    private final int h;
    private final int i;
    private final long j;
    private final String k;

    private a_2 l;

    public f_2(int corePoolSize, int maxPoolSize, long idleTimeNanos, String schedulerName) {
        this.h = corePoolSize;
        this.i = maxPoolSize;
        this.j = idleTimeNanos;
        this.k = schedulerName;

        // The scheduler is created once, at construction, from the four settings stored above.
        this.l = b0();
    }

    private final a_2 b0(){
        return new a_2(h, i, j, k);
    }

    @Override
    public void Y(Z1.g_2 context, Runnable block) {
        a_2.t(l, block, null, false, 6, null);
    }

    /**
     * Unlike Y, this passes the caller's task context and tail-dispatch flag on to the scheduler.
     */
    public final void c0(Runnable block, i_2 taskContext, boolean tailDispatch){
        l.q(block, taskContext, tailDispatch);
    }
}
