package com.telmeno.core.adcore.installReminder.data;

/**
 * 一个待提醒安装的应用：{@link unnamed.InstallAppCache} 按包名保存
 */
public class InstallAppData {
}
