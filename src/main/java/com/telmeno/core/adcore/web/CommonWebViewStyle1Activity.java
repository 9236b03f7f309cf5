package com.telmeno.core.adcore.web;

/**
 * 样式1的网页页面（命令里 type 为 1 时打开），与 {@link CommonWebViewActivity} 同一网页容器
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
