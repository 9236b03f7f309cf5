/*
 * The app starts in a fixed order: the shared context is set first, then routes are registered and
 * ARouter starts. Only then does AppInitializer run, first init and then start, with a config that
 * carries the product id and the channel.
 */
package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AdSlotConfig;
import com.syvetor.basis.utils.AppContext;

import unnamed.AppConfig;
import unnamed.AppInitializer;

/** The program's start, named in the manifest. */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        // This call must stay before ARouter.init on the next line.
        AppRoutes.register();
        ARouter.init(this);
        AppInitializer.getInstance().init();
        AdSlotConfig config = new AdSlotConfig();
        config.productId = AppConfig.PRODUCT_ID;
        config.channelId = ComponentManager.Companion.getInstance().getConfigProvider().getChannel();
        AppInitializer.getInstance().start(config);
    }
}
