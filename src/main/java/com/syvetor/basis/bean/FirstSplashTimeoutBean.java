/*
 * Both fields are boxed Integers, so either may be null, unlike an int.
 */
package com.syvetor.basis.bean;

/**
 * 首次闪屏的超时：用户分组与它的超时秒数
 */
public class FirstSplashTimeoutBean {

    public Integer userGroup;

    public Integer timeout;
}
