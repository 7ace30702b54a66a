package com.zennotor.vcc.android.feature.interactionView.video

/**
 * Whether the client's screen is being shared, for the video view's screen-sharing button.
 */
data class ScreenSharingState(val isRunning: Boolean) : VideoView2
