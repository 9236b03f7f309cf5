/*
 * Two static network checks that never pass an exception to the caller. One asks the system
 * connectivity service whether the active network is available. The other scans the device's
 * network interfaces for either of two fixed names. Each wraps its work in a do-while(false)
 * block, so any early break falls through to the shared return with the default false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.vipgift.CipherUtil;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        long tic = System.currentTimeMillis();

        boolean result = false;
        do {
            // A null context, a missing service or no active network each give false, without an
            // exception.
            if (context == null) {
                break;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
            if (cm == null) {
                break;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                break;
            }
            // An active network counts only if it reports itself available; being present is not
            // enough.
            result = info.isAvailable();
        } while (false);


        long tac = System.currentTimeMillis();
        if (tac - tic > 1699256368565L) {
            System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public static boolean isVpnActive() {
        long tic = System.currentTimeMillis();

        boolean active = false;
        do {
            try {
                // Any exception while listing or scanning the interfaces is caught and printed,
                // and the result stays false.
                Enumeration<NetworkInterface> interies = NetworkInterface.getNetworkInterfaces();
                List<NetworkInterface> interfaces = Collections.list(interies);
                for (NetworkInterface networkInterface : interfaces) {
                    // Matching is by exact interface name, and the first hit stops the scan.
                    if (networkInterface.getName().equals(CipherUtil.decode(new byte[]{}, new byte[]{})) || networkInterface.getName().equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                        active = true;
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } while (false);


        long tac = System.currentTimeMillis();
        if (tac - tic > 1699256368565L) {
            System.out.println((tac - tic) + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

        return active;
    }
}
