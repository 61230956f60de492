package com.quavanor.core;

import android.app.Application;

/**
 * 应用基类, 各 Activity 通过 getApplication() 取得.
 */
public class BaseApplication extends Application {
}
