/*
 * Keeps the Application passed to init and returns it from both getters, so subclasses of this
 * AppModule base can reach the application without a field of their own. The two getters are final
 * and return the same object, one typed as Application and one as Context. Both return null until
 * init has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

import com.syvetor.vipgift.CipherUtil;

public abstract class BaseApplicationModule implements AppModule{


    /**
     * Assigned by init, and protected so subclasses can read it directly.
     */
    protected Application mApplication;

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application application = this.mApplication;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368552L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    public final Context getApplicationContext() {
        long startTime = System.currentTimeMillis();
        Application application = this.mApplication;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368552L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    @CallSuper
    public void init(Application mApplication) {
        long startTime = System.currentTimeMillis();
        this.mApplication = mApplication;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368552L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
