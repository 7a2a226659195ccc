// Stand-in for the app's native ad helper: no ad service here, so the placeholder stays empty.
package com.Ads;

import android.app.Activity;
import android.view.ViewGroup;

public class NativeHelper {
    public void shownativeads(Activity activity, ViewGroup placeholder) {
    }
}
