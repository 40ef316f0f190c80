/*
 * Unlike impression and click, onAdClosed comes straight from the close control's click, so no
 * executor wait is needed for it.
 */
package ads.placement;

import com.anythink.core.api.ATAdInfo;

/**
 * Told of a shown native ad's impression, click and close. Impression and click arrive on the
 * shared executor's thread.
 */
public interface NativeShowCallback {
    void onAdShow(ATAdInfo adInfo);

    void onAdClicked(ATAdInfo adInfo);

    void onAdClosed(ATAdInfo adInfo);
}
