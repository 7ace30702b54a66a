/*
 * Combines a presenter of AudioViewAction values with listener interfaces, so one implementation
 * receives events for audio output, audio focus, recording, chat, avatars and room parties, plus
 * AlreFen and BraviNo events. Its read-only properties expose the current state. Its methods are
 * no-argument commands, plus openExchangedFiles2, which takes a ShowExchangedFiles option.
 */
package com.zennotor.vcc.android.feature.interactionView.audio

import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.android.components.conference.RoomActivePartiesChangedListener
import com.zennotor.vcc.android.components.conference.RoomActivePartiesInitializedListener
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.shared.interaction.avatars.AvatarChangedListener
import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import app.audio2.AudioFocusManager
import app.audio.listener.AudioRecordingListener
import alrefen.AlreFenListener
import mvp.Presenter
import app.bravino.BraviNoStateListener

/**
 * Contract of the audio interaction interactor.
 */
interface AudioInteractionView :
    Presenter<AudioViewAction>,
    AudioOutputController.OutputChangeListener,
    AudioFocusManager.FocusListener,
    AudioRecordingListener,
    AlreFenListener,
    NewActionInChatListener,
    AvatarChangedListener,
    RoomActivePartiesChangedListener,
    RoomActivePartiesInitializedListener,
    BraviNoStateListener {

    /**
     * The nine properties match the fields of AudioInteractionState one for one by name and type,
     * so an implementation can build that snapshot from them.
     */
    val recordingState: BraviNoState
    val microphone: Microphone
    val speakerphone: SpeakerphoneState
    val consultantHostAvatarData: AvatarData
    val consultantGuestAvatarData: AvatarData
    val receivedMessage: ReceivedMessage
    val receivedFileInfo: ReceivedFileInfo
    val receivingFile: ReceivingFileState
    val uploadRequestNotification: UploadRequestNotification

    /**
     * DemoAudioInteractor's version opens the exchanged files through the navigator and pushes
     * hide actions to the view.
     */
    fun openExchangedFiles2(option: ShowExchangedFiles)

    fun resetState()

    fun toggleMicrophone()

    fun toggleChat()

    fun changeSpeakerOutput()

    fun toggleRecording()

    fun hangUp()
}
