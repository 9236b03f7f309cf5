/*
 * Callers offer a loader with tryAdd and take it out with remove. setMaxSize sets how many loaders
 * the pool holds at one time, and size reports the current count.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 一个网络的加载池：限定同时加载的数量
 */
public interface AdSourceCache2 {

    int size();

    void remove(AdLoader loader, boolean forced);

    void setMaxSize(int maxSize);

    /**
     * @return 池中还有空位时加入并开始加载
     */
    boolean tryAdd(AdLoader loader);

    String getChannelName();
}
