/*
 * Reports a native ad impression and passes it to the show callback, using the scene, context,
 * type and callback held by the NativeEventListener that created the task.
 */
package ads.placement;

import com.anythink.core.api.ATAdInfo;

import app.cleaner.core.report.AdLogger;

public class NativeShowTask implements Runnable {
    public final NativeEventListener nativeEventListener;
    public final ATAdInfo adInfo;

    public NativeShowTask(NativeEventListener nativeEventListener, ATAdInfo adInfo) {
        this.nativeEventListener = nativeEventListener;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        try {
            // Impressions are not deduplicated and award no points here. sceneType 0 is reported
            // with "4" and other scenes with "3". If the report throws, the exception is printed
            // and the callback is skipped.
            if (nativeEventListener.sceneType == 0) {
                AdLogger.reportAdInfo(nativeEventListener.context, nativeEventListener.sceneType + "", "A2", "4", adInfo, nativeEventListener.adType, "YOUR_NATIVE_PLACEMENT_ID");
            } else {
                AdLogger.reportAdInfo(nativeEventListener.context, nativeEventListener.sceneType + "", "A2", "3", adInfo, nativeEventListener.adType, "YOUR_NATIVE_PLACEMENT_ID");
            }

            if (nativeEventListener.callback != null) {
                nativeEventListener.callback.onAdShow(adInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
