/*
 * Application subclass whose onCreate runs only the base class's own startup.
 */
package com.jalrobex.mysong_version.m_main_files;

import android.app.Application;

public class my_app extends Application {
    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}
