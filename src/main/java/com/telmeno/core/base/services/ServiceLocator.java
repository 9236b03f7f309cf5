/*
 * Keeps one implementation per interface in a shared static map. Modules call register when they
 * start, and callers look it up later by the same Class key.
 */
package com.telmeno.core.base.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模块服务：各模块的实现在初始化时以接口登记，调用方按接口取用；未登记时为 null
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    /**
     * A second register under the same class replaces the first. ConcurrentHashMap rejects a null
     * class or a null service with NullPointerException.
     */
    public static <T> void register(Class<T> serviceClass, T service) {
        SERVICES.put(serviceClass, service);
    }

    public static <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast(SERVICES.get(serviceClass));
    }
}
