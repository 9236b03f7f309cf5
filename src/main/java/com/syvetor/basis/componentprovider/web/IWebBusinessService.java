/*
 * Extends IProvider so that ARouter can find the implementation by this interface and call
 * createWebInterface on it.
 */
package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The web business service, an ARouter provider: it hands the web container its component. */
public interface IWebBusinessService extends IProvider {
    WebComponent createWebInterface();
}
