package com.zennotor.vcc.android.feature.interactionView.video.model

/**
 * Indicates whether the toggle button click came from microphone or camera.
 */
enum class ToggleButtonSource {
    /** Microphone button was clicked */
    Microphone,

    /** Camera button was clicked */
    Camera
}
