/*
 * Contract for an audio call view. Callers enable or disable its media buttons, switch speaker
 * output, toggle the microphone and chat, and attach listeners for audio events, files and
 * uploads.
 */
package com.zennotor.vcc.android.activities.audio.contract

import app.tree.factory.MediaCallbacks
import app.tree.factory.UploadFileListener
import com.zennotor.vcc.android.feature.interactionView.audio.AudioEventsListener

interface AudioView {

    fun disableMediaButtons()

    fun enableMediaButtons()

    fun changeSpeakerOutput()

    fun turnOffSpeakerphone()

    fun toggleMicrophone()

    fun toggleChat()

    var audioViewCallback: AudioEventsListener?

    var filesClickListener: MediaCallbacks?

    var uploadFileListener: UploadFileListener?
}
