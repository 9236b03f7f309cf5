/*
 * Treats a message as JSON and, when its type field equals one fixed value, opens the withdraw
 * screen through the support service found by the service locator and returns true. Malformed
 * JSON, a missing or different type, or any exception from the lookup or launch makes it return
 * false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.services.ISupportService;

import org.json.JSONObject;

/**
 * 跳转到提现页面
 */
public class WithdrawCommandHandler extends AbstractFilter{

    @Override
    public boolean matches(Context context, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jo = new JSONObject(msg);
            // optString returns an empty string instead of throwing when the key is absent, and
            // the isEmpty test then sends such messages to the false path.
            String type = jo.optString(CipherUtil.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(type) && type.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                // An exception thrown by the lookup or the launch is caught below, so the method
                // returns false instead of true.
                com.telmeno.core.base.services.ServiceLocator.getService(ISupportService.class).launchWithdrawActivity(context);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1699256368043L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                // True is returned only after the launch call has returned without throwing.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1699256368043L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
