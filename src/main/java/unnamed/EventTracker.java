/*
 * Maps a position index to a source value and sends it as a one-property Sensors analytics event.
 * Positions 0 to 2 each pick a value. Any other position keeps the empty default, which the
 * isEmpty check filters out, so nothing is sent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.vipgift.CipherUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    public static void trackPosition(int position) {
        String source = "";
        switch (position) {
            case 0:
                source = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                source = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                source = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (!TextUtils.isEmpty(source)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), source);
                // A JSONException is swallowed, so tracking never throws to the caller.
                trackProperties(jsonObject);
            } catch (JSONException e) {
            }
        }
    }

    private static void trackProperties(final JSONObject properties) {
        // Every properties object is sent under the same event name.
        SensorsDataAPI.sharedInstance()
                .track(CipherUtil.decode(new byte[]{}, new byte[]{}), properties);
        if (AppHelper.isDebug()) {
            CipherUtil.decode(new byte[]{}, new byte[]{});
            String message = CipherUtil.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
