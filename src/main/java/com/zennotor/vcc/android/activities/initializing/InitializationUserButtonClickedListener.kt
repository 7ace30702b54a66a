/*
 * Receives clicks on the camera, microphone and speaker buttons.
 */
package com.zennotor.vcc.android.activities.initializing

interface InitializationUserButtonClickedListener {

	fun onCameraButtonClicked()

	fun onMicrophoneButtonClicked()

	fun onSpeakerButtonClicked()

}
