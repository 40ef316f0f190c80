/*
 * Runs the full interstitial cycle for the image and video formats through AdDispatcher, and
 * checks that refused loads reach the caller. runJobs is the shared script: load, a repeated load,
 * show, two clicks, close, then a show with nothing loaded. After each step it asserts the
 * callback sequence, the points, and the count of each report at the format's position.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.function.BiConsumer;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly set-up
     * activity, whose window the ad view is looked up in.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void imageInterstitialLoadsShowsClicksAndCloses() throws Exception {
        runJobs("img", "4", 0, (scene, recorder) -> AdDispatcher.loadImageInterstitial(activity, scene, recorder),
                (scene, recorder) -> AdDispatcher.showImageInterstitial(activity, scene, recorder));
    }

    @Test
    public void videoInterstitialLoadsShowsClicksAndCloses() throws Exception {
        runJobs("video", "3", 2, (scene, recorder) -> AdDispatcher.loadVideoInterstitial(activity, scene, recorder),
                (scene, recorder) -> AdDispatcher.showVideoInterstitial(activity, scene, recorder));
    }

    private void runJobs(String key, String position, int scene, BiConsumer<Integer, AdRecorder> load,
                         BiConsumer<Integer, AdRecorder> show) throws Exception {
        AdRecorder recorder = new AdRecorder();
        load.accept(scene, recorder);
        assertTrue(AdDispatcher.isLoading(key));
        // The load answer arrives on the main looper, so the key counts as loading until idle()
        // delivers it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded"), recorder.events);
        assertTrue(AdDispatcher.isReady(key));
        assertFalse(AdDispatcher.isLoading(key));
        // Exactly one A5 report at this format's position after a successful load.
        assertEquals(1, reports("A5", position));

        load.accept(scene, recorder);
        assertFalse("a valid ad starts no new request", AdDispatcher.isLoading(key));

        // Points are read after loading, so only the show and click changes are measured.
        int points = points();
        show.accept(scene, recorder);
        // Show work runs on the shared executor, so the test waits for it before asserting events
        // and points.
        drain();
        assertEquals(Arrays.asList("loaded", "show"), recorder.events);
        // A show adds 5 points; the click below adds 15 more, for 20 in all.
        assertEquals(points + 5, points());
        assertEquals(1, reports("A2", position));
        // The shown ad is used up, so the key is no longer ready.
        assertFalse(AdDispatcher.isReady(key));
        View close = findText(activity.getWindow().getDecorView(), "Close");
        assertNotNull(close);

        // The "Close" control sits directly on the ad view, so its parent is the clickable ad.
        View ad = (View) close.getParent();
        ad.performClick();
        drain();
        // A second click on the same show is not recorded again. The test expects one click event,
        // 20 points in total and one A3 report.
        ad.performClick();
        drain();
        assertEquals(Arrays.asList("loaded", "show", "click"), recorder.events);
        assertEquals(points + 20, points());
        assertEquals(1, reports("A3", position));

        // Close is delivered during the click itself, without a drain, and takes the ad off the
        // window.
        close.performClick();
        assertEquals(Arrays.asList("loaded", "show", "click", "close"), recorder.events);
        // The show (infos index 0) and the close (index 2) must carry the same ATAdInfo object.
        assertSame(recorder.infos.get(0), recorder.infos.get(2));
        assertNull(findText(activity.getWindow().getDecorView(), "Close"));

        // With the ad used up, a further show must add neither an event nor a view.
        show.accept(scene, recorder);
        drain();
        assertEquals("nothing loaded, nothing shown", 4, recorder.events.size());
        assertNull(findText(activity.getWindow().getDecorView(), "Close"));
    }

    @Test
    public void refusedLoadsReachTheCallback() {
        AdRecorder image = new AdRecorder();
        ImageInterstitialAd.loadAd(activity, 0, "", AdDispatcher.INTERSTITIAL_TYPE, image);
        AdRecorder video = new AdRecorder();
        VideoInterstitialAd.loadAd(activity, 1, "", AdDispatcher.INTERSTITIAL_TYPE, video);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("failed"), image.events);
        assertNotNull(image.error.getCode());
        assertEquals(Arrays.asList("failed"), video.events);
        assertEquals(1, reports("A4", "4"));
        assertEquals(1, reports("A4", "3"));
        assertFalse(AdDispatcher.isReady("img"));
    }

    @Test
    public void unlistedSceneKeyIsNeitherReadyNorLoading() {
        // A key AdDispatcher does not list answers false to both queries instead of throwing.
        assertFalse(AdDispatcher.isReady("banner"));
        assertFalse(AdDispatcher.isLoading("banner"));
    }
}
