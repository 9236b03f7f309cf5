package com.syvetor.main;

import android.app.Application;

/** The program's start, named in the manifest. */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
