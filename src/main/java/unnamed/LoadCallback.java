/*
 * Callback for a load's three outcomes: success with an AdResult, cancellation, or an error
 * message.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

/**
 * 加载回调接口
 */
public interface LoadCallback {
    String KEY = CipherUtil.decode(
        new byte[]{},
        new byte[]{}
    );
    
    void onSuccess(AdResult result);
    void onCancel();
    void onError(String error);
}
