/*
 * A LockFreeTaskQueue built with singleConsumer false, so several consumers may take tasks.
 */
package t2;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

/**
 * Passes false to the LockFreeTaskQueue constructor and adds no members.
 */
public final class GlobalQueue extends LockFreeTaskQueue {
    public GlobalQueue() {
        super(false);
    }
}
