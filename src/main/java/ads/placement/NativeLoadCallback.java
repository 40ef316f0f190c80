/*
 * A native load ends either in onLoaded or in onLoadFailed, which carries the SDK's error code and
 * description.
 */
package ads.placement;

import com.anythink.core.api.AdError;

/**
 * Told how a native ad load ended.
 */
public interface NativeLoadCallback {
    void onLoaded();

    void onLoadFailed(AdError adError);
}
