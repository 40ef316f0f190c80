/*
 * Loads, caches and shows one full-screen splash ad through the ATSplashAd SDK, keeping the ad,
 * its loaded flag, its load time and the show callback in static fields shared by every caller. A
 * caller first runs requestSplashAd (or loadSplashAd), whose listener fills in the loaded state
 * and reports events, then calls showSplashAd, which registers the show callback and displays the
 * ad. Load results go to the SplashLoadCallback passed to the load call, while show, click and
 * dismiss events go to whichever SplashShowCallback was registered last.
 */
package ads.placement;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.ss.clean.base.BaseApplication;

import app.cleaner.core.log.ErrorLogger;
import app.cleaner.core.report.AdLogger;
import app.cleaner.core.report.ThreadPoolManager;
import app.cleaner.core.util.DisplayUtils;
import app.cleaner.core.util.PrefsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class SplashAdManager {
    /**
     * Holds only the most recent ad object, so every status check and show call refers to the
     * latest load.
     */
    private static ATSplashAd splashAd = null;
    /**
     * Set true only by onAdLoaded; each show, click, dismiss, timeout or load error clears it, so
     * a shown ad is never counted as still valid.
     */
    private static boolean adLoaded = false;
    /**
     * Registered by showSplashAd and read through getCallback by the show, click and dismiss
     * listener methods.
     */
    private static SplashShowCallback callback = null;

    /**
     * Stays 0 until the first successful load, so isAdValid reports false before then because the
     * elapsed time is far over the limit.
     */
    private static long loadTime = 0;

    /**
     * Fetched once when the class is initialised; the click and show work runs on it instead of
     * the calling thread.
     */
    private static ExecutorService executor = ThreadPoolManager.getInstance().getExecutor();

    /**
     * Returns the value it just stored.
     */
    public static boolean setAdLoaded(boolean adLoaded) {
        return SplashAdManager.adLoaded = adLoaded;
    }

    public static long setLoadTime(long loadTime) {
        return SplashAdManager.loadTime = loadTime;
    }

    public static SplashShowCallback getCallback() {
        return callback;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    // 返回已加载的广告是否仍在30分钟有效期内
    public static boolean isAdValid() {
        // 1,800,000 ms is 30 × 60 × 1000. An ad loaded at time T is still valid at T+1,800,000 ms
        // (the check uses <=) and expires at T+1,800,001.
        long expirationTime = 1800000;
        if (System.currentTimeMillis() - loadTime <= expirationTime) {
            return adLoaded;
        } else {
            return false;
        }
    }

    // 判断是否正在加载广告
    public static boolean isAdLoading() {
        // Returns false when no ad exists yet or the SDK reports no status.
        if (splashAd != null && splashAd.checkAdStatus() != null) {
            return splashAd.checkAdStatus().isLoading();
        }
        return false;
    }

    /**
     * Each call replaces the single static splashAd, so only the latest request can be checked or
     * shown. Any failure while building or loading goes to ErrorLogger instead of the caller.
     */
    public static void loadSplashAd(final Context context, final int sceneType, String placementId, final String adType, final SplashLoadCallback callback) {
        try {
            //广告事件回调
            splashAd = new ATSplashAd(context, placementId, new ATSplashAdListener() {
                @Override
                public void onAdClick(final ATAdInfo adInfo) {
                    setAdLoaded(false);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Uses the show id as a preference key so that only the first
                                // click on a given impression is reported and rewarded. Later
                                // clicks with the same id skip the whole block, and so do clicks
                                // with an empty id.
                                if (context != null && adInfo != null && !TextUtils.isEmpty(adInfo.getShowId()) && !PrefsUtils.getBoolean(context, adInfo.getShowId(), false)) {
                                    AdLogger.reportAdInfo(BaseApplication.getAppContext(), sceneType + "", "A3", "4", adInfo, adType, "YOUR_SPLASH_PLACEMENT_ID");
                                    if (getCallback() != null) {
                                        getCallback().onClick(adInfo);
                                    }
                                    PrefsUtils.putBoolean(context, adInfo.getShowId(), true);
                                    // Adds 10 to the stored count on each first click, for example
                                    // 20 becomes 30.
                                    int userIntegral = PrefsUtils.getInt(context, "userintegral", 0);
                                    PrefsUtils.putInt(context, "userintegral", userIntegral + 10);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // When there is no executor, the runnable is dropped, so neither the click
                    // report nor the reward happens.
                    if (getExecutor() != null) {
                        getExecutor().execute(runnable);
                    }
                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    setAdLoaded(false);
                    if (getCallback() != null) {
                        getCallback().onDismiss(atAdInfo);
                    }
                }

                @Override
                public void onAdLoadTimeout() {
                    setAdLoaded(false);
                    AdLogger.reportAdEvent(BaseApplication.getAppContext(), sceneType + "", "A4", "4", adType, "YOUR_SPLASH_PLACEMENT_ID");
                    // Here callback is the SplashLoadCallback parameter, which hides the static
                    // show callback field, so timeouts reach the caller of the load.
                    if (callback != null) {
                        callback.onTimeout();
                    }
                }

                @Override
                public void onAdLoaded(boolean isTimeout) {
                    setAdLoaded(true);
                    // Starts the 30-minute window checked by isAdValid.
                    setLoadTime(System.currentTimeMillis());
                    AdLogger.reportAdEvent(BaseApplication.getAppContext(), sceneType + "", "A5", "4", adType, "YOUR_SPLASH_PLACEMENT_ID");
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }

                @Override
                public void onAdShow(final ATAdInfo adInfo) {
                    // Reporting and the show callback run later on the executor, but the loaded
                    // flag is cleared at once, so a request made right away starts a fresh load.
                    setAdLoaded(false);
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AdLogger.reportAdInfo(BaseApplication.getAppContext(), sceneType + "", "A2", "4", adInfo, adType, "YOUR_SPLASH_PLACEMENT_ID");
                                if (getCallback() != null) {
                                    getCallback().onShow(adInfo);
                                }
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
                public void onNoAdError(AdError adError) {
                    setAdLoaded(false);
                    AdLogger.reportAdError(BaseApplication.getAppContext(), sceneType + "", "A4", "4", adError, adType, "YOUR_SPLASH_PLACEMENT_ID");
                    if (callback != null) {
                        callback.onLoadFailed(adError);
                    }
                }
            }, 10000, "");//最大超时时间10s



            //设置开屏Layout的LayoutParams
            final ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Sizes the ad to the full physical screen in pixels.
            try {
                layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = context.getResources().getDisplayMetrics().heightPixels;
            } catch (Exception e) {
                // If reading the display metrics throws, the code falls back to 1080×1920 dp
                // converted to pixels.
                layoutParams.width = DisplayUtils.dp2px(context, 1080);
                layoutParams.height = DisplayUtils.dp2px(context, 1920);
            }

            Map<String, Object> map = new HashMap<>();
            map.put("key_width", layoutParams.width);
            map.put("key_height", layoutParams.height);
            map.put("ad_click_confirm_status", true);

            // Must come before loadAd so the SDK receives the size and confirm options for this
            // request.
            splashAd.setLocalExtra(map);

            splashAd.loadAd();
        } catch (Exception e) {
            ErrorLogger.log(e, SplashAdManager.class.getSimpleName() + "-initATSplashAd");
        }
    }

    public static void requestSplashAd(final Context context, final int sceneType, String placementId, final String adType, final SplashLoadCallback callback) {
        // Loads a new ad only when isAdValid() reports no ad loaded within the last 30 minutes,
        // so a still-valid ad is not replaced.
        if (!isAdValid()) {
            // Nothing else blocks the call, so a request made while an earlier load is still
            // pending starts another load and replaces splashAd.
            loadSplashAd(context, sceneType, placementId, adType, callback);
        }
    }

    public static void showSplashAd(Activity activity, int sceneType, FrameLayout container, SplashShowCallback callback) {
        if (activity == null) {
            return;
        }
        // Stored even when no ad is ready, so a later show of the current ad reports to this
        // callback. A null activity returns before this point and leaves the previous callback in
        // place.
        SplashAdManager.callback = callback;
        // If the ad is not ready, the method returns without calling any callback, so the caller
        // must handle the case where nothing is shown.
        if (splashAd != null && splashAd.isAdReady()) {
            try {
                splashAd.show(activity, container);
            } catch (Exception e) {
                ErrorLogger.log(e, SplashAdManager.class.getSimpleName() + "-showAD");
            }
        }
    }
}
