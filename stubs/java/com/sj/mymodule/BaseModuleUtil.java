/*
 * Stand-in for an outside module that is not served here: it has nothing to do before the app
 * goes on, so startActivity calls start() at once.
 */
package com.sj.mymodule;

import android.app.Activity;

public class BaseModuleUtil {
    public interface ImpStartLister {
        void start();
    }

    public static void startActivity(Activity activity, ImpStartLister lister) {
        lister.start();
    }
}
