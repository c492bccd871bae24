package work.runner;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

/**
 * A class that stops work specified by a work ID.
 */
public class StopWorkRunnable implements Runnable {

    private static final String TAG = Logger.tagWithPrefix("StopWorkRunnable");

    private final WorkManagerImpl workManagerImpl;
    private final String workSpecId;
    private final boolean stopInForeground;

    /**
     * @param workManagerImpl The {@link WorkManagerImpl} instance.
     * @param workSpecId      The work spec id.
     * @param stopInForeground If the work should be stopped as foreground work.
     */
    public StopWorkRunnable(
            WorkManagerImpl workManagerImpl,
            String workSpecId,
            boolean stopInForeground) {
        this.workManagerImpl = workManagerImpl;
        this.workSpecId = workSpecId;
        this.stopInForeground = stopInForeground;
    }

    /**
     * Reads and writes share one database transaction, so the RUNNING check and the reset to
     * ENQUEUED cannot be split by another writer. An exception skips setTransactionSuccessful, and
     * endTransaction then rolls the work back.
     */
    @Override
    public void run() {
        WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
        Processor processor = workManagerImpl.getProcessor();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        try {
            boolean isEnqueued = processor.isEnqueued(workSpecId);
            boolean isStopped;
            // Foreground stops skip the state reset below and only ask the processor to stop.
            if (stopInForeground) {
                isStopped = workManagerImpl.getProcessor().stopForegroundWork(workSpecId);
            } else {
                if (!isEnqueued && workSpecDao.getState(workSpecId) == WorkInfo.State.RUNNING) {
                    // Running work that the processor does not hold goes back to ENQUEUED.
                    workSpecDao.setState(WorkInfo.State.ENQUEUED, workSpecId);
                }
                isStopped = workManagerImpl.getProcessor().stopWork(workSpecId);
            }

            Logger.get().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s",
                workSpecId, isStopped));
            // Committed whether or not the processor stopped anything; isStopped is only logged.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
