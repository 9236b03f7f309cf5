package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 * 样式29：带下载类广告的应用信息（版本、开发者、隐私协议、权限）
 */
public class NativeAdStyle29 extends BaseFeedRender {

    public NativeAdStyle29(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);
    }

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

    @Override
    protected void initBannerRender() {
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_native_ad_style_29;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.default_btn);
    }

    @Override
    @NonNull
    public View getClickView() {
        return getBtnTV();
    }
}
