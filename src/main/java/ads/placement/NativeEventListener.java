/*
 * Receives the SDK's native impression and click for one show. Each event first clears
 * NativeAdManager's loaded flag on the calling thread. It then queues a task, built from this
 * listener and the event's ATAdInfo, on the manager's executor, so the show and click work runs
 * off the SDK callback.
 */
package ads.placement;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

/**
 * Carries one native show's scene, context, type and callback. The impression and the click are
 * handed to NativeShowTask and NativeClickTask on NativeAdManager's executor.
 */
public class NativeEventListener implements ATNativeEventListener {
    public final int sceneType;
    public final Context context;
    public final String adType;
    public final NativeShowCallback callback;

    public NativeEventListener(int sceneType, Context context, String adType, NativeShowCallback callback) {
        this.sceneType = sceneType;
        this.context = context;
        this.adType = adType;
        this.callback = callback;
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
        // A shown ad is used up, as with the other formats, so the next load requests a new one.
        NativeAdManager.setLoaded(false);
        // The task gets this listener, so it can read the show's scene, context, type and callback
        // from the public fields.
        NativeAdManager.getExecutor().execute(new NativeShowTask(this, adInfo));
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
        // The flag is cleared before the task is queued, so it is already false when the click
        // task runs.
        NativeAdManager.setLoaded(false);
        NativeAdManager.getExecutor().execute(new NativeClickTask(this, adInfo));
    }
}
