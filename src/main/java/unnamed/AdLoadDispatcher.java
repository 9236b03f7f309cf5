/*
 * Two entry points: initAll takes no arguments, while loadAll takes the AdLoader whose ad has just
 * loaded.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 把广告模块的启动与每个加载成功的广告交给各策略
 */
public interface AdLoadDispatcher {

    void initAll();

    void loadAll(AdLoader adLoader);
}
