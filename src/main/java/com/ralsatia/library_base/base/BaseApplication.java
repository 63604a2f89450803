package com.ralsatia.library_base.base;

import android.app.Application;

import com.kongzue.dialogx.DialogX;

/**
 * Application base: keeps the running instance and starts the dialog library the screens use.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DialogX.init(this);
    }
}
