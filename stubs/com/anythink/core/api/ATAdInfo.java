// Stand-in for the ad SDK, which no registry here serves: written from its callers in ads.placement.
package com.anythink.core.api;

import java.util.UUID;

/**
 * One show of an ad. Its impression, click and close events carry the same object.
 */
public class ATAdInfo {
    private final String showId = UUID.randomUUID().toString();

    public String getShowId() {
        return showId;
    }
}
