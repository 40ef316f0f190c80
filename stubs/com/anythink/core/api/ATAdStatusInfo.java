// Stand-in for the ad SDK, which no registry here serves: written from its callers in ads.placement.
package com.anythink.core.api;

public class ATAdStatusInfo {
    boolean loading;

    public boolean isLoading() {
        return loading;
    }
}
