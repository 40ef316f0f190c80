/*
 * Unlike the interstitial and native loads, a splash load can also end in onTimeout.
 */
package ads.placement;

import com.anythink.core.api.AdError;

/**
 * Told how a splash ad load ended.
 */
public interface SplashLoadCallback {
    void onLoaded();

    void onLoadFailed(AdError adError);

    void onTimeout();
}
