/*
 * Wraps one video interstitial placement in static state. loadAd creates a fresh ATInterstitial
 * whose listener records a loaded flag and a load time. showAd installs the listener for show,
 * click and close events and displays the ad if the SDK says it is ready. Load results go to the
 * callback given at load time, while the other events go to the listener from the most recent
 * showAd. Show and click work runs on the shared executor and reports failures through
 * ErrorLogger. Load failure, show, click and close each clear the loaded flag.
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

public class VideoInterstitialAd {
    /**
     * Replaced on every load that passes the isValid check, so events always come from the latest
     * request.
     */
    private static ATInterstitial interstitialAd;
    private static boolean loaded;
    private static long loadTime;
    /**
     * Written by showAd and read from executor tasks, so a later showAd redirects events that are
     * still pending.
     */
    private static InterstitialShowListener listener;
    private static ExecutorService executor = ThreadPoolManager.getInstance().getExecutor();

    /**
     * Returns the value passed in so callers can set and test the flag in one expression.
     */
    public static boolean setLoaded(boolean loaded) {
        VideoInterstitialAd.loaded = loaded;
        return loaded;
    }

    public static long setLoadTime(long loadTime) {
        VideoInterstitialAd.loadTime = loadTime;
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
        // With loadTime still 0 nothing has loaded and this returns false. The window is 1,800,000
        // ms: an ad loaded at time T is valid at T + 29 min and invalid at T + 31 min.
        if ((System.currentTimeMillis() - VideoInterstitialAd.loadTime) > 30 * 60 * 1000) {
            return false;
        }
        return VideoInterstitialAd.loaded;
    }

    public static boolean isLoading() {
        // No ad object or no status counts as not loading.
        if (interstitialAd != null && interstitialAd.checkAdStatus() != null) {
            return interstitialAd.checkAdStatus().isLoading();
        }
        return false;
    }

    /**
     * Each call drops the previous ATInterstitial and its listener. The values captured here
     * belong to this load only. If construction or load throws, the error is logged and no
     * callback fires.
     */
    private static void initInterstitialAd(final Activity activity, final int sceneType, final String adPlacementId, final String adType, final InterstitialCallback interstitialCallback) {
        try {
            interstitialAd = new ATInterstitial(activity, adPlacementId);
            interstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // Setting the time together with the flag starts the 30 minute window at this
                    // success.
                    setLoaded(true);
                    setLoadTime(System.currentTimeMillis());

                    // sceneType 0 is reported with "4" and every other scene with "3", and all the
                    // reports below follow this split.
                    if (sceneType == 0) {
                        AdLogger.reportAdEvent(BaseApplication.getAppContext(), sceneType + "", "A5", "4", adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdLogger.reportAdEvent(BaseApplication.getAppContext(), sceneType + "", "A5", "3", adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    }

                    if (interstitialCallback != null) {
                        interstitialCallback.onLoaded();
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // With loaded cleared, the next loadAd starts a new request straight away.
                    setLoaded(false);

                    if (sceneType == 0) {
                        AdLogger.reportAdError(BaseApplication.getAppContext(), sceneType + "", "A4", "4", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdLogger.reportAdError(BaseApplication.getAppContext(), sceneType + "", "A4", "3", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    }

                    if (interstitialCallback != null) {
                        interstitialCallback.onLoadFailed(adError);
                    }
                }

                @Override
                public void onInterstitialAdClicked(final ATAdInfo adInfo) {
                    // Cleared before the task is queued, so isValid is false even while the click
                    // is still being reported.
                    setLoaded(false);

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The show ID doubles as a preferences key marking that a click
                                // was counted, so only the first click per impression goes
                                // further. A null adInfo or an empty show ID skips the task.
                                if (adInfo != null && !TextUtils.isEmpty(adInfo.getShowId()) && !PrefsUtils.getBoolean(BaseApplication.getAppContext(), adInfo.getShowId(), false)) {
                                    if (sceneType == 0) {
                                        AdLogger.reportAdInfo(BaseApplication.getAppContext(), sceneType + "", "A3", "4", adInfo, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                    } else {
                                        AdLogger.reportAdInfo(BaseApplication.getAppContext(), sceneType + "", "A3", "3", adInfo, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                    }

                                    if (getListener() != null) {
                                        getListener().onAdClicked(adInfo);
                                    }

                                    // The mark is written after the report and listener call. If
                                    // either throws, the catch skips the mark and points, and the
                                    // same impression can be counted on a later click.
                                    PrefsUtils.putBoolean(BaseApplication.getAppContext(), adInfo.getShowId(), true);

                                    // reward integral points once per impression
                                    int integral = PrefsUtils.getInt(BaseApplication.getAppContext(), "userintegral", 0);
                                    // Example: a total of 50 becomes 65 on the first click, and
                                    // further clicks with that show ID leave it at 65.
                                    PrefsUtils.putInt(BaseApplication.getAppContext(), "userintegral", integral + 15);
                                }
                            } catch (Exception e) {
                                ErrorLogger.log(e, VideoInterstitialAd.class.getSimpleName() + "-onInterstitialAdClicked");
                            }
                        }
                    };
                    // If there is no executor, the task never runs and the click is neither
                    // reported nor rewarded.
                    if (getExecutor() != null) {
                        getExecutor().execute(runnable);
                    }
                }

                @Override
                public void onInterstitialAdShow(final ATAdInfo adInfo) {
                    // Cleared so isReady no longer offers an ad that has already been shown.
                    setLoaded(false);

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A null adInfo skips the report, the listener call and the points
                                // for this show.
                                if (adInfo != null) {
                                    if (sceneType == 0) {
                                        AdLogger.reportAdInfo(BaseApplication.getAppContext(), sceneType + "", "A2", "4", adInfo, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                    } else {
                                        AdLogger.reportAdInfo(BaseApplication.getAppContext(), sceneType + "", "A2", "3", adInfo, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                                    }

                                    if (getListener() != null) {
                                        getListener().onAdShow(adInfo);
                                    }

                                    // reward integral points for the impression
                                    int integral = PrefsUtils.getInt(BaseApplication.getAppContext(), "userintegral", 0);
                                    // Shows have no per-impression guard: each one adds 5, so 65
                                    // becomes 70.
                                    PrefsUtils.putInt(BaseApplication.getAppContext(), "userintegral", integral + 5);
                                }

                            } catch (Exception e) {
                                ErrorLogger.log(e, VideoInterstitialAd.class.getSimpleName() + "-onInterstitialAdShow");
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
                    // Only reported. loaded keeps its value and no listener hears of the error.
                    if (sceneType == 0) {
                        AdLogger.reportAdError(BaseApplication.getAppContext(), sceneType + "", "A6", "4", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    } else {
                        AdLogger.reportAdError(BaseApplication.getAppContext(), sceneType + "", "A6", "3", adError, adType, "YOUR_VIDEO_INTERSTITIAL_PLACEMENT_ID");
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // Runs directly on the SDK callback thread, so onAdClosed can reach the
                    // listener before queued show or click tasks complete.
                    setLoaded(false);

                    if (getListener() != null) {
                        getListener().onAdClosed(atAdInfo);
                    }
                }
            });
            // Asynchronous; the outcome comes back through onInterstitialAdLoaded or
            // onInterstitialAdLoadFail.
            interstitialAd.load();
        } catch (Exception e) {
            ErrorLogger.log(e, VideoInterstitialAd.class.getSimpleName() + "-initInterstitialAD");
        }
    }

    public static void loadAd(Activity activity, int sceneType, String adPlacementId, String adType, InterstitialCallback interstitialCallback) {
        // Does nothing while the current ad is still valid, and interstitialCallback is then never
        // called, so callers must check isValid rather than wait for onLoaded.
        if (!isValid()) {
            initInterstitialAd(activity, sceneType, adPlacementId, adType, interstitialCallback);
        }
    }

    public static void showAd(Activity activity, int sceneType, InterstitialShowListener showListener) {
        if (activity != null) {
            // Replaced even if no ad is ready, so this listener receives any later events.
            listener = showListener;

            if (interstitialAd != null) {
                try {
                    // When the SDK has no ready ad, nothing is shown and the caller gets no
                    // notice.
                    if (interstitialAd.isAdReady()) {
                        interstitialAd.show(activity);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, VideoInterstitialAd.class.getSimpleName() + "-showAD");
                }
            }
        }
    }
}
