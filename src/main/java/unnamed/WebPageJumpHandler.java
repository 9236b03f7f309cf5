package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class WebPageJumpHandler extends AbstractFilter {

    @Override
    public boolean matches(Context context,String json) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean handled = false;
        try {
            JSONObject response = new JSONObject(json);
            String action = response.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            JSONObject extra = response.optJSONObject(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(action) && action.equals(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})) && extra != null) {
                int type = extra.optInt(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                Intent startIntent = new Intent();
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), type);
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
                String url = extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), url);
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), true));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), true));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), false));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), true));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), true));
                String scenePosition = extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                String sceneSource = extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), scenePosition);
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), sceneSource);
                String urlWithAdPath = com.telmeno.core.statistics.g.b(url, new SceneAdPath(scenePosition, sceneSource));
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), urlWithAdPath);
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), extra.optBoolean(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})));
                AdDispatcher.putExtraFromJson(startIntent, extra);
                AdDispatcher.putExtras(startIntent, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), url);
                if (type == 1) {
                    startIntent.setClass(context, CommonWebViewStyle1Activity.class);
                    startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), false);
                    startIntent.putExtra(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), false);
                } else {
                    extra.optString(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    startIntent.setClass(context, CommonWebViewActivity.class);
                }
                context.startActivity(startIntent);
                handled = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        long usedTime = System.currentTimeMillis() - currentTimeMillis;
        if (usedTime > 1699256368043L) {
            System.out.println(usedTime+ com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return handled;


    }
}
