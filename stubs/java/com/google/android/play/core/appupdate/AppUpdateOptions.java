// Stand-in for Play Core's AppUpdateOptions (com.google.android.play.core.appupdate): default (flexible) options.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    public static AppUpdateOptions defaultOptions() {
        return new AppUpdateOptions();
    }
}
