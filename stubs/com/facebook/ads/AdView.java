// Stand-in for the Facebook Audience Network banner type the code names; no ad service here.
package com.facebook.ads;

public class AdView {
}
