/*
 * Wraps one interstitial placement in static state. loadAd builds a new ATInterstitial with a
 * listener and starts loading; that listener records whether an ad is loaded and when. showAd
 * later displays the ad and installs the listener that gets show, click and close events. Load
 * results go to the callback passed at load time, but show, click and close go to whichever
 * listener the latest showAd set. Show and click reporting and point updates run on the shared
 * executor, not the SDK callback thread. Show, click, close and load failure all clear the loaded
 * flag, so isValid turns false once the ad has been used.
 */
package ads.placement;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.ss.clean.base.BaseApplication;

import app.cleaner.core.report.AdLogger;
import app.cleaner.core.report.ThreadPoolManager;
import app.cleaner.core.log.ErrorLogger;
import app.cleaner.core.util.PrefsUtils;

import java.util.concurrent.ExecutorService;

public class ImageInterstitialAd {
    /**
     * Replaced on every load that passes the isValid check, so it always refers to the most recent
     * request.
     */
    private static ATInterstitial interstitialAd;
    private static boolean loaded;
    private static long loadTime;
    /**
     * Set by showAd and read from executor tasks through getListener. A later showAd replaces it
     * for any events that are still pending.
     */
    private static InterstitialShowListener listener;
    private static ExecutorService executor = ThreadPoolManager.getInstance().getExecutor();

    /**
     * Returns its argument so a caller can set and test the flag in one expression.
     */
    public static boolean setLoaded(boolean loaded) {
        ImageInterstitialAd.loaded = loaded;
        return loaded;
    }

    public static long setLoadTime(long loadTime) {
        ImageInterstitialAd.loadTime = loadTime;
        return loadTime;
    }

    public static InterstitialShowListener getListener() {
        return listener;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    // a loaded ad is treated as usable for 30 minutes
    public static boolean isValid() {
        // loadTime starts at 0, so before any load the difference is huge and this returns false.
        // The limit is 30 * 60 * 1000 = 1,800,000 ms. An ad loaded at time T is still valid at T +
        // 29 min and invalid at T + 31 min.
        if ((System.currentTimeMillis() - loadTime) > 30 * 60 * 1000) {
            return false;
        }
        return loaded;
    }

    public static boolean isLoading() {
        // A missing ad object or a null status reads as not loading.
        if (interstitialAd != null && interstitialAd.checkAdStatus() != null) {
            return interstitialAd.checkAdStatus().isLoading();
        }
        return false;
    }

    /**
     * Each call drops the previous ATInterstitial and its listener. The sceneType, adType and
     * interstitialCallback captured here stay bound to this one load. Exceptions from construction
     * or load are logged, and no callback fires.
     */
    private static void initInterstitialAd(final Activity activity, final int sceneType, final String adPlacementId, final String adType, InterstitialCallback interstitialCallback) {
        try {
            interstitialAd = new ATInterstitial(activity, adPlacementId);
            interstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // loaded and loadTime are set together, so the 30 minute window in isValid
                    // starts at this success.
                    setLoaded(true);
                    setLoadTime(System.currentTimeMillis());

                    // sceneType 0 is reported with "4" and any other scene with "3". Every report
                    // in this listener uses the same split.
                    if (sceneType == 0) {
                        AdLogger.reportAdEvent(BaseApplication.getAppContext(), sceneType + "", "A5", "4", adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdLogger.reportAdEvent(BaseApplication.getAppContext(), sceneType + "", "A5", "3", adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    }

                    if (interstitialCallback != null) {
                        interstitialCallback.onLoaded();
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // Clearing loaded lets the next loadAd retry at once instead of waiting out
                    // the window.
                    setLoaded(false);

                    if (sceneType == 0) {
                        AdLogger.reportAdError(BaseApplication.getAppContext(), sceneType + "", "A4", "4", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdLogger.reportAdError(BaseApplication.getAppContext(), sceneType + "", "A4", "3", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    }

                    if (interstitialCallback != null) {
                        interstitialCallback.onLoadFailed(adError);
                    }
                }

                @Override
                public void onInterstitialAdClicked(final ATAdInfo adInfo) {
                    // Cleared on the callback thread before the task runs, so isValid is already
                    // false while the report is pending.
                    setLoaded(false);

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The show ID is used as a preferences key that marks a click as
                                // already counted. Only the first click per impression reports,
                                // notifies and awards points. A null adInfo or an empty show ID
                                // skips everything.
                                if (adInfo != null && !TextUtils.isEmpty(adInfo.getShowId()) && !PrefsUtils.getBoolean(BaseApplication.getAppContext(), adInfo.getShowId(), false)) {
                                    if (sceneType == 0) {
                                        AdLogger.reportAdInfo(BaseApplication.getAppContext(), sceneType + "", "A3", "4", adInfo, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                                    } else {
                                        AdLogger.reportAdInfo(BaseApplication.getAppContext(), sceneType + "", "A3", "3", adInfo, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                                    }

                                    if (getListener() != null) {
                                        getListener().onAdClicked(adInfo);
                                    }

                                    // The mark is written after the report and listener call. If
                                    // either throws, the catch skips the mark and the points, and
                                    // a later click with the same show ID is counted again.
                                    PrefsUtils.putBoolean(BaseApplication.getAppContext(), adInfo.getShowId(), true);

                                    // reward integral points once per impression
                                    int integral = PrefsUtils.getInt(BaseApplication.getAppContext(), "userintegral", 0);
                                    // Example: a stored total of 20 becomes 35 on the first click
                                    // of an impression, and a second click with the same show ID
                                    // leaves it at 35.
                                    PrefsUtils.putInt(BaseApplication.getAppContext(), "userintegral", integral + 15);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // With no executor the task is dropped, so this click gets no report, no
                    // listener call and no points.
                    if (getExecutor() != null) {
                        getExecutor().execute(runnable);
                    }
                }

                @Override
                public void onInterstitialAdShow(final ATAdInfo adInfo) {
                    // Clearing loaded here stops isReady from offering the same ad again.
                    setLoaded(false);

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (sceneType == 0) {
                                    AdLogger.reportAdInfo(BaseApplication.getAppContext(), sceneType + "", "A2", "4", adInfo, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                                } else {
                                    AdLogger.reportAdInfo(BaseApplication.getAppContext(), sceneType + "", "A2", "3", adInfo, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                                }

                                if (getListener() != null) {
                                    getListener().onAdShow(adInfo);
                                }

                                // reward integral points for the impression
                                int integral = PrefsUtils.getInt(BaseApplication.getAppContext(), "userintegral", 0);
                                // Impressions are not deduplicated the way clicks are. Each show
                                // adds 5, so a total of 35 becomes 40.
                                PrefsUtils.putInt(BaseApplication.getAppContext(), "userintegral", integral + 5);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    if (getExecutor() != null) {
                        getExecutor().execute(runnable);
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    // Video errors are only reported. loaded is left as it is and no listener is
                    // told.
                    if (sceneType == 0) {
                        AdLogger.reportAdError(BaseApplication.getAppContext(), sceneType + "", "A6", "4", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdLogger.reportAdError(BaseApplication.getAppContext(), sceneType + "", "A6", "3", adError, adType, "YOUR_IMAGE_INTERSTITIAL_PLACEMENT_ID");
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // Runs directly on the SDK callback thread rather than through the executor,
                    // so onAdClosed can arrive before the show or click tasks finish.
                    setLoaded(false);

                    if (getListener() != null) {
                        getListener().onAdClosed(atAdInfo);
                    }
                }
            });
            // Loading is asynchronous. The result arrives later in onInterstitialAdLoaded or
            // onInterstitialAdLoadFail.
            interstitialAd.load();
        } catch (Exception e) {
            ErrorLogger.log(e, ImageInterstitialAd.class.getSimpleName() + "-initInterstitialAD");
        }
    }

    public static void loadAd(Activity activity, int sceneType, String adPlacementId, String adType, InterstitialCallback interstitialCallback) {
        // While a loaded ad is still inside its window this does nothing and interstitialCallback
        // is never invoked. Callers must check isValid themselves instead of waiting for onLoaded.
        if (!isValid()) {
            initInterstitialAd(activity, sceneType, adPlacementId, adType, interstitialCallback);
        }
    }

    public static void showAd(Activity activity, int sceneType, InterstitialShowListener showListener) {
        if (activity != null) {
            // The listener is replaced before the readiness check, so it receives later events
            // even when this call shows nothing.
            listener = showListener;

            if (interstitialAd != null) {
                try {
                    // If the SDK reports no ready ad, nothing is shown and no callback tells the
                    // caller.
                    if (interstitialAd.isAdReady()) {
                        interstitialAd.show(activity);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, ImageInterstitialAd.class.getSimpleName() + "-showAD");
                }
            }
        }
    }
}
