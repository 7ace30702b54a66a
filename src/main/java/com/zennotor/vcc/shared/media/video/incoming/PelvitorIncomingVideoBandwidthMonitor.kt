package com.zennotor.vcc.shared.media.video.incoming

private const val INITIAL_BANDWIDTH : Long = 600
private const val INITIAL_TICK_VALUE : Long = 60
private const val TICK_TIMER_DELAY : Long = 0
/**
 * The tick timer starts at once and fires every second.
 */
private const val TICK_TIMER_PERIOD = 1000L
