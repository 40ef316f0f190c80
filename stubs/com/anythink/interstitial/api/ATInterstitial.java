// Stand-in for the ad SDK, which no registry here serves: written from its callers in ads.placement.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATAdUnit;

/**
 * An interstitial: shown over the activity's content until its "Close" control is clicked.
 */
public class ATInterstitial {
    private final ATAdUnit unit;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        unit = new ATAdUnit(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        unit.load(() -> listener.onInterstitialAdLoaded(), adError -> listener.onInterstitialAdLoadFail(adError));
    }

    public ATAdStatusInfo checkAdStatus() {
        return unit.getStatus();
    }

    public boolean isAdReady() {
        return unit.isReady();
    }

    public void show(Activity activity) {
        if (!unit.take()) {
            return;
        }
        ATAdInfo adInfo = new ATAdInfo();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(ATAdUnit.adView(activity, v -> listener.onInterstitialAdClicked(adInfo), "Close",
                v -> listener.onInterstitialAdClose(adInfo)), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onInterstitialAdShow(adInfo);
    }
}
