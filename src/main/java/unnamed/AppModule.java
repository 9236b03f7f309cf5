/*
 * Implementations receive the Application through init and expose it through getApplication and
 * getApplicationContext.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 模块：由应用初始化，持有应用
 */
public interface AppModule {

    Application getApplication();

    Context getApplicationContext();

    void init(Application application);
}
