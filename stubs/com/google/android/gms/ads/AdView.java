/* Stand-in for the Google Mobile Ads SDK with no ad server: only what this project calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** An empty view that keeps its unit id, size and request, and logs the request. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
        Log.i("Ads", "banner " + adUnitId + " requested, " + adSize.getWidth() + "x" + adSize.getHeight());
    }
}
