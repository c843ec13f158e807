/*
 * Stand-in for the ads SDK's AdRequest (the ads service is not run here): an empty request.
 * Only the members this app calls; see the README.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
