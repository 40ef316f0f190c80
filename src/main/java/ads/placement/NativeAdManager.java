/*
 * Loads and shows one native ad at a time using static state. loadAd builds a close button, a view
 * binder and an ATNative loader, then sends a request with size extras; the loader's listener
 * records whether an ad is loaded and when. showAd takes the loader's current ad, moves the single
 * shared adView into the caller's container, and destroys the ad shown before. It then wires event
 * and dislike listeners, renders into adView and appends the close button. Load results go to the
 * load callback; show, click and close go to the show callback through NativeEventListener and the
 * dislike listener.
 */
package ads.placement;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.ss.clean.R;

import app.cleaner.core.report.AdLogger;
import app.cleaner.core.report.ThreadPoolManager;
import app.cleaner.core.log.ErrorLogger;
import app.cleaner.core.util.DisplayUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class NativeAdManager {
    /**
     * Rebuilt on each load and used by showAd both to render and to supply the clickable views, so
     * a load must have run before any show.
     */
    private static NativeViewBinder viewBinder;
    private static ATNative nativeAdLoader;
    /**
     * The ad currently bound to adView. It is kept so the next showAd can destroy it before
     * binding a new one.
     */
    private static NativeAd nativeAdData;
    /**
     * Created once and reused from then on. Only its parent and its children change between shows.
     */
    private static ATNativeAdView adView;
    private static ImageView closeView;
    private static boolean loaded;
    private static int screenWidth;
    /**
     * showAd uses this as adView's height in the container, and the request extras use it as the
     * square side.
     */
    private static int adWidth;
    private static int adHeight;
    private static long loadTime;
    private static ExecutorService executor = ThreadPoolManager.getInstance().getExecutor();

    public static boolean setLoaded(boolean loaded) {
        NativeAdManager.loaded = loaded;
        return loaded;
    }

    public static long setLoadTime(long time) {
        NativeAdManager.loadTime = time;
        return time;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    // a loaded ad is treated as usable for 30 minutes
    public static boolean isValid() {
        // loadTime starts at 0, so a manager that has never loaded is invalid. In this class
        // loaded is cleared only by a load failure, so a successful load stays valid for the full
        // 30 minutes and loadAd sends no new request in that time.
        if ((System.currentTimeMillis() - NativeAdManager.loadTime) > 30 * 60 * 1000) {
            return false;
        }
        return NativeAdManager.loaded;
    }

    public static boolean isLoading() {
        // A loader that was never created, or that has no status, reads as not loading.
        if (nativeAdLoader != null && nativeAdLoader.checkAdStatus() != null) {
            return nativeAdLoader.checkAdStatus().isLoading();
        }
        return false;
    }

    /**
     * Builds a square image view whose side, padding and margins come from DisplayUtils.dp2px of
     * 30, 5 and 2, pinned to the top-right of a FrameLayout parent. If anything throws, the error
     * is logged and closeView may be left only partly set up.
     */
    private static void initCloseView(Context context) {
        try {
            closeView = new ImageView(context);
            closeView.setImageResource(R.drawable.ad_close);

            int padding = DisplayUtils.dp2px(context, 5);
            closeView.setPadding(padding, padding, padding, padding);
            int size = DisplayUtils.dp2px(context, 30);
            int margin = DisplayUtils.dp2px(context, 2);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.topMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            closeView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            ErrorLogger.log(e, NativeAdManager.class.getSimpleName() + "-initCloseView");
        }
    }

    private static void initNativeAd(final Context context, final int sceneType, String adPlacementId, final String adType, final NativeLoadCallback callback) {
        // The close view is built first because the binder below takes it. Both build views that
        // go into the shared adView, so like adView they take the application context.
        initCloseView(context.getApplicationContext());

        try {
            viewBinder = new NativeViewBinder(context.getApplicationContext());
            viewBinder.setCloseView(closeView);

            // The listener only records state and reports. The ad itself stays inside the loader
            // until showAd calls getNativeAd.
            nativeAdLoader = new ATNative(context, adPlacementId, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    setLoaded(true);
                    setLoadTime(System.currentTimeMillis());

                    // sceneType 0 is reported with "4" and any other scene with "3".
                    if (sceneType == 0) {
                        AdLogger.reportAdEvent(context, sceneType + "", "A5", "4", adType, "YOUR_NATIVE_PLACEMENT_ID");
                    } else {
                        AdLogger.reportAdEvent(context, sceneType + "", "A5", "3", adType, "YOUR_NATIVE_PLACEMENT_ID");
                    }

                    if (callback != null) {
                        callback.onLoaded();
                    }
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    // Clearing loaded lets the next loadAd try again straight away.
                    setLoaded(false);

                    if (sceneType == 0) {
                        AdLogger.reportAdError(context, sceneType + "", "A4", "4", adError, adType, "YOUR_NATIVE_PLACEMENT_ID");
                    } else {
                        AdLogger.reportAdError(context, sceneType + "", "A4", "3", adError, adType, "YOUR_NATIVE_PLACEMENT_ID");
                    }

                    if (callback != null) {
                        callback.onLoadFailed(adError);
                    }
                }
            });

            // adView is created once and moved between containers, so it takes the application
            // context and keeps no caller's activity.
            if (adView == null) {
                adView = new ATNativeAdView(context.getApplicationContext());
            }

            // adWidth is DisplayUtils.dp2px of 360. screenWidth comes from the display metrics,
            // with dp2px of 1080 as the fallback if reading them throws.
            adWidth = DisplayUtils.dp2px(context, 360);
            try {
                DisplayMetrics metric = context.getResources().getDisplayMetrics();
                screenWidth = metric.widthPixels;
            } catch (Exception e) {
                screenWidth = DisplayUtils.dp2px(context, 1080);
            }
            // The height equals adWidth, so the requested slot is screenWidth wide and adWidth
            // high.
            adHeight = adWidth;

            Map<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", screenWidth);
            localMap.put("key_height", adHeight);
            // Set before makeAdRequest so this request is sent with them.
            nativeAdLoader.setLocalExtra(localMap);

            nativeAdLoader.makeAdRequest();
        } catch (Exception e) {
            // Errors are logged, loaded keeps its earlier value, and no callback fires.
            ErrorLogger.log(e, NativeAdManager.class.getSimpleName() + "-initNativeAd");
        }
    }

    public static void loadAd(Context context, int sceneType, String adPlacementId, String adType, NativeLoadCallback callback) {
        // Does nothing while a loaded ad is still within its window, and the callback is not
        // invoked in that case.
        if (!isValid()) {
            initNativeAd(context, sceneType, adPlacementId, adType, callback);
        }
    }

    public static void showAd(final Context context, final int sceneType, final FrameLayout adContainer, final String adType, final NativeShowCallback callback) {
        try {
            if (nativeAdLoader != null) {
                // If the loader has no ad to give, the method returns without touching the
                // container or calling the callback.
                NativeAd nativeAd = nativeAdLoader.getNativeAd();

                if (nativeAd != null) {
                    if (adView != null) {
                        // Clearing adView also detaches the shared closeView, which Android
                        // requires before closeView is added to adView again below.
                        adView.removeAllViews();

                        if (adView.getParent() == null) {
                            try {
                                // The width is the screen width in pixels and the height is
                                // adWidth. If reading the display throws, dp2px of 1080 is used
                                // for the width.
                                adContainer.addView(adView, new FrameLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, adWidth));
                            } catch (Exception e) {
                                int width = DisplayUtils.dp2px(context, 1080);
                                adContainer.addView(adView, new FrameLayout.LayoutParams(width, adWidth));
                            }
                        } else {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                            // adView was just detached from whatever container held it, because a
                            // View can have only one parent.
                            adView.removeAllViews();

                            try {
                                adContainer.addView(adView, new FrameLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, adWidth));
                            } catch (Exception e) {
                                int width = DisplayUtils.dp2px(context, 1080);
                                adContainer.addView(adView, new FrameLayout.LayoutParams(width, adWidth));
                            }
                        }
                    }

                    if (nativeAdData != null) {
                        // The previous ad is destroyed before the reference moves to the new ad,
                        // which then takes over adView.
                        nativeAdData.destory();
                    }

                    nativeAdData = nativeAd;
                    // NativeEventListener carries sceneType, context, adType and callback, and the
                    // click and show tasks read these from it.
                    nativeAdData.setNativeEventListener(new NativeEventListener(sceneType, context, adType, callback));
                    nativeAdData.setDislikeCallbackListener(new ATNativeDislikeListener() {

                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            // Only the closed view is detached. adView stays the shared instance
                            // and is attached again by the next showAd.
                            if (atNativeAdView.getParent() != null) {
                                ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                                atNativeAdView.removeAllViews();
                            }

                            if (callback != null) {
                                callback.onAdClosed(atAdInfo);
                            }
                        }
                    });

                    if (adView != null) {
                        try {
                            // A render failure is only printed. The close button and prepare still
                            // run, so the ad view can appear without its content.
                            nativeAdData.renderAdView(adView, viewBinder);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Appended after rendering so it ends up as the last child of adView.
                        adView.addView(closeView);
                        adView.setVisibility(View.VISIBLE);
                        // prepare registers the binder's click views for this ad. The binder and
                        // closeView are the ones built by the last load.
                        nativeAdData.prepare(adView, viewBinder.getClickViews(), null);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e, NativeAdManager.class.getSimpleName() + "-showAD");
        }
    }
}
