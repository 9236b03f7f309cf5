package com.telmeno.core.base.common;

/**
 * 带类型的数据项：子类以类型构造
 */
public class b<T> {

    protected final int type;

    public b(int type) {
        this.type = type;
    }
}
