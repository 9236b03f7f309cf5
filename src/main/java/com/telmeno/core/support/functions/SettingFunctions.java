/*
 * Opens the settings screen's pages in an outside viewer. Each public method passes one fixed path
 * to openPage, which appends it to the server base URL from NetHelper and starts an ACTION_VIEW
 * intent. The paths are decoded once, when the class is first loaded, and every call shares them.
 */
package com.telmeno.core.support.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syvetor.basis.net.NetHelper;
import com.syvetor.vipgift.CipherUtil;

/**
 * 设置页打开的各个页面：应用服务器上的网页，在浏览器中打开
 */
public final class SettingFunctions {

    /**
     * These are relative paths rather than full URLs, because openPage puts
     * NetHelper.getBaseUrl(context) in front of each one, so the page address follows whatever
     * server base NetHelper returns.
     */
    private static final String PRIVACY_POLICY = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String USER_TERM = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String SDK_LIST = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_LIST = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String FEEDBACK = CipherUtil.decode(new byte[]{}, new byte[]{});
    private static final String USER_DATA_LIST = CipherUtil.decode(new byte[]{}, new byte[]{});

    /**
     * There are no instances, and every member is static.
     */
    private SettingFunctions() {
    }

    public static void openPrivacyPolicy(Activity activity) {
        openPage(activity, PRIVACY_POLICY);
    }

    public static void openUserTerm(Activity activity) {
        openPage(activity, USER_TERM);
    }

    public static void openSdkList(Activity activity) {
        openPage(activity, SDK_LIST);
    }

    public static void openPermissionList(Activity activity) {
        openPage(activity, PERMISSION_LIST);
    }

    public static void openFeedback(Activity activity) {
        openPage(activity, FEEDBACK);
    }

    public static void openUserDataList(Activity activity) {
        openPage(activity, USER_DATA_LIST);
    }

    /**
     * 打开应用服务器上的一个页面
     */
    public static void openPage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(NetHelper.getBaseUrl(context) + path));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context. An Activity caller starts the page
        // in its own task without the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
