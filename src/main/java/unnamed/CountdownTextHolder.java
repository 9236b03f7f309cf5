/*
 * An abstract Countdown base that keeps its countdown TextView only through a weak reference, so
 * the holder does not keep the view alive. Subclasses reach the view through getTextView and must
 * expect null.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.CipherUtil;

import java.lang.ref.WeakReference;

public abstract class CountdownTextHolder implements Countdown {
    /**
     * Stays null when the constructor receives a null view.
     */
    private WeakReference<TextView> mCountdownTvRef;

    public CountdownTextHolder(TextView textView) {
        if (textView != null)
            mCountdownTvRef = new WeakReference<>(textView);
    }

    /**
     * Returns null if no view was given or it has already been garbage-collected, so each use
     * needs a null check.
     */
    protected TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mCountdownTvRef == null ? null : mCountdownTvRef.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1699256367994L) {
            System.out.println(l + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

}
