// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (the pre-v20 API with onAdFailedToLoad(int)).
// No ad service is reached here, so the stand-in ads never call it back.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
