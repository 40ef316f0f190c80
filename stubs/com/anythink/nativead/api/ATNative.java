// Stand-in for the ad SDK, which no registry here serves: written from its callers in ads.placement.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATAdUnit;

import java.util.Map;

/**
 * Loads native ads for one placement.
 */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final ATAdUnit unit;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        unit = new ATAdUnit(placementId);
    }

    /**
     * The stand-in's ads take their size from the view they are rendered into.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        unit.load(() -> {
            nativeAd = new NativeAd(placementId);
            listener.onNativeAdLoaded();
        }, listener::onNativeAdLoadFail);
    }

    public ATAdStatusInfo checkAdStatus() {
        return unit.getStatus();
    }

    /**
     * The loaded ad, handed out once; null when none is loaded.
     */
    public NativeAd getNativeAd() {
        return unit.take() ? nativeAd : null;
    }
}
