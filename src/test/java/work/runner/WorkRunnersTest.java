/*
 * Runs real WorkManager jobs under Robolectric to test two runners: StopWorkRunnable stopping a
 * running work through the processor, and WorkForegroundUpdater rejecting a work that is unknown
 * or already finished. WaitingWorker and the tests communicate through two static latches. The
 * worker counts down started when it begins and then blocks on stopped, which either onStopped or
 * the test itself releases. initialize rebuilds both latches and a fresh WorkManager before each
 * test, so enqueue, state and the runners all use that test's instance.
 */
package work.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import twitch.angelandroidapps.ommm2.Host;

@RunWith(RobolectricTestRunner.class)
public class WorkRunnersTest {
    /**
     * These are static because WorkManager creates the worker itself, so the test cannot hand it
     * the latches; initialize replaces both before each test.
     */
    static CountDownLatch started;
    static CountDownLatch stopped;

    private final Context context = RuntimeEnvironment.getApplication();
    private WorkManagerImpl workManager;

    /** Waits until it is stopped, or for ten seconds. */
    public static final class WaitingWorker extends Worker {
        public WaitingWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            started.countDown();
            try {
                // With no stop, the wait ends after ten seconds and the work still returns
                // success; the boolean from await is not checked.
                stopped.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Catching InterruptedException clears the thread's interrupt flag, so this line
                // sets it again.
                Thread.currentThread().interrupt();
            }
            return Result.success();
        }

        @Override
        public void onStopped() {
            // Releases the wait in doWork, so a stopped worker returns at once instead of after
            // the ten-second timeout.
            stopped.countDown();
        }
    }

    @Before
    public void initialize() {
        started = new CountDownLatch(1);
        stopped = new CountDownLatch(1);
        // WorkManager is a process-wide singleton: each test's Application gets its own.
        try {
            // Sets the private static sDefaultInstance to null by reflection, so that initialize
            // below builds an instance for this test's context.
            java.lang.reflect.Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or set, setup fails here and no test runs on the
            // previous WorkManager.
            throw new IllegalStateException(e);
        }
        WorkManagerImpl.initialize(context, new Configuration.Builder().build());
        // The instance fetched here is the one enqueue, state and both runners use.
        workManager = WorkManagerImpl.getInstance(context);
    }

    private String enqueue() throws Exception {
        // from(Class) sets no constraints, so the work can run as soon as it is enqueued.
        OneTimeWorkRequest request = OneTimeWorkRequest.from(WaitingWorker.class);
        // Waits up to five seconds for the enqueue result, so the work is stored before its id is
        // used; get throws if the operation fails or times out.
        workManager.enqueue(request).getResult().get(5, TimeUnit.SECONDS);
        return request.getStringId();
    }

    @Test
    public void stopWorkRunnableStopsARunningWorkThroughTheProcessor() throws Exception {
        String id = enqueue();
        Host.settle(() -> started.getCount() == 0);
        // This asserts that doWork has really started before the stop is sent; a stop sent earlier
        // would hit a queued work and not a running one.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // The runnable runs on WorkManager's own background executor; the test expects its stop to
        // reach the worker as onStopped, which releases stopped.
        workManager.getWorkTaskExecutor().executeOnBackgroundThread(new StopWorkRunnable(workManager, id, false));
        assertTrue(stopped.await(5, TimeUnit.SECONDS));
        // After the stop, the processor must no longer report the id as enqueued.
        assertFalse(workManager.getProcessor().isEnqueued(id));
    }

    @Test
    public void setForegroundAsyncFailsForAnUnknownOrFinishedWork() throws Exception {
        WorkForegroundUpdater updater = new WorkForegroundUpdater(workManager.getWorkDatabase(),
            workManager.getProcessor(), workManager.getWorkTaskExecutor());
        ForegroundInfo info = new ForegroundInfo(1, new Notification());
        // A random UUID matches no stored work, which is the first case that must fail.
        assertFails(updater, UUID.randomUUID(), info);

        String id = enqueue();
        Host.settle(() -> started.getCount() == 0);
        // Releasing the latch from the test lets doWork return success with no stop, so the second
        // failing case is a finished work, not a stopped one.
        stopped.countDown();
        Host.settle(() -> state(id) == WorkInfo.State.SUCCEEDED);
        assertEquals(WorkInfo.State.SUCCEEDED, state(id));
        assertFails(updater, UUID.fromString(id), info);
    }

    /**
     * Blocks on the future from getWorkInfoById and wraps any failure in an IllegalStateException,
     * so callers need not handle checked exceptions.
     */
    private WorkInfo.State state(String id) {
        try {
            return workManager.getWorkInfoById(UUID.fromString(id)).get().getState();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Passes only when the future fails with an IllegalStateException as its cause. A successful
     * result throws AssertionError, which this catch does not handle. A timeout escapes as
     * TimeoutException and fails the test.
     */
    private void assertFails(WorkForegroundUpdater updater, UUID id, ForegroundInfo info) throws Exception {
        try {
            updater.setForegroundAsync(context, id, info).get(5, TimeUnit.SECONDS);
            throw new AssertionError("the future did not fail");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }
}
