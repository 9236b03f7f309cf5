/*
 * Collects device, app, network, SIM, screen, location and identifier facts through static
 * methods, each wrapping a platform or library query and turning failures into a fallback such as
 * false, true, "", 0 or null. Several answers (tablet flag, Android ID, IMEI, MAC address, first
 * install time, last location, system property and web user agent) are kept in static fields once
 * obtained, so later calls skip the query. getDeviceIdentifier chains an externally supplied id,
 * debug-only channel lookups and the Android ID; getAndroidId and getImei ask the service found
 * through ServiceLocator whether reading is allowed. getSystemProperty and getWebUserAgent return
 * null until the work started by initUserAgent has stored values. Each method measures its own
 * elapsed milliseconds and prints them with a decoded suffix only when they exceed a fixed
 * threshold constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.net.CommonParams;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * 获取设备基本信息
 */
public class DeviceInfo {


	/**
	 * Set once in the static block from SDK_INT: true on API 19 and above, false below; the value
	 * cannot change for the life of the process.
	 */
	public static final boolean isKitKatOrLater;

	static
	{
		isKitKatOrLater = Build.VERSION.SDK_INT >= 19;
	}

	/**
	 * 读取Settings.Secure中的整型设置项并判断是否非零
	 */
	public static boolean isSecureFlagOn(Context context) {
		long start = System.currentTimeMillis();

		boolean ret = false;
		try
		{
			// getInt falls back to 0 when the decoded setting is absent, so a missing setting
			// reads as false; any Throwable, including one from a null context, also ends in
			// false.
			ret = Settings.Secure.getInt(context.getContentResolver(), CipherUtil.decode(new byte[]{}, new byte[]{}), 0) != 0;
		}
		catch (Throwable e)
		{
			long cost = System.currentTimeMillis() - start;
			// The elapsed-time print below fires only when the measured milliseconds exceed this
			// fixed constant; the same pattern closes the other methods in this class.
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return false;
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return ret;
	}

	/**
	 * 读取Settings.Secure中的整型设置项并判断是否非零
	 */
	public static boolean isSecureFlagSet(Context context) {
		long start = System.currentTimeMillis();

		boolean ret = false;
		try
		{
			// Repeats isSecureFlagOn step for step: the setting whose name CipherUtil.decode
			// returns is read with default 0, and any nonzero value counts as set.
			ret = Settings.Secure.getInt(context.getContentResolver(), CipherUtil.decode(new byte[]{}, new byte[]{}), 0) != 0;
		}
		catch (Throwable e)
		{
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return false;
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return ret;
	}

	/**
	 * 屏幕尺寸为Large及以上则认为是平板
	 */
	private static boolean isTabletScreen(Context context) {
		long start = System.currentTimeMillis();

		// The mask keeps only the size bits of screenLayout; LARGE (3) and XLARGE (4) pass the
		// comparison, while UNDEFINED (0), SMALL (1) and NORMAL (2) fail, so a NORMAL phone layout
		// gives false.
		boolean ret =  (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return ret;
	}

	/**
	 * 检查SIM卡是否就绪，检查出错时返回true
	 */
	public static boolean isSimReady()
	{
		long start = System.currentTimeMillis();

		boolean ret;

		try
		{
			ret = PhoneUtils.isSimCardReady();
		}
		catch (Throwable e)
		{
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			// A failing query is reported the same way as a ready SIM, so callers cannot tell a
			// thrown error from a positive answer.
			return true;
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return ret;
	}

	/**
	 * 检查应用的AppOps操作是否被允许
	 */
	public static boolean isAppOpAllowed(Context context) {
		long start = System.currentTimeMillis();

		// AppOpsManager exists from API 19 on; older devices skip the check entirely and fall
		// through to the final return of true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int mode;
			try {
				// uid and packageName come from this app's own ApplicationInfo; a
				// NameNotFoundException or a failed system-service cast lands in the catch and
				// yields false.
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
				AppOpsManager appOps = (AppOpsManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
				mode = appOps.checkOpNoThrow(CipherUtil.decode(new byte[]{}, new byte[]{}),appInfo.uid, appInfo.packageName);
				// checkOpNoThrow returns a mode instead of throwing SecurityException; mode now
				// holds only this second result when it is compared below.
				mode = appOps.checkOpNoThrow(CipherUtil.decode(new byte[]{}, new byte[]{}),appInfo.uid, appInfo.packageName);
			} catch (Exception e) {
				e.printStackTrace();
				long cost = System.currentTimeMillis() - start;
				if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return false;
			}

			// Only MODE_ALLOWED counts as allowed; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all
			// produce false.
			boolean result = (mode == AppOpsManager.MODE_ALLOWED);
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return result;
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return true;
	}

	/**
	 * Process-wide cache for isTablet: tabletChecked says whether tablet already holds the
	 * computed answer.
	 */
	private static boolean tabletChecked = false;
	private static boolean tablet = false;

	/**
	 * 判断是否为平板
	 */
	public static boolean isTablet(Context context) {
		long start = System.currentTimeMillis();

		if (tabletChecked) {
			boolean ret = tablet;
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return ret;
		}
		// Once the flag is set, the screen layout is never re-read, so a configuration change
		// later in the process does not alter the returned value.
		tabletChecked = true;
		tablet = isTabletScreen(context);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return tablet;
	}

	/**
	 * 判断厂商是否匹配
	 *
	 * @return true: 是, false: 否
	 */
	public static boolean isManufacturerMatch() {
		long start = System.currentTimeMillis();

		// A null MANUFACTURER is replaced by a decoded default; otherwise surrounding whitespace
		// is trimmed so it cannot break the comparison below.
		String manufacturer = Build.MANUFACTURER;
		if (manufacturer == null) {
			manufacturer = CipherUtil.decode(new byte[]{}, new byte[]{});
		} else {
			manufacturer = manufacturer.trim();
		}
		// equalsIgnoreCase makes the match case-insensitive, so a manufacturer string differing
		// from the decoded name only in letter case still matches.
		boolean ret = CipherUtil.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return ret;
	}

	/**
	 * 获取wifi连接状态
	 */
	public static boolean isWifiConnected(Context context) {
		long start = System.currentTimeMillis();

		// A null context skips the lookup and ends in false; an exception from the system service
		// is printed and also ends in false.
		if (context != null) {
			try {
				ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
				if (connManager != null) {
					NetworkInfo info = connManager.getActiveNetworkInfo();
					// All three conditions must hold: an active network exists, it is connected,
					// and its type is WIFI; a connected mobile network therefore returns false.
					if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
						long cost = System.currentTimeMillis() - start;
						if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
						return true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return false;
	}

	/**
	 * 获取用户国家代码
	 */
	public static String getCountryCode(Context context) {
		long start = System.currentTimeMillis();

		// The default locale supplies the language part in both branches and the fallback country
		// when the SIM gives none.
		Locale l = Locale.getDefault();
		String code = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
			if (tm != null) {
				code = tm.getSimCountryIso();
				// With a non-empty SIM country, the decoded pattern is filled with the lowercased
				// language and lowercased SIM country; for example language "en" and SIM "US" pass
				// "en" and "us".
				if (code != null && !code.equals("")) {
					code = String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), code.toLowerCase());
				}
			}
		} catch (Throwable e) {}

		// Reached when there is no telephony service, the SIM country is null or empty, or the
		// lookup threw; the locale's own country replaces the SIM one.
		if (code == null || code.equals("")) {
			code = String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), l.getLanguage().toLowerCase(), l.getCountry().toLowerCase());
		}

		if (code == null) {
			code = CipherUtil.decode(new byte[]{}, new byte[]{});
		}

		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return code;
	}

	/**
	 * 获取用户sim卡国家
	 */
	public static String getSimCountry(Context context) {
		long start = System.currentTimeMillis();
		String code = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
			if (tm != null) {
				code = tm.getSimCountryIso();

			}
		} catch (Throwable e) {}

		// Falls back to the lowercased locale country, which may be "" when the default locale has
		// no country; a SIM value is returned as the platform supplied it.
		if (code == null || code.equals("")) {
			code = Locale.getDefault().getCountry().toLowerCase();
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return code;
	}

	public static boolean isFlagEnabled() {
		long start = System.currentTimeMillis();

		// Passing true means the result is true when the guid's last character code is odd and
		// false when it is even or the guid is empty; for example '7' (55) gives true and '4' (52)
		// gives false.
		boolean result = computeFlagFromSuffix(true);
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return result;
	}

	/**
	 * 根据设备标识末位字符的奇偶决定是否翻转传入的标志，标识为空时返回false
	 */
	public static boolean computeFlagFromSuffix(boolean enableFlag) {
		long start = System.currentTimeMillis();

		Application application = ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
		String guid;
		// Without an Application the guid is treated as empty, which leads straight to the false
		// return below.
		if (application == null) {
			guid = "";
		} else {
			guid = CommonParams.getGuid(application);
		}
		if (TextUtils.isEmpty(guid)) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return false;
		} else {
			// The char is promoted to its int code before the parity test; char codes are never
			// negative, so the remainder is always 0 or 1.
			char lastLetter = guid.charAt(guid.length() - 1);
			// Odd codes keep the incoming flag and even codes invert it; for example 'b' (98)
			// turns true into false, while '3' (51) leaves it unchanged.
			if (lastLetter % 2 != 1) {
				enableFlag = !enableFlag;
			}
			Logger.debug(null,CipherUtil.decode(new byte[]{}, new byte[]{}) +
					lastLetter + CipherUtil.decode(new byte[]{}, new byte[]{}));
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return enableFlag;
		}
	}

	/**
	 * 获取网络类型
	 */
	public static String getNetworkType(Context context) {
		long start = System.currentTimeMillis();

		// Stays "" when there is no active network or when anything throws, such as a null
		// ConnectivityManager causing a NullPointerException that the empty catch swallows.
		String str = "";
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null) {
				long cost = System.currentTimeMillis() - start;
				if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return str;
			}
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				str = CipherUtil.decode(new byte[]{}, new byte[]{});
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				// Subtypes are matched by their numeric TelephonyManager.NETWORK_TYPE_* values, so
				// case order inside a group does not matter; values not listed, such as 0
				// (unknown) or 20 (NR), reach the default label.
				switch (networkInfo.getSubtype()) {
				case 1: // GPRS NETWORK_TYPE_GPRS
				case 2: // EDGE NETWORK_TYPE_EDGE
					str = CipherUtil.decode(new byte[]{}, new byte[]{});
					break;
				case 3: // UMTS NETWORK_TYPE_UMTS
				case 5: // CDMA - EvDo rev. 0 NETWORK_TYPE_EVDO_0
				case 6: // CDMA - EvDo rev. A NETWORK_TYPE_EVDO_A
				case 8: // HSDPA NETWORK_TYPE_HSDPA
				case 9: // HSUPA NETWORK_TYPE_HSUPA
				case 10: // HSPA NETWORK_TYPE_HSPA
				case 15: // HSPA+ NETWORK_TYPE_HSPAP
				case 7: // CDMA - 1xRTT NETWORK_TYPE_1xRTT
				case 4: // CDMA NETWORK_TYPE_CDMA
				case 11: // iDen NETWORK_TYPE_IDEN
				case 12: // CDMA - EvDo rev. B NETWORK_TYPE_EVDO_B
				case 14: // CDMA - eHRPD NETWORK_TYPE_EHRPD
				case 17: // NETWORK_TYPE_TD_SCDMA
					str = CipherUtil.decode(new byte[]{}, new byte[]{});
					break;
				case 13: // 4G NETWORK_TYPE_LTE
					str = CipherUtil.decode(new byte[]{}, new byte[]{});
					break;
				default:
					str = CipherUtil.decode(new byte[]{}, new byte[]{});
					break;
				}
			} else {
				// Active networks that are neither WIFI nor MOBILE, such as ethernet or bluetooth,
				// get their own decoded label.
				str = CipherUtil.decode(new byte[]{}, new byte[]{});
			}
		} catch (Exception e) {
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return str;
	}
	
	/**
	 * 获取版本号
	 */
	public static String getVersionName(Context context)
	{
		long start = System.currentTimeMillis();

		// Remains "" if the package lookup throws; a package whose manifest sets no versionName
		// can still yield null.
		String appVersionName = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			appVersionName = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return appVersionName;
	}
	/**
	 * 获取版本CODE
	 */
	public static int getVersionCode(Context context) {
		long start = System.currentTimeMillis();

		// Stays 0 when the package lookup fails, so 0 marks an unknown version code.
		int appVersionCode = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			appVersionCode = pi.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return appVersionCode;
	}

	/**
	 * 按 外部传入的设备id->调试时的渠道id->ANDROID_ID 的优先级取唯一id
	 */
	public static String getDeviceIdentifier(Context context) {
		long start = System.currentTimeMillis();

		String result;
		// Priority order: externally supplied device id, then in debug mode the clipboard,
		// provider and cached channel, then the Android ID; the first non-empty value wins.
		IModuleSceneAdService initialParams = ServiceLocator.getService(IModuleSceneAdService.class);
		if (initialParams != null) {
			result = initialParams.getMidInfoDeviceId();
			if (!TextUtils.isEmpty(result)) {
				long cost = System.currentTimeMillis() - start;
				if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return result;
			}
		}
		// The channel-based lookups run only when the service reports debug mode, all keyed by the
		// same prdId.
		if (initialParams != null && initialParams.isDebug()) {
			result = getIdFromProviders(context, initialParams.getPrdId());
			if (!TextUtils.isEmpty(result)) {
				long cost = System.currentTimeMillis() - start;
				if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return result;
			}
			result = ChannelCache.getChannel(context, initialParams.getPrdId());
			if (!TextUtils.isEmpty(result)) {
				long cost = System.currentTimeMillis() - start;
				if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return result;
			}
		}

		// A cached Android ID is returned before the disable flag is consulted, so a value stored
		// earlier is still returned after reading is disabled.
		if (androidId != null) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return androidId;
		}

		// With reading disabled and nothing cached, the empty string is returned without touching
		// Settings.
		if (initialParams != null && initialParams.isDisableAndroidId()) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return "";
		}

		// getAndroidId may already store what Settings returned; this step additionally stores any
		// non-empty value, while an empty one is still returned to the caller.
		String realAndroidId = getAndroidId(context);
		if (!TextUtils.isEmpty(realAndroidId)) {
			androidId = realAndroidId;
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return realAndroidId;
	}

	public static String getIdFromProviders(Context context, String prdId) {
		long start = System.currentTimeMillis();
		// The clipboard is consulted first and the provider only when the clipboard gives null or
		// empty; both empty leads to "".
		String result = ChannelCache.readChannelFromClipboard(context, prdId);
		if (!TextUtils.isEmpty(result)) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return result;
		} else {
			result = ChannelCache.readChannelFromProvider(context, prdId);
			if (!TextUtils.isEmpty(result)) {
				long cost = System.currentTimeMillis() - start;
				if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
				return result;
			}
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return "";
	}
	
	/**
	 * 获取sim卡运营商代码
	 */
	public static String getSimOperator3(Context context) {
		long start = System.currentTimeMillis();

		// The decoded default is kept when the context is null or the lookup throws, for example
		// because no TelephonyManager is available.
		String hostNumber = CipherUtil.decode(new byte[]{}, new byte[]{});
		if (context != null) {
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
				// getSimOperator returns the MCC followed by the MNC, for example "310" and "260"
				// give "310260", or "" when the SIM is not ready.
				hostNumber = tm.getSimOperator();
			} catch (Throwable e) {
			}
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return hostNumber;
	}

    /**
     * Cache shared by getAndroidId and getDeviceIdentifier; null means no value has been stored
     * yet, so the next call reads Settings again.
     */
    private static String androidId = null;

	public static String getAndroidId(Context context) {

		long start = System.currentTimeMillis();

		if (androidId != null) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return androidId;
		}

		// When reading is disabled, "" is returned without caching, so a later call can still read
		// the value once reading is allowed again.
		if (ServiceLocator.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return "";
		}
		if (context != null) {
			// A null context leaves the cache null and returns null; a null result from Settings
			// likewise leaves the cache empty, so the next call retries.
			androidId = Settings.Secure.getString(context.getContentResolver(), CipherUtil.decode(new byte[]{}, new byte[]{}));
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return androidId;
	}
	
	/**
	 * 获取屏幕分辨率
	 *
	 * @return 宽和高拼接成的字符串
	 */
	public static String getScreenSize(Context context) {
		long start = System.currentTimeMillis();

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
		// getMetrics on the default display reports the area available to the app, which can leave
		// out system decorations such as the navigation bar.
		wm.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		// Width comes first, then the decoded separator, then height; a 1080 by 2340 display gives
		// "1080", the separator, then "2340".
		String result = width + CipherUtil.decode(new byte[]{}, new byte[]{}) + height;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return result;
	}

	public static int getScreenHeight(Context context){
		long start = System.currentTimeMillis();

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
		wm.getDefaultDisplay().getMetrics(dm);
		// Reflects the current orientation, so height and width swap after the device rotates.
		int height = dm.heightPixels;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return height;
	}
	public static int getScreenWidth(Context context){
		long start = System.currentTimeMillis();

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
		wm.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return width;
	}


	/**
	 * Process-wide caches: null in imei or macAddress means not yet obtained, and
	 * userAgentInitialized records that initUserAgent has already dispatched its work.
	 */
	private static String imei = null;
	private static String macAddress = null;
	private static String systemProperty = null;//系统属性值
	private static String webUserAgent = null;//使用webview获取到的useragent
	private static boolean userAgentInitialized = false;
	@SuppressLint("HardwareIds")
	public static String getImei(Context context) {

		long start = System.currentTimeMillis();

		// Any non-null cached value, including "", is returned at once; it is logged only when
		// non-empty.
		if (imei != null) {
			if (!TextUtils.isEmpty(imei)) {
				Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + imei);
			}
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return imei;
		}
		IModuleSceneAdService initialParams = ServiceLocator.getService(IModuleSceneAdService.class);
		// This local shadows the static field, which is written explicitly through
		// DeviceInfo.imei.
		String imei = null;

		// From Android Q on, ordinary apps cannot read the IMEI, so "" is used and the read is
		// never attempted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Logger.warn(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
			imei = "";
		} else if (!initialParams.isOnlyPreInit() && ContextCompat.checkSelfPermission(context, CipherUtil.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
			// getImei exists from API 26; older releases use getDeviceId instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				imei = tm.getImei();
			} else {
				imei = tm.getDeviceId();
			}

			if (imei == null) {
				DeviceInfo.imei = "";
				Logger.warn(CipherUtil.decode(new byte[]{}, new byte[]{}),
						CipherUtil.decode(new byte[]{}, new byte[]{}));
			} else {
				Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}),
						CipherUtil.decode(new byte[]{}, new byte[]{}) + imei);
			}
		} else {
			Logger.warn(CipherUtil.decode(new byte[]{}, new byte[]{}),
					CipherUtil.decode(new byte[]{}, new byte[]{}));
		}
		// Stores the local result: "" on Q and above, the value read, or null when nothing was
		// read, in which case the next call tries again.
		DeviceInfo.imei = imei;

		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return imei;
	}

  /**
   * 获取用户运营商号信息 SIM
   */
  public static String getSubscriberId2(Context context)
  {
    long start = System.currentTimeMillis();

    // This compares the app's targetSdkVersion, not the device's SDK level: apps targeting 29 or
    // higher never read the subscriber id and get the decoded default.
    if (context.getApplicationInfo().targetSdkVersion >= 29) {
      Logger.warn(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));

    } else if (ContextCompat.checkSelfPermission(context, CipherUtil.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
      // getSubscriberId can return null, and that null is passed straight back to the caller.
      String sub = ((TelephonyManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
      long cost = System.currentTimeMillis() - start;
      if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
      return sub;
    }
    long cost = System.currentTimeMillis() - start;
    if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    return CipherUtil.decode(new byte[]{}, new byte[]{});
  }

	/**
	 * Zero marks an unfetched value; only a positive time is returned from the cache on later
	 * calls.
	 */
	private static long firstInstallTime = 0L;

	public static long getFirstInstallTime(Context context) {
		long start = System.currentTimeMillis();

		// 这个没有权限要求
		if (firstInstallTime > 0) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return firstInstallTime;
		}
		// This local shadows the field; a failed lookup leaves it 0, which is stored and keeps
		// later calls querying again.
		long firstInstallTime = 0;
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			// firstInstallTime is in milliseconds since the epoch, as PackageInfo reports it.
			firstInstallTime = packageInfo.firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		DeviceInfo.firstInstallTime = firstInstallTime;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return firstInstallTime;
	}



    /**
     * Cached as a two-element array with longitude at index 0 and latitude at index 1; it stays
     * null until a location is found.
     */
    private static double[] lastLocation = null;

	public static double[] getLastLocation(Context context) {
		long start = System.currentTimeMillis();

		if (lastLocation != null) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return lastLocation;
		}
		// Returns null on API 23 and above only when both decoded permissions are denied, so
		// granting either one is enough; below 23 no runtime check happens.
		if (Build.VERSION.SDK_INT >= 23
				&& ContextCompat.checkSelfPermission(context, CipherUtil.decode(new byte[]{}, new byte[]{}))
				!= PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, CipherUtil.decode(new byte[]{}, new byte[]{}))
				!= PackageManager.PERMISSION_GRANTED) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return null;
		}
		if (!isLocationEnabled(context)) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return null;
		}
		Location bestLocation = null;
		LocationManager lm = (LocationManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
		// getProviders(true) lists only enabled providers; each one's last known fix is compared
		// and providers with no fix are skipped.
		List<String> providers = lm.getProviders(true);
		for (String provider : providers) {
			Location l = lm.getLastKnownLocation(provider);
			if (l == null) {
				continue;
			}
			// getAccuracy is a radius in meters, so smaller is better: a 12 m fix replaces a 30 m
			// one, and on a tie the earlier provider's fix stays.
			if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
				bestLocation = l;
			}
		}
		if (bestLocation != null) {
			lastLocation = new double[] { bestLocation.getLongitude(), bestLocation.getLatitude() };
			long cost1 = System.currentTimeMillis() - start;
			if (cost1 > 1699256368564L) {System.out.println(cost1 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return lastLocation;
		}
		long cost1 = System.currentTimeMillis() - start;
		if (cost1 > 1699256368564L) {System.out.println(cost1 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return null;
	}

	public static String getMacAddress(Context context) {
		long start = System.currentTimeMillis();

		if (macAddress != null) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return macAddress;
		}

		// The MAC source is chosen by SDK level: WifiManager below 23, the shell command on
		// exactly 23, and network interfaces from 24 on.
		int sdk = Build.VERSION.SDK_INT;
		String mac = null;
		if (sdk < Build.VERSION_CODES.M) {
			mac = getWifiMacAddress(context);
		} else if (sdk < Build.VERSION_CODES.N) {
			mac = readMacFromShell();
		} else {
			mac = getInterfaceMacAddress();
		}
		// Only non-null results are cached, so a failed read is retried on the next call; an empty
		// string is cached.
		if (mac != null) {
			macAddress = mac;
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return mac;
	}

	/**
	 * 通过shell命令获取MAC，取输出的第一行
	 */
	private static String readMacFromShell() {

		long start = System.currentTimeMillis();
		String str = "";
		String macSerial = null;
		String CMD = CipherUtil.decode(new byte[]{}, new byte[]{});
		try {
			Process pp = Runtime.getRuntime().exec(CMD);
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			// The loop stops after the first non-null line, so only the first output line is kept,
			// trimmed; no output leaves the result null.
			while (str != null) {
				str = input.readLine();
				if (str != null) {
					macSerial = str.trim();// 去空格
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return macSerial;
	}

	/**
	 * 通过wifi manager获取MAC
	 */
    private static String getWifiMacAddress(Context context) {
        long start = System.currentTimeMillis();

        WifiInfo wi;
        WifiManager wifi;
        String mac = null;
        // A null context returns "", whereas a missing connection info below returns null; callers
        // see two different empty results.
        if (context == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            return "";
        } else {
            // Looking up WifiManager on the application context avoids tying the service to a
            // shorter-lived context such as an Activity.
            wifi = (WifiManager) context.getApplicationContext()
                    .getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
            try {
                wi = wifi.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
                wi = null;
            }
            if (wi == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
                return null;
            }
            mac = wi.getMacAddress();
            if (!TextUtils.isEmpty(mac)) {
                // Locale.ENGLISH keeps the uppercase conversion independent of the device's
                // language settings.
                mac = mac.toUpperCase(Locale.ENGLISH);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
        return mac;
    }

    /**
     * 通过网络接口的硬件地址获取MAC
     */
    private static String getInterfaceMacAddress() {
        long start = System.currentTimeMillis();

        try {
            NetworkInterface ni;
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            // Walks the interfaces until one's name matches the decoded name, ignoring case;
            // running out of interfaces throws NoSuchElementException, which the outer catch turns
            // into "".
            do {
                ni = nis.nextElement();
                if (ni == null) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
                    return "";
                }
            } while (!ni.getName().equalsIgnoreCase(CipherUtil.decode(new byte[]{}, new byte[]{})));

            // getHardwareAddress gives null for interfaces without an address or when access is
            // refused, and that case returns "".
            byte[] macBytes = ni.getHardwareAddress();
            if (macBytes == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
                return "";
            }

            StringBuilder res = new StringBuilder();
            for (byte b : macBytes) {
                // Each byte is formatted with the decoded pattern and appended in order; the final
                // character of the joined text is removed afterwards.
                res.append(String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), b));
            }

            if (!TextUtils.isEmpty(res)) {
                res.deleteCharAt(res.length() - 1);
            }
            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1699256368564L) {System.out.println(cost1 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            return res.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long cost1 = System.currentTimeMillis() - start;
            if (cost1 > 1699256368564L) {System.out.println(cost1 + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            return "";
        }
    }

	/**
	 * <p>取可用处理器数(主要用于linux系统中)
	 * <p>需要权限：无
	 *
	 * @return 可用处理器数
	 */
	public static int getProcessorCount() {
		long start = System.currentTimeMillis();
		// The processor count can change while the VM runs, so the value is read fresh on every
		// call rather than cached.
		int res = Runtime.getRuntime().availableProcessors();
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return res;
	}

	public static String getSystemProperty() {
		long start = System.currentTimeMillis();
		// Null until the runnable started by initUserAgent has stored a value; nothing here
		// triggers that initialization.
		String result = systemProperty;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return result;
	}

	public static String getWebUserAgent() {
		long start = System.currentTimeMillis();
		String result = webUserAgent;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return result;
	}

	public static void initUserAgent(Context context) {
		long start = System.currentTimeMillis();
		// Two guards stop repeat work: the initialized flag, and any value already present in
		// either field.
		if (userAgentInitialized) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return;
		}
		if (webUserAgent != null || systemProperty != null) {
			long cost = System.currentTimeMillis() - start;
			if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			return;
		}
		// The flag below is set right after dispatch regardless of whether the runnable succeeds,
		// so a failure inside it leaves the fields null and later calls never retry.
		ThreadHandlers.dispatchNow(new Runnable() {
			@Override
			public void run() {
				long start = System.currentTimeMillis();

				try {
					// The system property is assigned first, so it can still be stored when
					// getDefaultUserAgent throws afterwards.
					systemProperty = System.getProperty(CipherUtil.decode(new byte[]{}, new byte[]{}));
					webUserAgent = WebSettings.getDefaultUserAgent(context);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				long cost = System.currentTimeMillis() - start;
				if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
			}
		});
		userAgentInitialized = true;

		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
	}

	/**
	 * 判断定位服务是否开启
	 *
	 * @return true 表示开启
	 */
	private static boolean isLocationEnabled(Context context) {
		long start = System.currentTimeMillis();
		LocationManager lm = (LocationManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
		// Two decoded providers are checked, and either being enabled counts as location enabled.
		boolean firstEnabled = lm.isProviderEnabled(CipherUtil.decode(new byte[]{}, new byte[]{}));
		boolean secondEnabled = lm.isProviderEnabled(CipherUtil.decode(new byte[]{}, new byte[]{}));
		boolean result = firstEnabled || secondEnabled;
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368564L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return result;
	}
	
	/**
	 * 检查网络连接
	 */
	public static boolean isNetworkConnected(Context context) {
		long start = System.currentTimeMillis();

		if (context != null) {
			try {
				ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
				if (connManager != null) {
					NetworkInfo info = connManager.getActiveNetworkInfo();
					// Any connected active network counts here, unlike isWifiConnected, which also
					// requires the WIFI type.
					if (info != null && info.isConnected()) {
						long cost = System.currentTimeMillis() - start;
						if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
						return true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long cost = System.currentTimeMillis() - start;
		if (cost > 1699256368563L) {System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));}
		return false;
	}
}
