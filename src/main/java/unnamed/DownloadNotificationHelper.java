/*
 * Notifications are registered by id, and status and progress updates are then routed to the
 * matching one; updates for an id that was never added are ignored.
 */
package unnamed;

import android.util.SparseArray;

/**
 * 下载通知：按通知id保存 {@link BaseNotification}，{@link DownloadDispatcher} 把任务的状态与进度交给它
 */
public class DownloadNotificationHelper {

    /**
     * Keyed by getNotificationId(); adding a second notification with the same id replaces the
     * first.
     */
    private final SparseArray<BaseNotification> notifications = new SparseArray<>();

    public void add(BaseNotification notification) {
        notifications.put(notification.getNotificationId(), notification);
    }

    public BaseNotification getNotification(int id) {
        return notifications.get(id);
    }

    public void updateStatus(int id, int status) {
        BaseNotification notification = getNotification(id);
        if (notification != null) {
            // The status is stored through setTargetProgressOnly and then redrawn with
            // refreshNotification(false); updateProgress makes no refresh call of its own.
            notification.setTargetProgressOnly(status);
            notification.refreshNotification(false);
        }
    }

    public void updateProgress(int id, int soFar, int total) {
        BaseNotification notification = getNotification(id);
        if (notification != null) {
            // The arguments are passed total first and then soFar, the reverse of updateProgress's
            // own parameter order.
            notification.setProgress(total, soFar);
        }
    }
}
