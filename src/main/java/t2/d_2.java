package t2;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

/**
 * Passes false to the LockFreeTaskQueue constructor and adds no members.
 */
public final class d_2 extends LockFreeTaskQueue {
    public d_2() {
        super(false);
    }
}
