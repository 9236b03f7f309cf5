/*
 * Keeps the state of one system notification (id, title, text and progress) and leaves building
 * and posting it to subclasses through updateNotification. Progress has two tracks: progressMax
 * and progressCurrent describe the bar, while targetProgress and lastProgress detect whether a new
 * target arrived since the last refresh. refreshNotification compares the two, copies target into
 * last, and hands both results to the subclass.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.syvetor.basis.utils.AppContext;

public abstract class BaseNotification {

    private NotificationManager notificationManager;
    private int notificationId;

    private String title;

    private String contentText;
    private int progressMax;
    private int progressCurrent;

    private int targetProgress = 0;

    private int lastProgress = 0;

    public BaseNotification(int notificationId, String title, String contentText) {
        this.notificationId = notificationId;
        this.title = title;
        this.contentText = contentText;
    }

    public void cancelNotification() {
        getNotificationManager().cancel(notificationId);
    }

    public String getContentText() {
        return contentText;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * Resolved from AppContext on first use and then reused, so no context is needed when the
     * object is constructed.
     */
    protected NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public int getProgressMax() {
        return progressMax;
    }

    public String getTitle() {
        return title;
    }

    public int getProgressCurrent() {
        return progressCurrent;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
    }

    public void setTargetProgress(int targetProgress) {
        this.targetProgress = targetProgress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProgressCurrent(int progressCurrent) {
        this.progressCurrent = progressCurrent;
    }

    /**
     * Sets both bar values and forces a refresh. It leaves targetProgress alone, so the change
     * flag passed on reflects only setTargetProgress calls.
     */
    public void setProgress(int max, int progress) {
        this.progressMax = max;
        this.progressCurrent = progress;
        refreshNotification(true);
    }

    public void setTargetProgressOnly(int targetProgress) {
        this.targetProgress = targetProgress;
    }

    public void refreshNotification(boolean forceUpdate) {
        // Argument order matters: hasProgressChanged is evaluated before syncLastProgress copies
        // target into last. For example, with last 30 and target 50, this passes true and 50; an
        // immediate second refresh passes false and 50.
        updateNotification(hasProgressChanged(), syncLastProgress(), forceUpdate);
    }

    public abstract void updateNotification(boolean progressChanged, int lastProgress, boolean forceUpdate);

    public int getLastProgress() {
        return lastProgress;
    }

    public boolean hasProgressChanged() {
        return lastProgress != targetProgress;
    }

    public int syncLastProgress() {
        this.lastProgress = this.targetProgress;
        return this.lastProgress;
    }
}
