package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT SDK's app info of a download ad (the GDT SDK is not served here). The stand-in's ads
 * are no app ads, so none is handed out.
 */
public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    String getVersionName();

    String getPrivacyAgreement();

    String getPermissionsUrl();
}
