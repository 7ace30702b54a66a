/*
 * Play or Pause for the video; switch returns the other value.
 */
package com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.compose

enum class PlaybackState {
    Play,
    Pause;

    fun switch(): PlaybackState =
        when (this) {
            Play -> Pause
            Pause -> Play
        }
}
