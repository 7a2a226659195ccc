// Stand-in for the Google Mobile Ads banner view the code names; it loads and shows nothing.
package com.google.android.gms.ads;

public class AdView {
    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
