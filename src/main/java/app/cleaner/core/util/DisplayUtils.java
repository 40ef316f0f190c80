/*
 * Converts dp to whole pixels for the current display.
 */
package app.cleaner.core.util;

import android.content.Context;

public class DisplayUtils {
    /**
     * Pixels for dp on this display's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 30 dp at density 2.75 is 82.5,
        // plus 0.5 is 83.0, cast to 83.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
