/*
 * Holds one address, fixed at construction, which QuanWebView.applyConfig loads; the address may
 * be null.
 */
package com.syvetor.web;

/**
 * 网页容器的配置：要打开的页面地址
 */
public class WebConfig {
    private final String url;

    public WebConfig(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
