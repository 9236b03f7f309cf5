/*
 * Builds a memory report for the current process and offers a helper that detaches an activity
 * from the input method manager. The constructor looks up, by reflection, a method that takes an
 * int array of process ids. getMemoryInfo calls that method for this process only, and
 * describeMemory joins its results with Java heap and native heap figures into one string. If any
 * lookup fails, the fields stay null and describeMemory returns null.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.syvetor.vipgift.CipherUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryUtil {

	private Method getMemoryInfoMethod = null;
	private ActivityManager activityManager = null;
	/**
	 * Holds exactly one entry, this process's pid, so the reflected call returns one result per
	 * call.
	 */
	private int[] processIds = null;

	public MemoryUtil(Context context) {
		try {
			activityManager = (ActivityManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
			processIds = new int[]{android.os.Process.myPid()};
			Class<?> activityManagerClass = Class.forName(CipherUtil.decode(new byte[]{}, new byte[]{}));
			getMemoryInfoMethod = activityManagerClass.getDeclaredMethod(CipherUtil.decode(new byte[]{}, new byte[]{}), int[].class);
		} catch (Exception e) {
		}
	}

	private Debug.MemoryInfo getMemoryInfo() {
		if (getMemoryInfoMethod != null) {
			try {
				// The pid array is passed as the single argument, and only the first element of
				// the returned array is read.
				return ((Debug.MemoryInfo[]) getMemoryInfoMethod.invoke(activityManager, new Object[]{processIds}))[0];
			} catch (Exception e) {
			}
		}
		return null;
	}

	public static void fixInputMethodLeak(final Activity activity) {
		if (activity == null) {// 防空
			return;
		}
		int count = 0;
		// count goes 1, 2, 3, 4 and stops at 5, so there are at most four attempts; any exception
		// moves on to the next attempt.
		while (++count != 5) {
			try {
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
				if (imm != null) {
					Method finishInputLocked = InputMethodManager.class.getMethod(CipherUtil.decode(new byte[]{}, new byte[]{}), IBinder.class);
					if (finishInputLocked != null) {
						// Passes the window token of the activity's decor view.
						finishInputLocked.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
					}
					Field mServedView = InputMethodManager.class.getDeclaredField(CipherUtil.decode(new byte[]{}, new byte[]{}));
					if (mServedView != null) {
						mServedView.setAccessible(true);
						// Clearing the field removes the manager's reference to the view, and a
						// successful clear ends the retries.
						mServedView.set(imm, null);
						return;
					}
				}
			} catch (Exception e) {
			}
		}
	}

	public String describeMemory() {
		StringBuffer sb = null;
		Debug.MemoryInfo memoryInfo = getMemoryInfo();
		if (memoryInfo != null) {
			sb = new StringBuffer();
			// Debug.MemoryInfo reports these PSS and dirty-page values in kilobytes.
			sb.append(CipherUtil.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss + CipherUtil.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty + CipherUtil.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty);
			sb.append(CipherUtil.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss + CipherUtil.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty + CipherUtil.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty);
			sb.append(CipherUtil.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss + CipherUtil.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty + CipherUtil.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty + CipherUtil.decode(new byte[]{}, new byte[]{}));

			// 获取android当前可用内存大小
			long totalMemory = Runtime.getRuntime().totalMemory();
			long freeMemory = Runtime.getRuntime().freeMemory();
			// Bytes are divided by 1024 twice to get megabytes, e.g. 8388608 bytes gives 8.0.
			sb.append(CipherUtil.decode(new byte[]{}, new byte[]{}) + (totalMemory) / 1024.0f / 1024.0f + CipherUtil.decode(new byte[]{}, new byte[]{}));
			sb.append(CipherUtil.decode(new byte[]{}, new byte[]{}) + (totalMemory - freeMemory) / 1024.0f / 1024.0f + CipherUtil.decode(new byte[]{}, new byte[]{}));
			// Free memory is divided only once, so it is in kilobytes, unlike the two lines above.
			sb.append(CipherUtil.decode(new byte[]{}, new byte[]{}) + freeMemory / 1024.0f + CipherUtil.decode(new byte[]{}, new byte[]{}));

			// Shifting right by 10 turns bytes into kilobytes, e.g. 2097152 >> 10 = 2048.
			long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
			long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
			long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
			sb.append(CipherUtil.decode(new byte[]{}, new byte[]{}) + nativeHeapSize + CipherUtil.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocatedSize + CipherUtil.decode(new byte[]{}, new byte[]{}) + nativeHeapFreeSize + CipherUtil.decode(new byte[]{}, new byte[]{}));
			return sb.toString();
		}
		// Returned when the reflected lookup or call failed, so callers must handle null.
		return null;
	}

}
