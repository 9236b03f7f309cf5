/*
 * Converts between dp and px using the system display density, read once at class load. It falls
 * back to 1 when no system Resources are available.
 */
package unnamed;

import android.content.res.Resources;

import com.syvetor.vipgift.CipherUtil;

public class DensityUtils {
    private static float density = 1f;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }

    public static int dpToPx(float dpValue) {

        long startTime = System.currentTimeMillis();

        // Adding 0.5 before the int cast rounds halves up for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5, which casts to 28 px.
        int temp =(int) (dpValue * density + 0.5f);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256368504L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }

    public static int pxToDp(float pxValue) {

        long startTime = System.currentTimeMillis();

        // For example, 28 px at density 2.75 gives about 10.18 + 0.5, which casts to 10 dp.
        int temp = (int) (pxValue / density + 0.5f);

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1699256368504L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return temp;

    }


}
