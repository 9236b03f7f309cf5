/*
 * Builds a rounded-rectangle GradientDrawable in one of two styles: filled with the color and
 * given a zero-width stroke, or left transparent with an outline of the given width in that color.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import com.syvetor.vipgift.CipherUtil;

public class DrawableUtils {
    public static GradientDrawable createRoundedDrawable(int cornerRadius, int color, boolean isSolid, int strokeWidth) {
        long startTime = System.currentTimeMillis();

        float radius = (float) cornerRadius;
        // Eight values form x/y radius pairs for the four corners, so every corner gets the same
        // circular radius.
        float[] cornerRadii = new float[] {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(cornerRadii);
        int solidColor = 0;
        if (1 == ((isSolid ? 1 : 0))) solidColor = color;
        // 0 is fully transparent ARGB, so a non-solid shape shows only its stroke; for example
        // isSolid=false with strokeWidth=3 gives a transparent fill and a 3px colored outline.
        drawable.setColor(solidColor);
        int strokeWidthFinal = 0;
        // strokeWidth is ignored when solid, because the width is left at 0.
        if (1 == ((isSolid ? 0 : 1))) strokeWidthFinal = strokeWidth;
        drawable.setStroke(strokeWidthFinal, color);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368767L) {
            System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));

        }
        return drawable;
    }
}
