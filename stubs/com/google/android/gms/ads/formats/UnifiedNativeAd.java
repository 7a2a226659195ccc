// Stand-in for the Google Mobile Ads native ad type the code names; no ad service here.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
}
