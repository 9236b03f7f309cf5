package com.syvetor.basis.componentprovider.web;

/** Where a web component puts the scripts it injects into the page. */
public interface JsInjectContainer {
}
