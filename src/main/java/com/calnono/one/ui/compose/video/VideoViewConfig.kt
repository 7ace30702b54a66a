/*
 * Holds the settings for one video view as an immutable, serializable value: the video URI,
 * controller and looping flags, timing values, button and seek bar visibility, full-screen state
 * and a current position.
 */
package com.calnono.one.ui.compose.video

import java.io.Serializable

/**
 * Every property except videoUri has a default, so a config can be built from the URI alone.
 */
data class VideoViewConfig(
    val videoUri: String,
    val showController: Boolean = true,
    val isLooping: Boolean = true,
    val timeToFadeOutController: Long = 2000,
    val timeToRefreshSeekBar: Long = 350,
    val timeToBackward: Int = 10_000,
    val timeToForward: Int = 10_000,
    val showFullScreen: Boolean = false,
    val showReset: Boolean = false,
    val showBackwards: Boolean = false,
    val showForwards: Boolean = false,
    val showSeekBar: Boolean = true,
    val isFullScreen: Boolean = false,
    val currentPosition: Float = 0f
) : Serializable
