/*
 * Recognises a JSON command string asking for a general dialog and, when it matches, launches that
 * dialog through the support service. matches reads an action field and proceeds only when it
 * equals one expected value. It then reads a nested object for the dialog type, title, position id
 * and description, and passes them on. It returns true only after the launch call returns, and
 * false for every rejected or failing input.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONObject;

public class GeneralDialogHandler extends AbstractFilter{
    @Override
    public boolean matches(Context context, String url) {

        long startTime = System.currentTimeMillis();
        boolean status = false;

        try {
            // A url that is not valid JSON throws here and is caught below, giving false.
            JSONObject jsonObject = new JSONObject(url);
            String action = jsonObject.optString(CipherUtil.decode(new byte[0], new byte[0]));

            // Both a missing action and any action other than the expected one reject the input
            // before any nested data is read.
            if (TextUtils.isEmpty(action) || !action.equals(CipherUtil.decode(new byte[0], new byte[0]))) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368043L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
                }

                return false;
            }

            JSONObject payload = jsonObject.optJSONObject(CipherUtil.decode(new byte[0], new byte[0]));
            if (payload == null) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256368043L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
                }

                return false;
            }

            // Missing keys fall back to the org.json defaults, 0 for the type and empty text for
            // the strings, so an incomplete payload still launches a dialog.
            int type = payload.optInt(CipherUtil.decode(new byte[0], new byte[0]));
            String title = payload.optString(CipherUtil.decode(new byte[0], new byte[0]));
            String positionId = payload.optString(CipherUtil.decode(new byte[0], new byte[0]));
            String desc = payload.optString(CipherUtil.decode(new byte[0], new byte[0]));
            // The position id and description are combined into the scene path that the launched
            // dialog is given.
            SceneAdPath path = new SceneAdPath(positionId, desc);
            ISupportService supportService = ServiceLocator.getService(ISupportService.class);
            supportService.LaunchGeneralDialog(context, type, title, path);
            // Set only after the launch call returns, so any exception from the service lookup or
            // launch leaves it false.
            status = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368043L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[0], new byte[0]));
        }

       return status;

    }
}
