package com.syvetor.basis.componentprovider.push;

/** The push service the program hands out. */
public interface IPushService {
}
