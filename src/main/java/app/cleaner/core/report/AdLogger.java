/*
 * Every public method ends in report, which writes one INFO line under the AdLogger tag. The
 * fields come in a fixed order, followed by an optional detail tail, and the Context arguments are
 * never read. The tests count events by matching text inside these lines.
 */
package app.cleaner.core.report;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Reports one ad event as one log line that carries every field it is given.
 */
public class AdLogger {
    private static final String TAG = "AdLogger";

    public static void reportAdEvent(Context context, String scene, String event, String position, String adType, String placementId) {
        report(scene, event, position, adType, placementId, "");
    }

    public static void reportAdError(Context context, String scene, String event, String position, AdError adError, String adType, String placementId) {
        // A null error adds nothing. Otherwise, code 2001 appends " code=2001 desc=" followed by
        // the description.
        report(scene, event, position, adType, placementId, adError == null ? "" : " code=" + adError.getCode() + " desc=" + adError.getDesc());
    }

    public static void reportAdInfo(Context context, String scene, String event, String position, ATAdInfo adInfo, String adType, String placementId) {
        // A null info adds nothing; otherwise only the show id is appended.
        report(scene, event, position, adType, placementId, adInfo == null ? "" : " showId=" + adInfo.getShowId());
    }

    private static void report(String scene, String event, String position, String adType, String placementId, String detail) {
        // A space follows each value before the next key, so matching "position=4 " cannot also
        // hit "position=40". The detail tail, when present, starts with its own space.
        Log.i(TAG, "event=" + event + " scene=" + scene + " position=" + position + " adType=" + adType + " placementId=" + placementId + detail);
    }
}
