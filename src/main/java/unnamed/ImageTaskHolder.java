/*
 * Turns ad-config load callbacks into one showAd or onFailed call on the wrapped listener, posted
 * to the main thread. onLoaded shows the first ad id in the config list. Failures are logged, sent
 * to error statistics, and then fall back to a preset ad id if setAdId was given a non-empty
 * value. tag and adId are read when the callbacks fire, so set them first.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;

final public class ImageTaskHolder implements AdListener {
    private final String logPrefix;
    private final AbstractAdListener listener;

    private String tag;
    private String adId;

    public ImageTaskHolder(String logPrefix, AbstractAdListener listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    // Hands a preset ad id to the listener if there is one, otherwise reports the failure
    private void dispatch(final int code, final String message) {
        // With a null listener nothing is posted; adId is read inside the posted task, so its
        // value at run time decides the branch.
        if (listener != null) {
            ThreadHandlers.postMain(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(adId)) {
                        listener.onFailed(code, message);
                    } else {
                        listener.showAd(adId);
                    }
                }
            });
        }
    }

    @Override
    public void onFailed(int code, String message) {
        Logger.error(tag, logPrefix + message);
        // Sends the failure to the error statistics before dispatching it.
        com.telmeno.core.statistics.AdErrorStatistics.getInstance(com.telmeno.core.adcore.core.AdCoreConfig.getContext())
                .reportAdError(3, logPrefix, "", "",
                        message);
        dispatch(code, message);
    }

    @Override
    public void onLoaded(PositionConfigBean positionConfigBean) {
        // A null bean, a null config list or an empty list counts as a failure with code -1, which
        // still falls back to a preset adId.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
            Logger.error(tag, logPrefix + CipherUtil.decode(new byte[]{}, new byte[]{}));
            dispatch(-1, CipherUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger.debug(tag, logPrefix + CipherUtil.decode(new byte[]{}, new byte[]{}));
        // Only the first config entry is used; any later ones are ignored.
        final String id = positionConfigBean.getAdConfig().get(0).getAdId();
        if (listener != null) {
            ThreadHandlers.postMain(new Runnable() {
                @Override
                public void run() {
                    listener.showAd(id);
                }
            });
        }
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Gives subclasses a no-op onFailed and makes onLoaded final, so they only need to implement
     * showAd.
     */
    public static abstract class AbstractAdListener implements AdListener {

        @Override
        public void onFailed(int code, String message) {

        }

        @Override
        @Deprecated
        final public void onLoaded(PositionConfigBean positionConfigBean) {

        }

        public abstract void showAd(String id);

    }

}
