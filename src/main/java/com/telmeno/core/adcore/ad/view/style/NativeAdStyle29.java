/*
 * Adds four setters to its base style for a download ad's app version, author, privacy text and
 * permissions, and swaps in a layout that holds those text views.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.R;

/**
 * 样式29：样式1 的视图，另带下载类广告的应用信息（版本、开发者、隐私协议、权限）
 */
public class NativeAdStyle29 extends NativeAdStyle1 {

    public NativeAdStyle29(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);
    }

    /**
     * Looks the view up on every call, so the layout must contain tv_app_version or setText fails
     * on null; the other three setters have the same requirement for their ids.
     */
    public void setAdAppVersionName(String versionName) {
        ((TextView) mAdContainer.findViewById(R.id.tv_app_version)).setText(versionName);
    }

    public void setAdAppAuthorName(String authorName) {
        ((TextView) mAdContainer.findViewById(R.id.tv_app_author)).setText(authorName);
    }

    public void setAdAppPrivacyAgreement(String privacyAgreement) {
        ((TextView) mAdContainer.findViewById(R.id.tv_app_privacy)).setText(privacyAgreement);
    }

    public void setAdAppPermissions(String permissions) {
        ((TextView) mAdContainer.findViewById(R.id.tv_app_permissions)).setText(permissions);
    }

    /**
     * Overrides the base layout so the four app-info text views exist for the setters above.
     */
    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_29;
    }
}
