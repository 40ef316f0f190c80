/*
 * Test double that implements every load and show callback of the ad module. Each answer is
 * written into events, and show, click and close are paired with their ATAdInfo in infos. A test
 * can then assert the exact sequence and check that one show's events share one info object. The
 * static helpers wait for executor work, read the stored points, count AdLogger lines captured by
 * Robolectric's ShadowLog, and find a view by its text.
 */
package ads.placement;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.ss.clean.base.BaseApplication;

import app.cleaner.core.report.ThreadPoolManager;
import app.cleaner.core.util.PrefsUtils;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Records what the ad module tells a caller, in order, and reads what it reports and stores.
 */
class AdRecorder implements InterstitialCallback, InterstitialShowListener, NativeLoadCallback,
        NativeShowCallback, SplashLoadCallback, SplashShowCallback {
    /**
     * Thread-safe lists, because show and click are recorded on the executor thread while the test
     * reads them on its own thread.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    final List<ATAdInfo> infos = new CopyOnWriteArrayList<>();
    /**
     * volatile for the same reason; it holds the error of the last failed load.
     */
    volatile AdError error;

    /**
     * Only show, click and close go into infos. So infos index 0 is the first show, even though
     * events index 0 is "loaded".
     */
    private void add(String event, ATAdInfo adInfo) {
        events.add(event);
        infos.add(adInfo);
    }

    @Override public void onLoaded() { events.add("loaded"); }
    @Override public void onLoadFailed(AdError adError) { error = adError; events.add("failed"); }
    @Override public void onTimeout() { events.add("timeout"); }
    @Override public void onAdShow(ATAdInfo adInfo) { add("show", adInfo); }
    @Override public void onAdClicked(ATAdInfo adInfo) { add("click", adInfo); }
    @Override public void onAdClosed(ATAdInfo adInfo) { add("close", adInfo); }
    /**
     * The splash names map to the same words as the other formats, so every test asserts "show",
     * "click" and "close".
     */
    @Override public void onShow(ATAdInfo adInfo) { add("show", adInfo); }
    @Override public void onClick(ATAdInfo adInfo) { add("click", adInfo); }
    @Override public void onDismiss(ATAdInfo adInfo) { add("close", adInfo); }

    /** Waits until the show and click work handed to the shared executor so far has run. */
    static void drain() throws Exception {
        // The executor has one thread, so once this empty task finishes, every task queued before
        // it has run. get throws TimeoutException if that takes more than 10 seconds.
        ThreadPoolManager.getInstance().getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    static int points(Context context) {
        return PrefsUtils.getInt(context, "userintegral", 0);
    }

    /**
     * Relies on BaseApplication having stored its context, which happens when Robolectric creates
     * the application before each test.
     */
    static int points() {
        return points(BaseApplication.getAppContext());
    }

    /** How many reports of this event at this position were logged. */
    static long reports(String event, String position) {
        // Only INFO lines under the AdLogger tag count. The trailing space in each match ends the
        // field, so position "4" does not also count "40".
        return ShadowLog.getLogsForTag("AdLogger").stream()
                .filter(item -> item.type == Log.INFO && item.msg.contains("event=" + event + " ") && item.msg.contains("position=" + position + " "))
                .count();
    }

    /**
     * Depth-first search that returns the first TextView whose text has exactly these characters,
     * or null when no view in the tree matches.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
