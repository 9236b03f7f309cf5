/*
 * Extends IAdListener with one catch-all hook that takes an event of any type.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;

/**
 * 广告回调，另有一个通用事件
 */
public interface AdEventCallback extends IAdListener {

    void onAdEvent(Object event);
}
