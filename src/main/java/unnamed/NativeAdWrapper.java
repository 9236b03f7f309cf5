/*
 * Decorates another INativeAdRender by re-parenting its ad container inside a new
 * NativeAdContainer and forwarding the other calls to the wrapped renderer. The constructor puts
 * the wrapper into the container's old position in the view tree, so later calls to getAdContainer
 * receive the wrapper, not the original group. Every other method calls the same-named method on
 * adapter and passes its result through unchanged. Each method also times itself and prints the
 * elapsed milliseconds with a decoded suffix only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper implements INativeAdRender{

    /**
     * The wrapped renderer still owns the views; every view getter except getAdContainer returns
     * straight from it.
     */
    protected final INativeAdRender adapter;

    /**
     * Created once per wrapper with the original container's context. After construction, it is
     * the original container's parent.
     */
    protected final NativeAdContainer containerWrapper;

    public NativeAdWrapper(INativeAdRender adapter) {
        this.adapter = adapter;
        // adapter.getAdContainer() must return a non-null group, because the constructor
        // dereferences it right away.
        ViewGroup adContainer = adapter.getAdContainer();

        containerWrapper = new NativeAdContainer(adContainer.getContext());
        // Only a container that already has a parent is swapped out. A detached one is simply
        // placed inside the wrapper, and the wrapper is left unattached for the caller to add.
        if (adContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup) adContainer.getParent();
            // The index is read before removal so the wrapper lands in the same slot. For example,
            // a container at index 2 leaves the wrapper at index 2, with the siblings' order
            // unchanged.
            int index = parent.indexOfChild(adContainer);
            parent.removeView(adContainer);
            // the wrapper takes the container's place and size, and the container fills it
            parent.addView(containerWrapper, index, adContainer.getLayoutParams());
            // -1 is MATCH_PARENT for width and height. The original params object now belongs to
            // the wrapper, so the container gets a fresh one instead of sharing it.
            adContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        }
        // Runs in both branches, after any removal from the old parent; adding a view that still
        // had a parent would throw IllegalStateException.
        containerWrapper.addView(adContainer);
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long time1 = System.currentTimeMillis();
        NativeAdContainer var = containerWrapper;
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // The cast is unchecked, so a caller that assigns the result to a ViewGroup subtype
        // NativeAdContainer does not extend gets a ClassCastException at that call site.
        return (T) var;
    }

    @Override
    public int getAdContainerLayout() {
        long time1 = System.currentTimeMillis();
        // The layout id comes from the wrapped renderer, even though the container it describes
        // now sits inside the wrapper.
        int var = adapter.getAdContainerLayout();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public ImageView getAdTagIV() {
        long time1 = System.currentTimeMillis();
        ImageView var = adapter.getAdTagIV();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public TextView getAdTitleTV() {
        long time1 = System.currentTimeMillis();
        TextView var = adapter.getAdTitleTV();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time1 = System.currentTimeMillis();
        ViewGroup var = adapter.getBannerContainer();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public ImageView getBannerIV() {
        long time1 = System.currentTimeMillis();
        ImageView var = adapter.getBannerIV();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public TextView getBtnTV() {
        long time1 = System.currentTimeMillis();
        TextView var = adapter.getBtnTV();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The @NonNull contract is passed through as declared; nothing here checks what adapter
        // returns.
        long time1 = System.currentTimeMillis();
        View var = adapter.getClickView();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public View getCloseBtn() {
        long time1 = System.currentTimeMillis();
        View var = adapter.getCloseBtn();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public Context getContext() {
        long time1 = System.currentTimeMillis();
        Context var = adapter.getContext();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public TextView getDesTV() {
        long time1 = System.currentTimeMillis();
        TextView var = adapter.getDesTV();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public ImageView getIconIV() {
        long time1 = System.currentTimeMillis();
        ImageView var = adapter.getIconIV();
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public void setDisplayMarquee(boolean param) {
        long time1 = System.currentTimeMillis();
        // Setters forward to adapter without storing anything, so the wrapper keeps no state
        // besides its two fields.
        adapter.setDisplayMarquee(param);
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean param) {
        long time1 = System.currentTimeMillis();
        adapter.setEnableDownloadGuide(param);
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> param) {
        long time1 = System.currentTimeMillis();
        adapter.setNativeDate(param);
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setWrapHeight(boolean param) {
        long time1 = System.currentTimeMillis();
        adapter.setWrapHeight(param);
        long cost = System.currentTimeMillis() - time1;
        if (cost > 1699256368268L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
