/*
 * Gives callers one static entry point for ad scenes. The two string queries map a short scene key
 * to the matching manager's ready or loading check. The load and show methods forward to each
 * format's manager with a fixed placement ID and type label. A caller loads first and shows later.
 * The managers keep the loaded ad in static state between those two calls, so the dispatcher
 * itself holds no state.
 */
package ads.placement;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class AdDispatcher {

    public static final String SPLASH_TYPE = "Splash";
    public static final String SPLASH_LOCK_TYPE = "SplashLock";
    public static final String NATIVE_TYPE = "Native";
    public static final String NATIVE_LOCK_TYPE = "NativeLock";
    public static final String INTERSTITIAL_TYPE = "Interstitial";
    public static final String INTERSTITIAL_IMG_TYPE = "InterstitialImg";

    /**
     * Keys match exactly and are case-sensitive. Any other key returns false. A null key throws
     * NullPointerException, because Java's switch on a String calls hashCode on it.
     */
    public static boolean isReady(String scene) {
        switch (scene) {
            case "img":
                return ImageInterstitialAd.isValid();
            case "video":
                return VideoInterstitialAd.isValid();
            case "xxl":
                return NativeAdManager.isValid();
            case "kp":
                return SplashAdManager.isAdValid();
            default:
                return false;
        }
    }

    /**
     * Uses the same key mapping as isReady. An unknown key reports false, which looks the same as
     * an idle manager.
     */
    public static boolean isLoading(String scene) {
        switch (scene) {
            case "img":
                return ImageInterstitialAd.isLoading();
            case "video":
                return VideoInterstitialAd.isLoading();
            case "xxl":
                return NativeAdManager.isLoading();
            case "kp":
                return SplashAdManager.isAdLoading();
            default:
                return false;
        }
    }

    /**
     * Both interstitial loaders pass INTERSTITIAL_TYPE as the type label that goes into the
     * managers' event reports. The placement ID is fixed here, so callers choose only the scene.
     */
    public static void loadVideoInterstitial(Activity activity, int sceneType, InterstitialCallback callback) {
        VideoInterstitialAd.loadAd(activity, sceneType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID", INTERSTITIAL_TYPE, callback);
    }

    public static void loadImageInterstitial(Activity activity, int sceneType, InterstitialCallback callback) {
        ImageInterstitialAd.loadAd(activity, sceneType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID", INTERSTITIAL_TYPE, callback);
    }

    public static void loadNative(Context context, int sceneType, NativeLoadCallback callback) {
        NativeAdManager.loadAd(context, sceneType, "YOUR_NATIVE_PLACEMENT_ID", NATIVE_TYPE, callback);
    }

    public static void loadSplash(Context context, int sceneType, SplashLoadCallback callback) {
        SplashAdManager.requestSplashAd(context, sceneType, "YOUR_SPLASH_PLACEMENT_ID", SPLASH_TYPE, callback);
    }

    public static void showVideoInterstitial(Activity activity, int sceneType, InterstitialShowListener showListener) {
        VideoInterstitialAd.showAd(activity, sceneType, showListener);
    }

    public static void showImageInterstitial(Activity activity, int sceneType, InterstitialShowListener showListener) {
        ImageInterstitialAd.showAd(activity, sceneType, showListener);
    }

    /**
     * The native show passes NATIVE_TYPE again because the native manager's show step builds new
     * event listeners that report with it.
     */
    public static void showNative(Context context, int sceneType, FrameLayout container, NativeShowCallback callback) {
        NativeAdManager.showAd(context, sceneType, container, NATIVE_TYPE, callback);
    }

    public static void showSplash(Activity activity, int sceneType, FrameLayout container, SplashShowCallback callback) {
        SplashAdManager.showSplashAd(activity, sceneType, container, callback);
    }

}
