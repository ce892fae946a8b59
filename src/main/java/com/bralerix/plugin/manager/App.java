package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps itself as the process-wide instance and context.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
