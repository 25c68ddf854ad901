// Stand-in for Google Mobile Ads' AdView (not the real library): an empty frame that accepts
// ad requests and never answers them (no load, no failure callback).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private String adSize;

    public AdView(Context context) {
        super(context);
    }

    /** Keeps ads:adSize and ads:adUnitId from XML; matched by name, whatever namespace aapt wrote. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("adSize".equals(attrs.getAttributeName(i))) adSize = attrs.getAttributeValue(i);
            if ("adUnitId".equals(attrs.getAttributeName(i))) adUnitId = attrs.getAttributeValue(i);
        }
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = String.valueOf(adSize);
    }

    /**
     * Drops the listener, unlike the real AdView, which keeps it for load callbacks.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        Log.d("AdView", "stand-in: request for " + adUnitId + " (" + adSize + ") accepted, never answered");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
