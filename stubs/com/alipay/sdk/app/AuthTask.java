package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's authorisation task (not served here), a plain sign-in: it reaches no Alipay
 * and answers from the request, the auth info it was handed coming back as the result.
 */
public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // Alipay's map also holds resultStatus and memo; this only result.
        Map<String, String> result = new HashMap<>();
        result.put("result", authInfo);
        return result;
    }
}
