/*
 * Plain data holder whose public fields may be unset.
 */
package unnamed;

/**
 * 推送通知的渠道：{@link NotificationHelper} 以它的 id 与名称建立通知渠道
 */
public class PushChannel {
    public String id;
    public String name;
}
