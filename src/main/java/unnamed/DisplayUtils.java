/*
 * Static pixel-conversion helpers that forward their argument to DensityUtils and return its
 * integer result unchanged.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

public class DisplayUtils {

    public static int dpToPx(float dp) {
        long start = System.currentTimeMillis();
        int px = DensityUtils.dpToPx(dp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368058L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    public static int spToPx(float pxDp) {
        long start = System.currentTimeMillis();
        // Calls DensityUtils.pxToDp with the argument and returns whatever it gives.
        int px = DensityUtils.pxToDp(pxDp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368058L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }
}
