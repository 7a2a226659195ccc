// Stand-in for the app's interstitial ad helper: no ad shows, and the callback runs at once so the
// screen goes on.
package com.Ads;

import android.app.Activity;

public class AdInterGD {
    private static final AdInterGD instance = new AdInterGD();

    public interface MyCallback {
        void callbackCall();
    }

    public static AdInterGD getInstance() {
        return instance;
    }

    public void showInter(Activity activity, MyCallback callback) {
        callback.callbackCall();
    }
}
