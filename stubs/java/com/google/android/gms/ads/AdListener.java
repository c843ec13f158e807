/*
 * Stand-in for the ads SDK's AdListener (the ads service is not run here): the callbacks the app overrides.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
