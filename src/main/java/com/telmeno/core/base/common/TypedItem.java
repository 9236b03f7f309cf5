/*
 * Base for items carrying an int type that the subclass fixes when it constructs.
 */
package com.telmeno.core.base.common;

/**
 * 带类型的数据项：子类以类型构造
 */
public class TypedItem<T> {

    protected final int type;

    public TypedItem(int type) {
        this.type = type;
    }
}
