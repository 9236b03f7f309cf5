/*
 * Decorates an IInteractionAdRender by forwarding each call to the wrapped instance. Every
 * forwarded call is timed with the wall clock, and the elapsed milliseconds are printed only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;

public class AdRenderWrapper extends NativeAdWrapper implements IInteractionAdRender {

    /**
     * Kept apart from the reference passed to the superclass constructor, so the render-specific
     * methods can be forwarded without a cast.
     */
    protected final IInteractionAdRender wrapped;

    public AdRenderWrapper(IInteractionAdRender wrapped) {
        super(wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        // The view comes straight from the wrapped renderer and is returned unchanged, null or
        // not, after the timing check.
        TextView countdownTV = wrapped.getCountdownTV();
        long endTime = System.currentTimeMillis();
        // The print uses the elapsed milliseconds plus a decoded suffix, and runs only when the
        // difference passes the fixed threshold.
        if (endTime - startTime > 1699256368267L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    @Override
    public void renderCountdownTime(int second) {
        long startTime = System.currentTimeMillis();
        wrapped.renderCountdownTime(second);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368267L) {
            System.out.println((endTime - startTime) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

}
