/*
 * Wraps one AdWorker built from a scene request, worker params and an optional listener, and
 * relays each callback of the listener it hands to that worker first to one replaceable primary
 * listener and then to every listener added through addListener. Callers drive loading, showing,
 * reloading and teardown through start, showAd, refresh and stop, which forward straight to the
 * worker, while the getters expose the worker's loaded ad, position, params and winning loader.
 * pause and resume set the active flag and ask AdCacheManager2 to preload this session; when that
 * preload reports false, a reload or a cache-safe load of the worker is posted to the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdSession {

    /**
     * Assigned at the end of the full constructor, after the relay listener exists, and every
     * public operation delegates to it.
     */
    private final AdWorker worker;
    /**
     * Iteration runs over a snapshot, so a listener added while a callback is being relayed only
     * receives later callbacks; duplicates are kept, so adding the same listener twice makes it
     * fire twice per event.
     */
    private final List<IAdListener2> listeners = new CopyOnWriteArrayList<>();
    /**
     * May be null; the relay reads this field at dispatch time, so a listener set through
     * setAdListener receives every event relayed after the call.
     */
    private IAdListener2 adListener;

    /**
     * Starts false and changes only in pause (to false) and resume (to true).
     */
    private boolean active = false;

    /**
     * The shorter constructors delegate with fresh default params and no primary listener.
     */
    public AdSession(Context context, @NonNull SceneAdRequest adRequest) {
        this(context, adRequest, new AdWorkerParams(), null);
    }
    public AdSession(Context context, @NonNull SceneAdRequest adRequest, AdWorkerParams adWorkerParams) {
        this(context, adRequest, adWorkerParams, null);
    }

    public AdSession(Context context, @NonNull SceneAdRequest adRequest, AdWorkerParams adWorkerParams, IAdListener2 adListener) {
        this.adListener = adListener;
        // Each override calls the primary listener if set, then each added listener in insertion
        // order; an exception thrown by any of them ends that dispatch, so later listeners miss
        // the event.
        IAdListener2 listener = new IAdListener2() {
            @Override
            public void onStimulateFail(ErrorInfo errorInfo) {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onStimulateFail(errorInfo);
                for (IAdListener2 iAdListener : listeners) {
                    iAdListener.onStimulateFail(errorInfo);
                }
            }

            @Override
            public void onAdLoaded() {
                CipherUtil.decode(new byte[]{}, new byte[]{});
                String logMessage = AdSession.this.worker.getAdPosition() + CipherUtil.decode(new byte[]{}, new byte[]{});
                if (AdSession.this.adListener != null) AdSession.this.adListener.onAdLoaded();
                // The loop variable uses the IAdListener supertype, which compiles because every
                // element is an IAdListener2.
                for (IAdListener iAdListener : listeners) {
                    iAdListener.onAdLoaded();
                }
            }

            @Override
            public void onAdShowed() {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onAdShowed();
                for (IAdListener iAdListener : listeners) {
                    iAdListener.onAdShowed();
                }

            }

            @Override
            public void onAdClicked() {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onAdClicked();
                for (IAdListener iAdListener : listeners) {
                    iAdListener.onAdClicked();
                }
            }

            @Override
            public void onRewardFinish() {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onRewardFinish();
                for (IAdListener iAdListener : listeners) {
                    iAdListener.onRewardFinish();
                }
            }

            @Override
            public void onVideoFinish() {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onVideoFinish();
                for (IAdListener iAdListener : listeners) {
                    iAdListener.onVideoFinish();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onAdClosed();
                for (IAdListener iAdListener : listeners) {
                    iAdListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                CipherUtil.decode(new byte[]{}, new byte[]{});
                String logMessage = AdSession.this.worker.getAdPosition() + CipherUtil.decode(new byte[]{}, new byte[]{});
                if (AdSession.this.adListener != null) AdSession.this.adListener.onAdFailed(errorMsg);
                for (IAdListener iAdListener : listeners) {
                    iAdListener.onAdFailed(errorMsg);
                }
            }

            @Override
            public void onAdShowFailed() {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onAdShowFailed();
                for (IAdListener iAdListener : listeners) {
                    iAdListener.onAdShowFailed();
                }
            }

            // This ErrorInfo overload is relayed on its own and does not trigger the no-argument
            // onAdShowFailed.
            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onAdShowFailed(errorInfo);
                for (IAdListener2 iAdListener : listeners) {
                    iAdListener.onAdShowFailed(errorInfo);
                }
            }

            @Override
            public void onAdExtraReward(com.telmeno.core.adcore.core.bean.AdRewardInfo adRewardInfo) {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onAdExtraReward(adRewardInfo);
                for (IAdListener2 iAdListener : listeners) {
                    iAdListener.onAdExtraReward(adRewardInfo);
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onStimulateSuccess();
                for (IAdListener iAdListener : listeners) {
                    iAdListener.onStimulateSuccess();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdSession.this.adListener != null) AdSession.this.adListener.onSkippedVideo();
                for (IAdListener iAdListener : listeners) {
                    iAdListener.onSkippedVideo();
                }
            }

        };
        worker = new AdWorker(context, adRequest, adWorkerParams, listener);
    }

    /**
     * No null check: a null entry would make every later relay throw when it reaches that entry.
     */
    public void addListener(IAdListener2 adListener) {
        listeners.add(adListener);
    }

    public void start() {
        worker.load();
    }

    public void stop() {
        worker.destroy();
    }

    public com.telmeno.core.adcore.ad.data.LoadedAd getAdData() {
        return worker.getLoadedAd();
    }

    public String getPlacementId() {
        return worker.getAdPosition();
    }

    public AdWorkerParams getParams() {
        return worker.getParams();
    }

    /**
     * Returns whatever loader the worker reports as the winner.
     */
    public AdLoader getAdLoader() {
        return worker.getWinnerLoader();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * The flag is cleared before the preload request, so isActive already returns false when the
     * result arrives.
     */
    public void pause() {
        active = false;
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String logMessage = worker.getAdPosition() + CipherUtil.decode(new byte[]{}, new byte[]{});
        AdCacheManager2.getInstance().preload(this, new ValueCallback<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                // The Boolean result is unboxed here, so a null result would throw.
                if (aBoolean) {
                    CipherUtil.decode(new byte[]{}, new byte[]{});
                    String resultMessage = worker.getAdPosition() + CipherUtil.decode(new byte[]{}, new byte[]{});
                } else {
                    CipherUtil.decode(new byte[]{}, new byte[]{});
                    String resultMessage = worker.getAdPosition() + CipherUtil.decode(new byte[]{}, new byte[]{});
                    // Posting moves the reload onto the main thread whatever thread delivers the
                    // preload result.
                    ThreadHandlers.postMain(AdSession.this.worker::reload);
                }
            }
        });
    }

    /**
     * Reloads at once on the calling thread, unlike the posted reload in pause.
     */
    public void refresh() {
        worker.reload();
    }

    /**
     * Same flow as pause, except the flag becomes true and a false preload result falls back to
     * loadPushCacheSafe instead of reload.
     */
    public void resume() {
        active = true;
        CipherUtil.decode(new byte[]{}, new byte[]{});
        String logMessage = worker.getAdPosition() + CipherUtil.decode(new byte[]{}, new byte[]{});
        AdCacheManager2.getInstance().preload(this, new ValueCallback<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    CipherUtil.decode(new byte[]{}, new byte[]{});
                    String resultMessage = worker.getAdPosition() + CipherUtil.decode(new byte[]{}, new byte[]{});
                } else {
                    CipherUtil.decode(new byte[]{}, new byte[]{});
                    String resultMessage = worker.getAdPosition() + CipherUtil.decode(new byte[]{}, new byte[]{});
                    ThreadHandlers.postMain(AdSession.this.worker::loadPushCacheSafe);
                }
            }
        });
    }

    /**
     * Replaces only the primary listener; listeners added through addListener stay registered.
     */
    public void setAdListener(IAdListener2 adListener) {
        this.adListener = adListener;
    }

    public void showAd(Activity activity) {
        worker.show(activity);
    }

    /**
     * trackGet and trackPrepare forward to the worker's matching tracking calls with no checks.
     */
    public void trackGet() {
        worker.trackMGet();
    }

    public void trackPrepare() {
        worker.trackMPrepare();
    }

}
