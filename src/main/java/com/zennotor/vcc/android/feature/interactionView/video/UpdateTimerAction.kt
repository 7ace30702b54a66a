/*
 * A TimerEvent that holds durationS as a Long. Two instances are equal when their durationS values
 * match.
 */
package com.zennotor.vcc.android.feature.interactionView.video

data class UpdateTimerAction(val durationS: Long) : TimerEvent
