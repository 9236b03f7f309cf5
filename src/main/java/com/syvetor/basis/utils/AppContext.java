package com.syvetor.basis.utils;

import android.app.Application;
import android.content.Context;

/** The application, handed in by the Application when it is created, for code that has no context of its own. */
public final class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getApplicationContext() {
        return application;
    }
}
