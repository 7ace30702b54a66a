/*
 * Holds the switch that turns Falcon's debug logging on or off.
 */
package com.zennotor.vcc.android.feature.screensharing;

public final class ScreenSharingConfig {
    public static final Boolean DEBUG = Boolean.FALSE;
}
