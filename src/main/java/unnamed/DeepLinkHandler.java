/*
 * Checks an incoming message given as JSON text. When one named field equals an expected value, it
 * launches the main activity configured in AdCoreConfig and returns true. Both the field name and
 * the expected value come from CipherUtil.decode. Any other message returns false, including one
 * that fails to parse or throws along the way.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONObject;

/**
 * 消息过滤器：消息字段匹配时打开配置的页面
 */
public class DeepLinkHandler extends AbstractFilter {
    @Override
    public boolean matches(Context context, String message) {
        long start = System.currentTimeMillis();
        try {
            // Text that is not a JSON object makes this throw, and the catch below turns that into
            // false.
            JSONObject msgObj = new JSONObject(message);

            // 读取消息字段
            String fieldValue = msgObj.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            // optString yields an empty string for a missing field, so a missing field and an
            // empty field both lead to false.
            if (!TextUtils.isEmpty(fieldValue)) {
                String expectedValue = CipherUtil.decode(new byte[]{}, new byte[]{});
                if (fieldValue.equals(expectedValue)) {
                    // If no params or no main activity class are configured, nothing is launched,
                    // but the message still counts as matched and true is returned.
                    if (AdCoreConfig.getParams() != null && AdCoreConfig.getParams().getMainActivityClass() != null) {
                        Intent intent = new Intent(context, AdCoreConfig.getParams().getMainActivityClass());
                        // NEW_TASK is needed because context may not be an Activity, and Android
                        // refuses startActivity from such a context without it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If starting the activity throws, control jumps to the catch and the
                        // method returns false.
                        context.startActivity(intent);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1699256368044L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // 消息无法处理时按不匹配处理
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368044L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
