/*
 * Declares a subtype of VideoView2 with no members of its own, which UpdateTimerAction implements
 * so that it can be handled as a TimerEvent.
 */
package com.zennotor.vcc.android.feature.interactionView.video

interface TimerEvent : VideoView2 {
}
