/*
 * Stand-in for the ads SDK's AdListener (no registry serves that SDK here), with the app's calls kept as
 * written: D() is the callback for a closed ad.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void D() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
