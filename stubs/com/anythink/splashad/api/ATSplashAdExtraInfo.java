// Stand-in for the ad SDK, which no registry here serves: written from its callers in ads.placement.
package com.anythink.splashad.api;

/**
 * This class is empty here, while the SDK's class tells how the splash was closed.
 */
public class ATSplashAdExtraInfo {
}
