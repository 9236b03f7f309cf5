/*
 * Callback for fetching an ad position's config: either onLoaded with the parsed bean, or onFailed
 * with a code and a message.
 */
package unnamed;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的取得结果
 */
public interface AdListener {

    void onFailed(int code, String message);

    void onLoaded(PositionConfigBean positionConfigBean);
}
