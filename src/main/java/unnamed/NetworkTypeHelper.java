/*
 * Maps the current network type reported by NetworkUtils to a decoded label, one per listed type,
 * with a separate label returned after the switch for any other type.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.vipgift.CipherUtil;

public class NetworkTypeHelper {

    public static String getNetworkTypeName(Context context) {
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // A type not named in these cases skips the switch and reaches the final return.
        switch (type) {
            case NETWORK_ETHERNET:
                return CipherUtil.decode(new byte[]{}, new byte[]{});
            case NETWORK_WIFI:
                return CipherUtil.decode(new byte[]{}, new byte[]{});
            case NETWORK_4G:
                return CipherUtil.decode(new byte[]{}, new byte[]{});
            case NETWORK_3G:
                return CipherUtil.decode(new byte[]{}, new byte[]{});
            case NETWORK_2G:
                return CipherUtil.decode(new byte[]{}, new byte[]{});
            case NETWORK_UNKNOWN:
                return CipherUtil.decode(new byte[]{}, new byte[]{});
            case NETWORK_NO:
                return CipherUtil.decode(new byte[]{}, new byte[]{});
        }
        return CipherUtil.decode(new byte[]{}, new byte[]{});
    }

}
