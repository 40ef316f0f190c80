/*
 * Handles a native ad click off the SDK callback thread. On the first click of each impression it
 * reports the click and tells the show callback. It then marks the impression in preferences and
 * adds 10 points. Scene, context, type and callback all come from the NativeEventListener that
 * created the task.
 */
package ads.placement;

import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;

import app.cleaner.core.report.AdLogger;
import app.cleaner.core.util.PrefsUtils;

public class NativeClickTask implements Runnable {
    public final NativeEventListener nativeEventListener;
    public final ATAdInfo adInfo;

    public NativeClickTask(NativeEventListener nativeEventListener, ATAdInfo adInfo) {
        this.nativeEventListener = nativeEventListener;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        try {
            // Skips the whole task when the context or adInfo is null, the show ID is empty, or
            // that show ID's flag is already set. The flag is what stops repeat clicks on one
            // impression from counting twice.
            if (nativeEventListener.context != null && adInfo != null && !TextUtils.isEmpty(adInfo.getShowId()) && !PrefsUtils.getBoolean(nativeEventListener.context, adInfo.getShowId(), false)) {
                if (nativeEventListener.sceneType == 0) {
                    AdLogger.reportAdInfo(nativeEventListener.context, nativeEventListener.sceneType + "", "A3", "4", adInfo, nativeEventListener.adType, "YOUR_NATIVE_PLACEMENT_ID");
                } else {
                    AdLogger.reportAdInfo(nativeEventListener.context, nativeEventListener.sceneType + "", "A3", "3", adInfo, nativeEventListener.adType, "YOUR_NATIVE_PLACEMENT_ID");
                }

                if (nativeEventListener.callback != null) {
                    nativeEventListener.callback.onAdClicked(adInfo);
                }

                // The mark comes after the report and callback. If either throws, the catch skips
                // the mark and points, and a later click on the same impression counts again.
                PrefsUtils.putBoolean(nativeEventListener.context, adInfo.getShowId(), true);

                // reward integral points once per impression
                int integral = PrefsUtils.getInt(nativeEventListener.context, "userintegral", 0);
                // Example: 0 points becomes 10 on the first click of an impression and stays 10 on
                // later clicks of the same one.
                PrefsUtils.putInt(nativeEventListener.context, "userintegral", integral + 10);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
