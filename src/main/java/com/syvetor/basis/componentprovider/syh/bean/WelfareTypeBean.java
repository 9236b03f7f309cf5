package com.syvetor.basis.componentprovider.syh.bean;

/** The welfare type handed to the main business service. */
public class WelfareTypeBean {
}
