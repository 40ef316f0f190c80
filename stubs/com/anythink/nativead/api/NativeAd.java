// Stand-in for the ad SDK, which no registry here serves: written from its callers in ads.placement.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

/**
 * One loaded native ad, shown once. A destroyed ad reports nothing more.
 */
public class NativeAd {
    private final String placementId;
    private final ATAdInfo adInfo = new ATAdInfo();
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    /**
     * This stub returns fixed text, unlike the SDK, whose ads carry the title the ad network
     * supplied.
     */
    public String getTitle() {
        return "Sponsored";
    }

    public String getDescriptionText() {
        return "Native ad for placement " + placementId;
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView();
        renderer.renderAdView(view, this);
        adView.addView(view);
        View closeView = renderer.getCloseView();
        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(adView, adInfo);
                }
            });
        }
    }

    /**
     * Registers the click views and reports the impression.
     */
    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onAdClicked(adView, adInfo);
                }
            });
        }
        // The impression is reported as soon as prepare runs here, while the SDK reports it when
        // the ad is actually shown.
        if (eventListener != null) {
            eventListener.onAdImpressed(adView, adInfo);
        }
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
