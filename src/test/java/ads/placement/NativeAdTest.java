/*
 * Drives a native ad through load, show into a container, clicks, a second ad that takes over the
 * same view in another container, and close. It also checks a refused load. View sizes, points,
 * report counts and callback sequences are asserted at each step.
 */
package ads.placement;

import static ads.placement.AdRecorder.drain;
import static ads.placement.AdRecorder.findText;
import static ads.placement.AdRecorder.points;
import static ads.placement.AdRecorder.reports;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void nativeAdLoadsShowsClicksMovesAndCloses() throws Exception {
        // Two sibling containers, so the second show can be seen to move the ad view out of the
        // first.
        LinearLayout content = new LinearLayout(activity);
        FrameLayout first = new FrameLayout(activity);
        FrameLayout second = new FrameLayout(activity);
        content.addView(first);
        content.addView(second);
        activity.setContentView(content);

        AdRecorder recorder = new AdRecorder();
        AdDispatcher.loadNative(activity, 0, recorder);
        // The load answer is pending on the main looper, so "xxl" counts as loading until idle().
        assertTrue(AdDispatcher.isLoading("xxl"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), recorder.events);
        assertTrue(AdDispatcher.isReady("xxl"));
        assertEquals(1, reports("A5", "4"));
        AdDispatcher.loadNative(activity, 0, recorder);
        assertFalse("a valid ad starts no new request", AdDispatcher.isLoading("xxl"));

        int points = points(activity);
        AdDispatcher.showNative(activity, 0, first, recorder);
        drain();
        ATNativeAdView adView = (ATNativeAdView) first.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // The ad view fills the screen width and is 360 dp tall, rounded as dp2px rounds: at
        // density 2 that is 720 pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, adView.getLayoutParams().width);
        assertEquals((int) (360 * density + 0.5f), adView.getLayoutParams().height);
        View rendered = findText(adView, "Sponsored");
        assertNotNull(rendered);
        // The close control is the ad view's last child: an ImageView 30 dp wide.
        ImageView close = (ImageView) adView.getChildAt(adView.getChildCount() - 1);
        assertEquals((int) (30 * density + 0.5f), close.getLayoutParams().width);
        assertEquals(Arrays.asList("loaded", "show"), recorder.events);
        assertEquals(1, reports("A2", "4"));
        // A native show adds no points, unlike an interstitial show.
        assertEquals(points, points(activity));

        rendered.performClick();
        drain();
        // The repeated click counts once: one click event, 10 points and one A3 report.
        rendered.performClick();
        drain();
        assertEquals(Arrays.asList("loaded", "show", "click"), recorder.events);
        // The click carries the same ATAdInfo as the show.
        assertSame(recorder.infos.get(0), recorder.infos.get(1));
        assertEquals(points + 10, points(activity));
        assertEquals(1, reports("A3", "4"));

        // A second ad moves the one ad view to the new container; the first ad is destroyed and
        // its views report nothing more.
        AdRecorder again = new AdRecorder();
        AdDispatcher.loadNative(activity, 0, again);
        shadowOf(Looper.getMainLooper()).idle();
        AdDispatcher.showNative(activity, 0, second, again);
        drain();
        // The first container is left empty and the same ATNativeAdView object now sits in the
        // second one.
        assertEquals(0, first.getChildCount());
        assertSame(adView, second.getChildAt(0));
        assertEquals(Arrays.asList("loaded", "show"), again.events);
        rendered.performClick();
        drain();
        // The old recorder still holds only loaded, show and click.
        assertEquals(3, recorder.events.size());

        ((ImageView) adView.getChildAt(adView.getChildCount() - 1)).performClick();
        // Closing takes the ad view out of its container, and the close goes only to the second
        // ad's callback.
        assertNull(adView.getParent());
        assertEquals(Arrays.asList("loaded", "show", "close"), again.events);
    }

    @Test
    public void refusedLoadReachesTheCallback() {
        AdRecorder recorder = new AdRecorder();
        // Empty placement id with scene 1: the refusal arrives through the main looper with a
        // description, and A4 is reported at position "3".
        NativeAdManager.loadAd(activity, 1, "", AdDispatcher.NATIVE_TYPE, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed"), recorder.events);
        assertNotNull(recorder.error.getDesc());
        assertEquals(1, reports("A4", "3"));
    }
}
