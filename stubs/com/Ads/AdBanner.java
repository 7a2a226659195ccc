// Stand-in for the app's banner ad helper: no ad service here, so no banner shows.
package com.Ads;

import android.app.Activity;
import android.view.ViewGroup;

public class AdBanner {
    private static final AdBanner instance = new AdBanner();

    public static AdBanner getInstance() {
        return instance;
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }
}
