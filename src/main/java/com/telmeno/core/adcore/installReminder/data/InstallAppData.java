package com.telmeno.core.adcore.installReminder.data;

/**
 * 广告下载的、待安装的应用
 */
public class InstallAppData {
}
