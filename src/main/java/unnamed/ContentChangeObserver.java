/*
 * Forwards content change notifications to a single listener that can be set later, skipping calls
 * that carry no Uri. The Handler given to the constructor sets the thread on which the platform
 * delivers onChange, and so the thread the listener runs on.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.syvetor.vipgift.StringDecoder;

public class ContentChangeObserver extends ContentObserver {

    /**
     * Null until setListener is called; while it is null, changes are dropped.
     */
    private ChangeListener listener;

    public void setListener(ChangeListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    interface ChangeListener {
        void onChanged(boolean selfChange, Uri uri);
    }

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Read once into a local so the null check and the call use the same listener even if
        // setListener runs at the same time.
        ChangeListener listener = this.listener;
        if (listener != null && uri != null){
            listener.onChanged(selfChange, uri);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368111L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
