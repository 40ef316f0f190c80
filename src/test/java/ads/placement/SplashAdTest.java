/*
 * Takes a splash ad through load, a show without an activity, a show into a container, two clicks
 * and skip. It also checks that an empty placement id fails through the load callback with a
 * report.
 */
package ads.placement;

import static ads.placement.AdRecorder.drain;
import static ads.placement.AdRecorder.findText;
import static ads.placement.AdRecorder.points;
import static ads.placement.AdRecorder.reports;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void splashLoadsShowsClicksAndIsSkipped() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        AdRecorder recorder = new AdRecorder();
        AdDispatcher.loadSplash(activity, 0, recorder);
        // The answer is pending on the main looper, so "kp" counts as loading until idle().
        assertTrue(AdDispatcher.isLoading("kp"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), recorder.events);
        assertTrue(AdDispatcher.isReady("kp"));
        assertEquals(1, reports("A5", "4"));
        AdDispatcher.loadSplash(activity, 0, recorder);
        assertFalse("a valid ad starts no new request", AdDispatcher.isLoading("kp"));

        // With a null activity the show adds no view and fires no event. The ad stays ready, so
        // the next show still works.
        AdDispatcher.showSplash(null, 0, container, recorder);
        assertEquals(0, container.getChildCount());

        int points = points(activity);
        AdDispatcher.showSplash(activity, 0, container, recorder);
        drain();
        // The splash view is added directly as the container's only child.
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("loaded", "show"), recorder.events);
        assertEquals(1, reports("A2", "4"));

        View ad = container.getChildAt(0);
        ad.performClick();
        drain();
        ad.performClick();
        drain();
        assertEquals(Arrays.asList("loaded", "show", "click"), recorder.events);
        // The show and the one counted click add 10 points together; the second click changes
        // nothing.
        assertEquals(points + 10, points(activity));
        assertEquals(1, reports("A3", "4"));

        View skip = findText(ad, "Skip");
        assertNotNull(skip);
        // Skip removes the splash view and reports close during the click itself.
        skip.performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("loaded", "show", "click", "close"), recorder.events);
    }

    @Test
    public void refusedLoadReachesTheCallback() {
        AdRecorder recorder = new AdRecorder();
        // An empty placement id fails with an error code and exactly one A4 report at position
        // "4".
        SplashAdManager.loadSplashAd(activity, 0, "", AdDispatcher.SPLASH_TYPE, recorder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed"), recorder.events);
        assertNotNull(recorder.error.getCode());
        assertEquals(1, reports("A4", "4"));
    }
}
