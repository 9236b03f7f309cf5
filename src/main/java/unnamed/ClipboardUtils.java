/*
 * Reads and writes plain text on the Android system clipboard through a ClipboardManager that is
 * looked up from the passed Context on every call. Each method records its start time and, just
 * before returning, prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.syvetor.vipgift.CipherUtil;

/**
 * Description: 系统剪贴板工具类
 */
public class ClipboardUtils {

    /**
     * Returns the text of the first item of the primary clip. It returns null when the service
     * lookup yields null, there is no clip, the clip has no items, or the first item is null or
     * has no text. Items after the first are ignored.
     */
    public static String getClipboardText(Context context) {
        long start = System.currentTimeMillis();
        ClipboardManager cbm = (ClipboardManager)
                context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
        if (cbm == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1699256368767L) {
                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ClipData data = cbm.getPrimaryClip();
        String clipText = null;
        if (data != null && data.getItemCount() > 0) {
            ClipData.Item item = data.getItemAt(0);
            if (item != null) {
                // Non-text clips (e.g. URIs or intents) have no text
                CharSequence text = item.getText();
                if (text != null) {
                    clipText = text.toString();
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368767L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return clipText;
    }

    /**
     * Wraps str in a plain-text ClipData and makes it the primary clip. The clip is built before
     * the null check, and if the service lookup yields null the method returns without changing
     * anything.
     */
    public static void setClipboardText(Context context, String str) {
        long start = System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
        ClipData clip = ClipData.newPlainText(CipherUtil.decode(new byte[]{}, new byte[]{}), str);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clip);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256368767L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
