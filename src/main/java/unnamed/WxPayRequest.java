/*
 * A plain holder of the signed order fields. Every field is a string, the timestamp included.
 */
package unnamed;

/** A WeChat Pay order as the server signed it, for WxPayHelper.startPay. */
public class WxPayRequest {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
