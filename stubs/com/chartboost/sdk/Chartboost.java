// Stand-in for the Chartboost ad SDK, which no registry here serves: it shows no ad, it only keeps
// whether an interstitial is on screen, with the members that BaseActivity calls.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
    private static boolean interstitialShown;

    public static void showInterstitial(String location) {
        interstitialShown = true;
    }

    /**
     * Closes an interstitial that is on screen and answers true, else answers false.
     */
    public static boolean onBackPressed() {
        boolean closed = interstitialShown;
        interstitialShown = false;
        return closed;
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
