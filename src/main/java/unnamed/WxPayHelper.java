/*
 * Starts a WeChat payment and turns its response into a result pair. startPay registers the
 * caller's callback with the WxPayManager singleton, then either sends a PayReq built from the
 * request fields or reports failure at once. parseResp maps a payment response to a code: 0 for
 * success, 2 for errCode -1, 1 for -2, and 3 otherwise. postPayResult broadcasts a code and
 * message as a PayResultEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.WxPayCallback;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.vipgift.CipherUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {
    public static void startPay(final Activity activity, WxPayRequest payRequest, final WxPayCallback callBack) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, payRequest.appId, false);
        int wxSdkVersion = msgApi.getWXAppSupportAPI();
        // Registered before the version check so both failure branches can reach it through the
        // manager; after a successful send it stays registered for later use.
        WxPayManager.getInstance().setCallback(callBack);
        // minimum WeChat API level required for payment
        if (wxSdkVersion >= 570425345) {
            PayReq request = new PayReq();
            request.appId = payRequest.appId;
            request.partnerId = payRequest.partnerId;
            request.prepayId = payRequest.prepayId;
            request.packageValue = payRequest.packageValue;
            request.nonceStr = payRequest.nonceStr;
            request.timeStamp = payRequest.timeStamp;
            request.sign = payRequest.sign;
            // A false return means the request was not handed to WeChat, so code 3 is reported
            // immediately and the callback is cleared.
            if (!msgApi.sendReq(request)) {
                WxPayManager.getInstance().getCallback().onResult(Pair.create(3, CipherUtil.decode(new byte[]{}, new byte[]{})));
                WxPayManager.getInstance().setCallback(null);
            }
        } else {
            // Both failure branches call the registered callback directly, so callBack must not be
            // null.
            WxPayManager.getInstance().getCallback().onResult(Pair.create(3, CipherUtil.decode(new byte[]{}, new byte[]{})));
            WxPayManager.getInstance().setCallback(null);
            ToastUtils.show(activity, CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Subscribers to PayResultEvent on the default bus receive this code and message.
     */
    public static void postPayResult(int result, String message) {
        PayResultEvent event = new PayResultEvent();
        event.resultCode = result;
        event.message = message;

        EventBus.getDefault().post(event);
    }

    /**
     * Code 3 is kept when the response is not of type 5 or its errCode is not 0, -1 or -2.
     * Example: errCode -2 gives (1, its fixed message); errCode -3 with an empty errStr gives 3
     * and the default message.
     */
    public static Pair<Integer, String> parseResp(BaseResp resp) {
        String errMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
        int payRes = 3;

        // 5: payment response
        if (resp.getType() == 5) {
            switch (resp.errCode) {
                case 0:
                    payRes = 0;
                    errMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
                    break;
                case -1:
                    payRes = 2;
                    errMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
                    break;
                case -2:
                    payRes = 1;
                    errMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    errMsg = resp.errStr;
                    if (errMsg == null || "".equals(errMsg)) {
                        errMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }
        }
        return Pair.create(payRes, errMsg);
    }
}
