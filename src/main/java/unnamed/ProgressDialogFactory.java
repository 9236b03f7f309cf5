/*
 * Builds a ProgressDialog from the core widget package for the given context and returns it typed
 * as a plain AlertDialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.widget.ProgressDialog;

public class ProgressDialogFactory {

    public static AlertDialog createProgressDialog(Context context){

            long bfProgTime=System.currentTimeMillis();

        AlertDialog progressDialog = new ProgressDialog(context);
        // Because the dialog cannot be cancelled, the back key and outside touches do not dismiss
        // it; the caller must call dismiss itself.
        progressDialog.setCancelable(false);

        long afProgTime=System.currentTimeMillis();
        if((afProgTime-bfProgTime)>1699256368504L){
            System.out.println((afProgTime-bfProgTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }

            return progressDialog;
    }
}
