/*
 * Base class wrapping a platform-specific native ad object of type T for display and event
 * reporting. Subclasses supply the content getters, the view and loadAd, and may override the hook
 * methods; the optional getters here default to null. The dispatch methods move click, close, show
 * and show-failure events onto the main thread and deliver them to the current IAdListener, if
 * any. Rendering runs in two steps: renderAdView binds the view and schedules a fallback, and
 * renderClickableViews registers click views at most once per instance. toJson exposes the main
 * content fields as a JSON object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdData<T> {
    protected static final String tag = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Main-looper handler created in the constructor; it carries the delayed click-view fallback
     * from renderAdView, and renderClickableViews clears everything pending on it.
     */
    protected Handler handler;
    protected T adData;
    /**
     * May be null; replaced at any time through setAdListener.
     */
    protected IAdListener adListener;
    protected List<String> eventNames;
    protected INativeAdRender nativeAdRender;
    /**
     * Set on the first renderClickableViews call and never reset here, so onRegisterClickViews
     * runs at most once per instance.
     */
    private boolean rendered;

    public abstract String getCallToAction();

    public abstract View createAdView();

    @DrawableRes
    public abstract int getIconResId();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract String getPlatformName();

    public abstract String getAdId();

    public abstract boolean isVideoAd();

    public abstract void loadAd();

    /**
     * Default for an optional field: null unless a subclass overrides it; getAdPosition,
     * getSubtitle and getExtraInfo follow the same pattern.
     */
    public String getAdSource(){
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));return null;
    }

    /**
     * The listener goes through setAdListener, and the handler is always bound to the main looper,
     * whatever thread constructs the object.
     */
    public NativeAdData(T adData,@Nullable IAdListener adListener) {
        this.adData = adData;
        setAdListener(adListener);
        this.handler = new Handler(Looper.getMainLooper());
        this.rendered = false;
    }

    public String getAdPosition() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));return null;
    }

    public String getSubtitle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));return null;
    }

    public String getExtraInfo() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));return null;
    }

    /**
     * Can be called from any thread; the listener call is handed to ThreadHandlers.runOnMain, and
     * the other dispatch methods work the same way.
     */
    public void dispatchAdClicked() {
        long start = System.currentTimeMillis();
        ThreadHandlers.runOnMain(() -> {
            notifyAdClicked();
        }, false);
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public void dispatchAdClosed() {
        long start = System.currentTimeMillis();
        ThreadHandlers.runOnMain(() -> {
            notifyAdClosed();
        }, false);
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public void dispatchAdShowed() {
        long start = System.currentTimeMillis();
        ThreadHandlers.runOnMain(() -> {
            notifyAdShowed();
        }, false);
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public void dispatchAdShowFailed(ErrorInfo errorInfo) {
        long start = System.currentTimeMillis();
        ThreadHandlers.runOnMain(() -> {
            notifyAdShowFailed(errorInfo);
        }, false);
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyAdClicked() {
        long start = System.currentTimeMillis();
        // The field is read once into a local so that the null check and the call see the same
        // listener even if setAdListener changes it in between.
        IAdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdClicked();
        }
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyAdClosed() {
        long start = System.currentTimeMillis();
        IAdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdClosed();
        }
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyAdShowed() {
        long start = System.currentTimeMillis();
        IAdListener listener = this.adListener;
        if (listener != null) {
            listener.onAdShowed();
        }
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyAdShowFailed(ErrorInfo errorInfo) {
        long start = System.currentTimeMillis();
        IAdListener listener = this.adListener;
        if (listener != null) {
            // Listeners that support it also receive the error details
            if (listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(errorInfo);
            } else {
                listener.onAdShowFailed();
            }
        }
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * onBindAdView runs right away; 200 ms later the fallback registers renderView itself as the
     * only clickable view, unless renderClickableViews was called first. Example: bind at 0 ms and
     * register two buttons at 50 ms, and the pending fallback is removed, so only the buttons are
     * clickable; with no such call, the whole renderView becomes clickable at 200 ms.
     */
    public void renderAdView(@NonNull final ViewGroup viewGroup,@NonNull final View renderView) {
        long start = System.currentTimeMillis();
        onBindAdView(viewGroup, renderView);
        handler.postDelayed(() -> {
            NativeAdData.this.onDelayedRender(renderView, viewGroup);
        }, 200);
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public void renderClickableViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickableViews) {
        long start = System.currentTimeMillis();
        // Cancels the pending fallback from renderAdView, and any other pending callback on this
        // handler, so after an explicit registration the fallback neither runs nor logs.
        handler.removeCallbacksAndMessages(null);
        // Only the first call reaches onRegisterClickViews; later calls log a warning and keep the
        // earlier registration.
        if (!rendered) {
            rendered = true;
            onRegisterClickViews(viewGroup, clickableViews);
        } else {
            Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posted from renderAdView, so it runs on the main thread; it goes through
     * renderClickableViews so the once-only rule still applies, then logs a warning whether or not
     * registration happened.
     */
    private void onDelayedRender(View renderView, ViewGroup viewGroup) {
        long start = System.currentTimeMillis();
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(renderView);
        renderClickableViews(viewGroup, clickableViews);
        Logger.warn(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hook for subclasses to bind the ad object to the view; the base does nothing.
     */
    protected void onBindAdView(@NonNull ViewGroup viewGroup, @NonNull View adView) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hook for subclasses to register click handling with the platform; reached at most once per
     * instance through renderClickableViews.
     */
    protected void onRegisterClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null unless a subclass overrides it; nothing in this class calls it.
     */
    protected ViewGroup getAdContainer(ViewGroup viewGroup) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));return null;
    }

    /**
     * Because the notify methods read this field only when they run, a change here also affects
     * events already posted to the main thread but not yet delivered.
     */
    public void setAdListener(IAdListener adListener) {
        long start = System.currentTimeMillis();
        this.adListener = adListener;
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    public void setNativeAdRender(INativeAdRender nativeAdRender) {
        long start = System.currentTimeMillis();
        this.nativeAdRender = nativeAdRender;
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    public IAdListener getAdListener() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));return adListener;
    }

    /**
     * Puts five fields in a fixed order; a JSONException is swallowed, so the fields put before
     * the failure stay and the object is still returned.
     */
    public JSONObject toJson() {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), getAdId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), getDescription());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), getIconUrl());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), new JSONArray(getImageUrls()));
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), getTitle());
        } catch (JSONException e) {
        }
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return jsonObject;
    }

    /**
     * Fixed resource id R.id.tag_native_render from the core module's resources; subclasses may
     * override it.
     */
    protected int getNativeRenderTag() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis(); if (end - start > 1699256367913L) System.out.println((end - start) + CipherUtil.decode(new byte[]{}, new byte[]{}));return R.id.tag_native_render;
    }
}
