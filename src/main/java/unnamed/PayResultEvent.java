/*
 * Mutable fields, filled by whoever posts the event and read by subscribers.
 */
package unnamed;

/** A WeChat Pay result, posted on EventBus: the code WxPayHelper.parseResp gives and its message. */
public class PayResultEvent {
    public int resultCode;
    public String message;
}
