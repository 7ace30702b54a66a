/*
 * Defines what the video interaction screen can ask of its interactor: a Presenter of video view
 * states, plus user actions and getters for current state. It also merges in the listener
 * interfaces for audio output, audio recording, client and consultant video, chat actions, room
 * parties, avatars, camera preview and recording state, so one implementing object can be
 * registered with all of those components.
 */
package com.zennotor.vcc.android.feature.interactionView.video.interactor

import app.audio.listener.AudioRecordingListener
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.android.components.conference.RoomActivePartiesChangedListener
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.interactionView.video.Speakerphone as AudioOutputState
import com.zennotor.vcc.android.feature.interactionView.video.Microphone as AudioState
import com.zennotor.vcc.android.feature.interactionView.video.ReceivedMessage as ChatUnreadState
import com.zennotor.vcc.android.feature.interactionView.video.Camera as ClientVideoState
import com.zennotor.vcc.android.feature.interactionView.video.ReceivingFile as FileReceivingState
import com.zennotor.vcc.android.feature.interactionView.video.ReceivedFileInfo as NewFileInfoState
import com.zennotor.vcc.android.feature.interactionView.video.CameraStartingBlocked as ScreenSharingState
import com.zennotor.vcc.android.feature.interactionView.video.UploadRequestNotification as UploadRequestNotificationState
import com.zennotor.vcc.android.feature.interactionView.video.VideoView2 as VideoViewState
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.CameraPreviewListener as OlpCameraListener
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.shared.interaction.avatars.AvatarChangedListener
import mvp.Presenter
import app.bravino.BraviNoStateListener
import alrefen.ClientVideoListener
import alrefen.AlreFenListener

/**
 * Implementing this means handling both the presenter lifecycle and every inherited listener
 * callback, since the implementation passes itself to each component.
 */
interface PelvitorVideoInteractorContract :
    Presenter<VideoViewState>,
    AudioOutputController.OutputChangeListener,
    AudioRecordingListener,
    ClientVideoListener,
    AlreFenListener,
    NewActionInChatListener,
    RoomActivePartiesChangedListener,
    AvatarChangedListener,
    OlpCameraListener,
    BraviNoStateListener {

    /**
     * In the shown implementation the toggle calls only queue a request; the new state comes back
     * later through the state stream.
     */
    fun toggleMicrophone()

    fun toggleCamera()

    fun swapCamera()

    fun leaveInteraction()

    fun finishInteraction()

    /**
     * These getters return a snapshot read at call time and publish nothing, unlike the pushed
     * states.
     */
    fun getClientVideoState(): ClientVideoState

    fun getAudioState(): AudioState

    fun getChatUnreadState(): ChatUnreadState

    fun getUploadRequestState(): UploadRequestNotificationState

    fun getNewFileInfoState(): NewFileInfoState

    fun getNewFileReceivingState(): FileReceivingState

    /**
     * Chat, photo, file picking and exchanged files only hand off to navigation or the upload
     * listener.
     */
    fun toggleChat()

    fun takePhoto()

    fun pickFileFromStorage()

    fun getBraviNoState(): BraviNoState

    fun getScreenSharingState(): ScreenSharingState

    fun getAudioOutputState(): AudioOutputState

    fun showExchangedFiles(option: ShowExchangedFiles)
}
