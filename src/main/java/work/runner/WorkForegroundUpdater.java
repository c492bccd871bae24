/*
 * Moves a running piece of work into the foreground on request. setForegroundAsync returns a
 * future at once and does the work later on the task executor's background thread. There it checks
 * the stored work state, records the foreground info with the foreground processor, and starts the
 * system foreground service through an intent. Any failure along this path is delivered through
 * the returned future, not thrown to the caller.
 */
package work.runner;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * An implementation of {@link ForegroundUpdater} that reacts to changes in {@link ForegroundInfo}
 * and dispatches them to {@link ForegroundProcessor}.
 */
public class WorkForegroundUpdater implements ForegroundUpdater {

    private static final String TAG = Logger.tagWithPrefix("WMFgUpdater");

    final ForegroundProcessor foregroundProcessor; // synthetic accessor
    final WorkSpecDao workSpecDao; // synthetic accessor
    private final TaskExecutor taskExecutor;

    public WorkForegroundUpdater(WorkDatabase workDatabase,
            ForegroundProcessor foregroundProcessor,
            TaskExecutor taskExecutor) {

        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // Only the work spec DAO is kept from the database, since state lookups are the only
        // database access needed.
        workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(
            final Context context,
            final UUID id,
            final ForegroundInfo foregroundInfo
    ) {
        // The future is created before scheduling so the caller can hold it, or cancel it, while
        // the background task is still pending.
        final SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A caller that cancelled before the task ran skips the state check and the
                    // service start.
                    if (!future.isCancelled()) {
                        String workSpecId = id.toString();
                        WorkInfo.State state = workSpecDao.getState(workSpecId);
                        // A null state means no work spec exists for this id. A finished state
                        // means the worker already returned its result, so promoting it to the
                        // foreground is rejected.
                        if (state == null || state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must "
                                    + "complete before a ListenableWorker signals completion of "
                                    + "work by returning an instance of Result.");
                        }
                        // The processor is told about the foreground info before the service
                        // intent is sent, so the service can find that info when it handles the
                        // start.
                        foregroundProcessor.startForeground(workSpecId, foregroundInfo);
                        Intent intent = SystemForegroundDispatcher.createStartForegroundIntent(context, workSpecId, foregroundInfo);
                        context.startService(intent);
                    }
                    future.set(null);
                } catch (Throwable throwable) {
                    // Catching Throwable routes the state error, and any failure from the
                    // processor or startService, into the future instead of the executor thread.
                    future.setException(throwable);
                }
            }
        });
        return future;
    }

}
