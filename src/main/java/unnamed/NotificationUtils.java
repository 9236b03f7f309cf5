/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. isNotificationEnabled picks a strategy by API level: before KitKat it answers true,
 * from KitKat until Nougat it queries AppOpsManager by reflection, and from Nougat on it uses
 * NotificationManagerCompat. openNotificationSettings builds an Intent whose action and extras
 * depend first on isSpecialModel, then on the API level. Each method prints its elapsed time only
 * above a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.syvetor.vipgift.CipherUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {
    /**
     * Name of the AppOpsManager method looked up by reflection with an (int, int, String)
     * signature.
     */
    private static final String opMethodName = CipherUtil.decode(new byte []{}, new byte []{});

    /**
     * Name of the AppOpsManager field whose int value is the op code passed to that method.
     */
    private static final String opFieldName = CipherUtil.decode(new byte []{}, new byte []{});

    public static boolean isSpecialModel() {
        long startTime = System.currentTimeMillis();

        // True only when Build.MODEL equals the decoded string exactly; the comparison is
        // case-sensitive.
        boolean result  = CipherUtil.decode(new byte []{}, new byte []{}).equals(Build.MODEL);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368057L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1699256368057L) {
                System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
            }
            return true;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(CipherUtil.decode(new byte []{}, new byte []{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            int mode;
            // Query the app-op mode for this package through hidden AppOpsManager members
            try {
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method opMethod = appOpsClass.getMethod(opMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opField = appOpsClass.getDeclaredField(opFieldName);

                int op = (int)opField.get(Integer.class);
                mode = (int)opMethod.invoke(appOps, op, uid, pkg);
            } catch (Exception e) {
                e.printStackTrace();
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if (consumeTime > 1699256368057L) {
                    System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
                }
                return false;
            }
            // Only MODE_ALLOWED counts as enabled; MODE_IGNORED, MODE_ERRORED and any other mode
            // give false.
            boolean result = mode == AppOpsManager.MODE_ALLOWED;

            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if (consumeTime > 1699256368057L) {
                System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
            }
            return result;
        }

        boolean result = NotificationManagerCompat.from(context).areNotificationsEnabled();

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368057L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
        return result;
    }

    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();

        Intent intent = new Intent();
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The model check comes before the API-level checks, so a matching device always gets the
        // data-URI form whatever its SDK level.
        if (isSpecialModel()) {
            intent.setAction(CipherUtil.decode(new byte []{}, new byte []{}));
            intent.setData(Uri.fromParts(CipherUtil.decode(new byte []{}, new byte []{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(CipherUtil.decode(new byte []{}, new byte []{}));
            intent.putExtra(CipherUtil.decode(new byte []{}, new byte []{}), context.getPackageName());
            intent.putExtra(CipherUtil.decode(new byte []{}, new byte []{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            intent.setAction(CipherUtil.decode(new byte []{}, new byte []{}));
            intent.putExtra(CipherUtil.decode(new byte []{}, new byte []{}), context.getPackageName());
            intent.putExtra(CipherUtil.decode(new byte []{}, new byte []{}), context.getApplicationInfo().uid);
        } else {
            // Lollipop and earlier, when not the special model, get an action plus a URI built
            // from the package name.
            intent.setAction(CipherUtil.decode(new byte []{}, new byte []{}));
            intent.setData(Uri.fromParts(CipherUtil.decode(new byte []{}, new byte []{}), context.getPackageName(), null));
        }
        // Throws if no activity resolves the Intent; nothing here catches it.
        context.startActivity(intent);

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if (consumeTime > 1699256368057L) {
            System.out.println(consumeTime + CipherUtil.decode(new byte []{}, new byte []{}));
        }
    }
}
