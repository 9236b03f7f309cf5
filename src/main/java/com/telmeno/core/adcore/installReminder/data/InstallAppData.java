package com.telmeno.core.adcore.installReminder.data;

/**
 * 广告下载的、待安装的应用
 */
public class InstallAppData {

    private String packageName;

    private String appName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
