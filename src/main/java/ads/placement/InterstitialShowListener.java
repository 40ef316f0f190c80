/*
 * Unlike the other two, onAdClosed comes straight from the close control's click, so callers need
 * not wait on the executor for it.
 */
package ads.placement;

import com.anythink.core.api.ATAdInfo;

/**
 * Told of a shown interstitial's impression, click and close. Impression and click arrive on the
 * shared executor's thread.
 */
public interface InterstitialShowListener {
    void onAdShow(ATAdInfo adInfo);

    void onAdClicked(ATAdInfo adInfo);

    void onAdClosed(ATAdInfo adInfo);
}
