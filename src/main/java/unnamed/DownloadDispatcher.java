package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class DownloadDispatcher extends FileDownloadListener {
    private final DownloadNotificationHelper helper;

    public DownloadDispatcher(DownloadNotificationHelper helper) {
        if (helper == null) {
            throw new IllegalArgumentException("helper must not be null!");
        }

        this.helper = helper;
    }

    @Override
    protected void blockComplete(BaseDownloadTask task) {

    }

    @Override
    protected void completed(BaseDownloadTask task) {
        onFinished(task);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        onFinished(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onFinished(task);
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        dispatchHandler(task);
        updateStatus(task);
    }


    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        updateProgress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int soFar, int total) {
        super.retry(task, ex, soFar, total);
        updateStatus(task);
    }

    @Override
    protected void started(BaseDownloadTask task) {
        super.started(task);
        updateStatus(task);
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    /**
     * Looks up the running task with the given id and dispatches a handler for it.
     *
     * @param downloadId used for obtain task.
     */
    public void notifyById(int downloadId) {
        if (downloadId == 0) return;

        final BaseDownloadTask.IRunningTask finder = FileDownloadList.getImpl().get(downloadId);
        if (finder != null) {
            dispatchHandler(finder.getOrigin());
        }
    }

    /**
     * Create a {@link BaseNotification} for the task and hand it to the helper.
     *
     * @param task using for sampling information.
     */
    public void dispatchHandler(BaseDownloadTask task) {
        if (isIgnored(task)) return;

        final BaseNotification handler = createHandler(task);
        if (handler != null) helper.add(handler);
    }


    protected abstract BaseNotification createHandler(BaseDownloadTask task);

    protected boolean isIgnored(BaseDownloadTask task) {
        return false;
    }

    /**
     * Indicate whether or not the have handled this task.
     *
     * @param task    used for getting id of downloading task.
     * @param handler the notification the helper holds for this task, may be null.
     * @return this task is demanded to handle or not, here always false but you can replace it as your logic.
     * @see DownloadDispatcher#onFinished(BaseDownloadTask)
     */
    protected boolean isHandled(final BaseDownloadTask task,
                                final BaseNotification handler) {
        return false;
    }

    public void onFinished(final BaseDownloadTask task) {
        if (isIgnored(task)) return;

        helper.updateStatus(task.getId(), task.getStatus());
        final BaseNotification handler = helper.getNotification(task.getId());
        if (isHandled(task, handler)) return;

        if (handler != null) handler.cancelNotification();
    }


    public DownloadNotificationHelper getHelper() {
        return helper;
    }

    /**
     * Passes the current status of the task to the helper.
     *
     * @param task used for sampling information.
     */
    public void updateStatus(BaseDownloadTask task) {
        if (isIgnored(task)) return;

        helper.updateStatus(task.getId(), task.getStatus());
    }

    /**
     * Passes the current progress of the task to the helper; the byte counts are read from the task itself.
     *
     * @param task        using for obtain id and progress.
     * @param soFarBytes  bytes downloaded so far.
     * @param totalBytes  total bytes of this task.
     */
    public void updateProgress(BaseDownloadTask task, int soFarBytes,
                               int totalBytes) {
        if (isIgnored(task)) return;

        helper.updateProgress(task.getId(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
    }
}
