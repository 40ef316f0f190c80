/*
 * A load ends either in onLoaded or in onLoadFailed, which carries the SDK's error code and
 * description.
 */
package ads.placement;

import com.anythink.core.api.AdError;

/**
 * Told how an interstitial load ended.
 */
public interface InterstitialCallback {
    void onLoaded();

    void onLoadFailed(AdError adError);
}
