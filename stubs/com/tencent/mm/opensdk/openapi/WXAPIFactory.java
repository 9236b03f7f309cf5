package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat OpenSDK's factory (the SDK is not served here), a plain billing: nothing is paid.
 * WeChat counts as there when its package is installed. A request sent is answered at once, unpaid (the user
 * cancelled), the way WeChat answers: by starting the app's {@code <app id>.wxapi.WXEntryActivity} with the
 * response in the intent, which {@link IWXAPI#handleIntent} hands to the activity.
 */
public class WXAPIFactory {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** The API level this stand-in answers as while WeChat is installed. */
    private static final int API_LEVEL = 0x27000D00;
    private static final int ERR_USER_CANCEL = -2;
    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    /**
     * appId and checkSignature go unused, while the SDK keeps the app id and checks WeChat's
     * signature when asked.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    // This is a fixed level whatever WeChat version is installed, while the SDK
                    // reports the level the installed WeChat supports.
                    return API_LEVEL;
                } catch (PackageManager.NameNotFoundException e) {
                    return 0;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (getWXAppSupportAPI() == 0) {
                    return false;
                }
                // WeChat is never opened: the app's own entry activity gets a user-cancel answer
                // at once, so no payment can succeed.
                Intent answer = new Intent()
                        .setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra(EXTRA_TYPE, req.getType())
                        .putExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                final int type = intent.getIntExtra(EXTRA_TYPE, 0);
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                // Only the type and error code come back, and errStr stays null.
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
