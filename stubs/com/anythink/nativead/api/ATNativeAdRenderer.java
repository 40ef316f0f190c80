// Stand-in for the ad SDK, which no registry here serves: written from its callers in ads.placement.
package com.anythink.nativead.api;

import android.view.View;

/**
 * Makes a native ad's view and fills it from the ad's content. Its close view, if any, becomes the
 * ad's close control.
 */
public interface ATNativeAdRenderer {
    View createView();

    void renderAdView(View view, NativeAd ad);

    View getCloseView();
}
