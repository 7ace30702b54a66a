/*
 * Declares an empty final class that has no members and no behaviour.
 */
package com.zennotor.vcc.android.feature.screensharing;

public final class ScreenSharingHelper {}
