/*
 * The intent that WeChat started this activity with is handed to the WeChat SDK together with this
 * activity as the event handler, and the activity then calls finish at once. onResp passes pay
 * results on: it turns the response into a code-and-message pair and gives it to the callback
 * registered with WxPayManager, if there is one. It then posts the pair, whether or not a callback
 * was waiting.
 */
package com.syvetor.basis.wx;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.syvetor.basis.pay.wxpay.WxPayCallback;
import com.syvetor.basis.pay.wxpay.WxPayManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.WxPayHelper;

/**
 * WeChat's callback activity (the app's {@code <app id>.wxapi.WXEntryActivity} extends it): WeChat starts it with
 * its response; a pay response goes to the pay callback under way and is posted as the pay result; then it closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the code names no WeChat app id: the response is handled without one
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any type other than 5 are ignored, so nothing is posted for them.
        if (resp.getType() != 5) {
            return;
        }
        Pair<Integer, String> result = WxPayHelper.parseResp(resp);
        WxPayCallback callback = WxPayManager.getInstance().getCallback();
        if (callback != null) {
            callback.onResult(result);
            // The callback is cleared after use, so a later response cannot reach it a second
            // time.
            WxPayManager.getInstance().setCallback(null);
        }
        WxPayHelper.postPayResult(result.first, result.second);
    }
}
