/*
 * Implements two support requests. launchWithdrawActivity joins a fixed server path to the
 * NetHelper base URL and opens it inside the app's CommonWebViewActivity, passing the address as
 * an intent extra under KEY_URL. LaunchGeneralDialog shows a confirm dialog with the given title
 * on the given Activity, or else on the topmost one from ActivityStackManager.
 */
package com.telmeno.core.support.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.utils.ActivityStackManager;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;

/**
 * 支持服务：提现页是应用服务器上的网页，在应用的网页页面中打开；通用弹窗是应用的确认弹窗，显示在最上层的页面上
 */
public class SupportServiceImpl implements ISupportService {

    private static final String WITHDRAW_PAGE = CipherUtil.decode(new byte[]{}, new byte[]{});

    /** 网页页面读取网页地址的参数名 */
    private static final String KEY_URL = CipherUtil.decode(new byte[]{}, new byte[]{});

    @Override
    public void launchWithdrawActivity(Context context) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, NetHelper.getBaseUrl(context) + WITHDRAW_PAGE);
        // The flag is set for every context, since the caller may pass a non-Activity context, and
        // Android requires it in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void LaunchGeneralDialog(Context context, int type, String title, SceneAdPath path) {
        // A dialog needs an Activity window, so any other kind of context falls back to the top of
        // the activity stack. If there is no Activity at all, the call shows nothing and returns
        // quietly.
        Activity activity = context instanceof Activity ? (Activity) context : ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        CommonConfirmDialog dialog = new CommonConfirmDialog(activity);
        dialog.setTitleText(title);
        // Both buttons only dismiss the dialog, so the caller is never told which one was pressed.
        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
