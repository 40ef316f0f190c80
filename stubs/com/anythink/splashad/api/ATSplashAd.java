// Stand-in for the ad SDK, which no registry here serves: written from its callers in ads.placement.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATAdUnit;

import java.util.Map;

/**
 * A splash ad: shown in a container until its "Skip" control is clicked. The stand-in answers a
 * load at once, so the fetch timeout never runs out.
 */
public class ATSplashAd {
    private final ATAdUnit unit;
    private final ATSplashAdListener listener;

    /**
     * The fetchTimeoutMs and config arguments are ignored here; in the SDK, a load that outruns
     * fetchTimeoutMs ends in onAdLoadTimeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchTimeoutMs, String config) {
        unit = new ATAdUnit(placementId);
        this.listener = listener;
    }

    /**
     * The stand-in's ads take their size from the container they are shown in.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        unit.load(() -> listener.onAdLoaded(false), listener::onNoAdError);
    }

    public ATAdStatusInfo checkAdStatus() {
        return unit.getStatus();
    }

    public boolean isAdReady() {
        return unit.isReady();
    }

    public void show(Activity activity, ViewGroup container) {
        if (!unit.take()) {
            return;
        }
        ATAdInfo adInfo = new ATAdInfo();
        container.addView(ATAdUnit.adView(activity, v -> listener.onAdClick(adInfo), "Skip",
                v -> listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo())));
        listener.onAdShow(adInfo);
    }
}
