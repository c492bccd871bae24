/*
 * Checks the IO dispatchers. The shared scheduler runs submitted work on another thread and cannot
 * be closed. A view capped by limitedParallelism never runs more blocks at once than its limit.
 * Latches with timeouts make the tests fail rather than hang if work never runs.
 */
package t2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.coroutines.core.CoroutineDispatcher;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class DispatchersTest {

    @Test
    public void theIoDispatcherRunsWhatItIsGivenAndRefusesToClose() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        Thread caller = Thread.currentThread();
        Thread[] worker = new Thread[1];
        // The worker thread is recorded before the latch opens, so it is visible after await
        // returns.
        DefaultIoScheduler.INSTANCE.execute(() -> { worker[0] = Thread.currentThread(); ran.countDown(); });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The task ran on a thread other than the caller's.
        assertNotSame(caller, worker[0]);
        // The shared scheduler rejects close with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> DefaultIoScheduler.INSTANCE.close());
    }

    @Test
    public void limitedParallelismNeverRunsMoreBlocksAtOnceThanAsked() throws Exception {
        CoroutineDispatcher limited = UnlimitedIoScheduler.INSTANCE.limitedParallelism(2);
        AtomicInteger running = new AtomicInteger();
        AtomicInteger most = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(8);
        for (int i = 0; i < 8; i++) {
            limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                // Each block records the peak number of blocks running at once, then sleeps 50 ms
                // so the blocks overlap if the limit allows it.
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Eight blocks under a limit of two never had more than two running at once.
        assertTrue(most.get() <= 2);
        // A parallelism of 0 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> UnlimitedIoScheduler.INSTANCE.limitedParallelism(0));
    }
}
