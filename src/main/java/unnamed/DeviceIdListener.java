/*
 * Has a single method, so callers can implement it with a lambda.
 */
package unnamed;

/**
 * 设备id（cdid）查询结束时的回调：{@link CdidManager} 交出是否取得与取得的id
 */
public interface DeviceIdListener {

    void onResult(boolean success, String cdid);
}
