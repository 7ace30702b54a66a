/*
 * Contract for the presentation screen presenter. Besides emitting PresentationMessage values, it
 * is itself an audio output listener, an audio recording listener, a chat action listener and a
 * BraviNo state listener, so one implementing object can be registered with all four kinds of
 * source. The *State methods return one-off snapshots of the same message types the callbacks
 * push, so a view can render current values without waiting for the next event.
 */
package com.zennotor.vcc.android.feature.interactionView.presentation.interactor

import app.audio.listener.AudioRecordingListener
import app.bravino.BraviNoStateListener
import com.zennotor.vcc.android.components.audio.stateobservers.AudioOutputController
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationButtonsToolMode
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationOrientation
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.android.rest.InteractionType
import factory.chat.Microphone
import factory.chat.PresentationMessage
import factory.chat.ReceivedFileInfo
import factory.chat.ReceivedMessage
import factory.chat.ReceivingFile
import factory.chat.Speakerphone
import mvp.Presenter

interface PresentationInteractor : Presenter<PresentationMessage>, AudioOutputController.OutputChangeListener,
    AudioRecordingListener, NewActionInChatListener, BraviNoStateListener {

    /**
     * buttonsToolMode and orientation are read-only here; PelvitorPresentationInteractor makes
     * buttonsToolMode writable and keeps the orientation setter private.
     */
    val buttonsToolMode: PresentationButtonsToolMode
    /**
     * exit and leave both call ExitActionsNavigator.onExitPressed in
     * PelvitorPresentationInteractor.
     */
    fun exit()
    fun showExchangedFiles(option: ShowExchangedFiles)
    fun pickFileFromStorage()
    fun receivedMessageState(): ReceivedMessage
    fun recordingState(): BraviNoState
    fun receivingFileState(): ReceivingFile
    fun takePhoto()
    val interactionType: InteractionType
    val orientation: PresentationOrientation
    fun speakerphoneState(): Speakerphone
    fun newFileInfoState(): ReceivedFileInfo
    fun leave()
    fun microphoneState(): Microphone
    fun resetPresentation()
    fun toggleChat()
    fun closePresentation()
    fun endPresentation()
    /**
     * The tool toggles are left to subclasses of PelvitorPresentationInteractor, which does not
     * implement them itself.
     */
    fun toggleEraserTool()
    fun toggleArrowTool()
    fun toggleHighlighterTool()
}
