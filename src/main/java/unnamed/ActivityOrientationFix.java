/*
 * On Android 8.0 (API 26) only, checks through reflection whether an activity's theme is
 * translucent or floating, and if so sets the activity's stored ActivityInfo screen orientation to
 * unspecified. isTranslucentOrFloating reads a styleable attribute array, obtains a TypedArray
 * from the activity's theme, and passes it to a static ActivityInfo method looked up by name;
 * clearFixedOrientation then writes into a non-public Activity field. Both helpers catch every
 * exception, print it and return false, so a failed lookup leaves the orientation as it was.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import com.syvetor.vipgift.CipherUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFix {
    /**
     * Returns true once the field is written and false if the lookup, access or cast throws;
     * applyOrientationFix ignores the result.
     */
    private static boolean clearFixedOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            // The ActivityInfo object is changed in place, so the activity itself sees the new
            // orientation without setting the field back.
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Only on API 26, for translucent or floating activities, clear the requested orientation.
    public static void applyOrientationFix(Activity activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity)) {
            clearFixedOrientation(activity);
        }
    }

    /**
     * The result starts as false, so any reflection failure makes applyOrientationFix skip the
     * change.
     */
    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean result = false;
        try {
            int[] attrs = (int[]) Class.forName(CipherUtil.decode(new byte[]{}, new byte[]{}))
                    .getField(CipherUtil.decode(new byte[]{}, new byte[]{})).get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(attrs);
            Method method = ActivityInfo.class.getMethod(CipherUtil.decode(new byte[]{}, new byte[]{}),
                    TypedArray.class);
            method.setAccessible(true);
            // A null receiver works only for a static method; the returned Boolean is unboxed into
            // the result.
            result = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
