/* Stand-in for Google Mobile Ads' AdListener (Play services ads are not rebuilt here). */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
