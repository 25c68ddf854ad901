// Stand-in for Google Mobile Ads' MobileAds (not the real library): initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * The listener is never called, unlike in the real library, which calls it once initialising
     * completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
