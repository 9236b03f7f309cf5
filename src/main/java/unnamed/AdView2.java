/*
 * A bare FrameLayout with only the one-argument constructor, so it can be created from code but
 * not inflated from XML.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 按 {@link AdConfig} 造出的广告视图
 */
public class AdView2 extends FrameLayout {

    public AdView2(Context context) {
        super(context);
    }
}
