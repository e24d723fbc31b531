package com.openmediation.sdk.banner;

/**
 * Stand-in for the OpenMediation SDK's banner size, in dp.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
