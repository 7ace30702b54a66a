/*
 * Callbacks for video start, stop and initialization, recording cancellation or error, and
 * speakerphone or screen-sharing toggles.
 */
package com.zennotor.vcc.android.feature.interactionView.video

interface VideoCallbacks {
    fun onVideoStarted()

    fun onVideoStopped()

    fun onVideoInitialized()

    fun onRecordingCancelled()

    fun onRecordingError()

    fun onSpeakerphoneToggled()

    fun onScreenSharingToggled()
}
