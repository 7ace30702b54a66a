package com.zennotor.vcc.android;

/**
 * Resource ids (integers) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class IntegerIds {
    public static int LIVING_DEMO_ACCEPT_BUTTON_HEIGHT = com.calnono.one.pl.app.R.integer.living_demo_accept_button_height;
    public static int LIVING_DEMO_ACCEPT_BUTTON_WIDTH = com.calnono.one.pl.app.R.integer.living_demo_accept_button_width;
}
