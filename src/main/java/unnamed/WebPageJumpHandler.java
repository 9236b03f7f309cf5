/*
 * Parses a JSON command string and, when its action field holds one expected value and it carries
 * an extra object, builds an Intent from that object's fields and starts one of two web view
 * activities. The single method reads the action and the extra object, copies many typed fields
 * into Intent extras with per-field defaults, and appends an ad path built from two scene strings
 * to the URL. It then lets AdDispatcher add further extras and picks the target activity by an
 * integer type. It reports whether an activity was started and prints a message if the call ran
 * longer than a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;

import org.json.JSONObject;

/**
 * Matching and acting happen in one call, so a true result from matches means the activity has
 * already been launched.
 */
public class WebPageJumpHandler extends AbstractFilter {

    @Override
    public boolean matches(Context context,String json) {
        // The start time is used only for the duration check at the end.
        long currentTimeMillis = System.currentTimeMillis();
        boolean handled = false;
        try {
            JSONObject response = new JSONObject(json);
            String action = response.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            JSONObject extra = response.optJSONObject(CipherUtil.decode(new byte[]{}, new byte[]{}));
            // All three conditions are required; an empty or different action, or a missing extra
            // object, skips the launch and leaves the result false.
            if (!TextUtils.isEmpty(action) && action.equals(CipherUtil.decode(new byte[]{}, new byte[]{})) && extra != null) {
                // optInt yields 0 when the key is absent or not numeric, and 0 falls into the else
                // branch below.
                int type = extra.optInt(CipherUtil.decode(new byte[]{}, new byte[]{}));
                Intent startIntent = new Intent();
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), type);
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{})));
                // The raw URL is kept in a local because it is both stored as is and used later to
                // build the ad-path URL.
                String url = extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), url);
                // The second argument of optBoolean is the value used when the key is missing, so
                // these flags differ in whether absence means true or false.
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), true));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{})));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), true));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{})));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{})));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{})));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{})));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{})));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{})));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{})));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), true));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{}), true));
                String scenePosition = extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
                String sceneSource = extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), scenePosition);
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), sceneSource);
                // Combines the raw URL with a SceneAdPath made from the two scene strings read
                // above, and the result is stored under its own key beside the plain URL.
                String urlWithAdPath = com.telmeno.core.statistics.SceneAdPathUrl.append(url, new SceneAdPath(scenePosition, sceneSource));
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), urlWithAdPath);
                // The context passed in may not be an Activity, and starting an activity from a
                // non-Activity context needs the new-task flag.
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This call uses the one-argument optBoolean, so a missing key gives false.
                startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), extra.optBoolean(CipherUtil.decode(new byte[]{}, new byte[]{})));
                // Both AdDispatcher calls run after the fixed extras are in place and before the
                // target class is chosen.
                AdDispatcher.putExtraFromJson(startIntent, extra);
                AdDispatcher.putExtras(startIntent, CipherUtil.decode(new byte[]{}, new byte[]{}), url);
                // Type 1 selects CommonWebViewStyle1Activity and sets two more boolean extras to
                // false; every other value, including the default 0, opens CommonWebViewActivity.
                if (type == 1) {
                    startIntent.setClass(context, CommonWebViewStyle1Activity.class);
                    startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
                    startIntent.putExtra(CipherUtil.decode(new byte[]{}, new byte[]{}), false);
                } else {
                    extra.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
                    startIntent.setClass(context, CommonWebViewActivity.class);
                }
                // handled is set only after startActivity returns, so a launch that throws still
                // returns false.
                context.startActivity(startIntent);
                handled = true;
            }

        } catch (Exception e) {
            // Any exception, such as malformed JSON in the input, is printed and swallowed instead
            // of reaching the caller.
            e.printStackTrace();
        }
        long usedTime = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time in milliseconds is printed only when it exceeds this constant.
        if (usedTime > 1699256368043L) {
            System.out.println(usedTime+ CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return handled;


    }
}
