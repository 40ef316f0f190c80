// Stand-in for the ad SDK, which no registry here serves: written from its callers in ads.placement.
package com.anythink.core.api;

/**
 * Why a load failed: a code and a description.
 */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
