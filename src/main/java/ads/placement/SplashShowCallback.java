/*
 * Unlike onShow and onClick, onDismiss comes straight from the skip control's click, so no
 * executor wait is needed for it.
 */
package ads.placement;

import com.anythink.core.api.ATAdInfo;

/**
 * Told of a shown splash ad's impression, click and dismissal. Impression and click arrive on the
 * shared executor's thread.
 */
public interface SplashShowCallback {
    void onShow(ATAdInfo adInfo);

    void onClick(ATAdInfo adInfo);

    void onDismiss(ATAdInfo adInfo);
}
