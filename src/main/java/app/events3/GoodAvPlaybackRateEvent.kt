package app.events3

/**
 * Published when the audio/video playback rate goes back up to a good level.
 */
class GoodAvPlaybackRateEvent
