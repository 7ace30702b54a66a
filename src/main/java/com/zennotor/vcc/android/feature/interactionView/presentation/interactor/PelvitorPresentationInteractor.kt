/*
 * Drives the presentation screen with a BehaviorSubject of PresentationMessage values that the
 * view observes. These values come from audio output and recording callbacks, chat and
 * file-receiving actions, BraviNo state changes, upload-finished events and a one-second call
 * timer. start registers this object with each of those sources, emits the InteractionModel and
 * marks the presentation controller active. stop detaches it, ends the timer and upload
 * subscriptions and marks the controller inactive, so start and stop must be paired. The *State
 * query methods read current values straight from the components for a snapshot, while the
 * callbacks push changes.
 */
package com.zennotor.vcc.android.feature.interactionView.presentation.interactor

import injection.config.AppScope
import app.provider.impl.NavigatorHolder
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import app.vcc.audio.AudioSession
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationButtonsToolMode
import com.zennotor.vcc.android.feature.interactionView.presentation.PresentationOrientation
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.android.interaction.presentation.PresentationController
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.events.FileUploadEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import interaction.pelvitor.exit.ExitActionsNavigator
import factory.chat.IdleAction
import factory.chat.InteractionModel
import factory.chat.Microphone
import factory.chat.EmptyAction
import factory.chat.PresentationMessage
import factory.chat.ReceivedFile
import factory.chat.ReceivedFileInfo
import factory.chat.ReceivedMessage
import factory.chat.ReceivingFile
import factory.chat.RecordingState
import factory.chat.ResetAction
import factory.chat.Speakerphone
import factory.chat.UpdateTimerAction
import factory.chat.UploadRequest
import factory.chat.UploadRequestNotification
import fileTransfer.events.FileUploadFinishedEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Abstract (the tool toggles are its subclass's), and startCallTimer is protected open, so a
 * subclass can replace the timer.
 */
@AppScope
abstract class PelvitorPresentationInteractor(
    private val interactionNavigatorProvider: NavigatorHolder,
    private val chatComponent: ChatComponent,
    private val audioComponent: AudioSession,
    private val filesUploadStream: FileUploadEventsProvider,
    private val interactionObject: IInteractionObject,
    private val exitActionsNavigator: ExitActionsNavigator,
    private val filesManager: FilesManager,
    private val filesReceivingComponent: ChatReceivingListeners,
    private val presentationController: PresentationController,
    private val braviNoComponent: BraviNoManager
) : PresentationInteractor {

    /**
     * Holds the timer and upload subscriptions; stop uses clear rather than dispose so that a
     * later start can add new ones.
     */
    private val disposables = CompositeDisposable()
    /**
     * As a BehaviorSubject it replays the last message, such as the latest timer tick, to any
     * observer that subscribes late.
     */
    val stateSubject: BehaviorSubject<PresentationMessage> = BehaviorSubject.create()

    override fun observe(): Observable<PresentationMessage> = stateSubject
    override var buttonsToolMode: PresentationButtonsToolMode =
        PresentationButtonsToolMode.Cursor


    /**
     * Only a Success result emits EmptyAction; any other result is ignored.
     */
    private fun handleUploadFinished(uploadFinishedEvent: FileUploadFinishedEvent) {
        if (uploadFinishedEvent.result == FileTransmissionFinishedResult.Success) {
            stateSubject.onNext(EmptyAction())
        }
    }

    /**
     * Looked up in the holder on each access, so the current navigator is used; subclasses read it
     * for their own navigation.
     */
    protected val navigator: InteractionNavigator
        get() = interactionNavigatorProvider.navigator

    override fun exit() {
        exitActionsNavigator.onExitPressed()
    }

    /**
     * ResetAction is emitted before the exchanged-files screen opens, so observers receive it
     * first.
     */
    override fun showExchangedFiles(option: ShowExchangedFiles) {
        stateSubject.onNext(ResetAction())
        navigator.openExchangedFiles(option)
    }

    /**
     * Starts as Vertical; the private setter means only this class can change it.
     */
    final override var orientation: PresentationOrientation = PresentationOrientation.Vertical
        private set

    /**
     * With an initial delay of 0 the first tick fires at once, and the subscription goes into
     * disposables, so stop ends the timer.
     */
    protected open fun startCallTimer() {
        // Emits the call duration in seconds once per second
        Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .subscribeObservableWithDefaults(
                onNext = {
                    stateSubject.onNext(
                        UpdateTimerAction((interactionObject.audioCallDiff / 1000))
                    )
                }
            )
            .also { disposables.add(it) }
    }

    override fun pickFileFromStorage() {
        navigator.openFileFromStoragePicker()
    }

    /**
     * An unreadState of false gives ReceivedMessage(true); true or null gives
     * ReceivedMessage(false), because null?.not() is null and so not equal to true.
     */
    override fun receivedMessageState(): ReceivedMessage {
        return ReceivedMessage(chatComponent.unreadState?.not() == true)
    }

    override fun recordingState(): BraviNoState {
        return braviNoComponent.getRecordingState()
    }

    override fun receivingFileState(): ReceivingFile {
        return ReceivingFile(filesManager.newFileReceiving)
    }

    override fun takePhoto() {
        navigator.openTakePhotoView()
    }

    /**
     * Read from interactionObject on every access, not stored.
     */
    override val interactionType: InteractionType
        get() = interactionObject.interactionType

    override fun speakerphoneState(): Speakerphone {
        return Speakerphone(audioComponent.isSpeakerphoneOn())
    }

    override fun onBraviNoStateChanged(recordingState: BraviNoState) {
        stateSubject.onNext(RecordingState(recordingState))
    }

    override fun newFileInfoState(): ReceivedFileInfo {
        return ReceivedFileInfo(filesManager.newFileInfoReceived)
    }

    override fun leave() {
        exitActionsNavigator.onExitPressed()
    }

    override fun microphoneState(): Microphone {
        return Microphone(audioComponent.isRecordingRunning())
    }

    /**
     * Pausing and stopping both report the microphone as off.
     */
    override fun onAudioRecordingPaused() {
        stateSubject.onNext(Microphone(false))
    }

    override fun onAudioRecordingStarted() {
        stateSubject.onNext(Microphone(true))
    }

    override fun onAudioRecordingStopped() {
        stateSubject.onNext(Microphone(false))
    }

    /**
     * Headphones and speaker both report Speakerphone(false); only onChangedToSpeakerphone reports
     * true.
     */
    override fun onChangedToHeadphones() {
        stateSubject.onNext(Speakerphone(false))
    }

    override fun onChangedToSpeaker() {
        stateSubject.onNext(Speakerphone(false))
    }

    override fun onChangedToSpeakerphone() {
        stateSubject.onNext(Speakerphone(true))
    }

    /**
     * This when is used as an expression with no else branch, so it must cover every ActionType,
     * and a newly added type fails to compile until it is mapped here.
     */
    override fun onNewAction(type: NewActionInChatListener.ActionType) {
        stateSubject.onNext(
            when (type) {
                NewActionInChatListener.ActionType.FILE_DOWNLOAD_INFO -> ReceivedFileInfo(true)
                NewActionInChatListener.ActionType.FILE_DOWNLOAD_STARTED -> ReceivingFile(true)
                NewActionInChatListener.ActionType.FILE_DOWNLOAD_FINISHED -> ReceivedFile(true)
                NewActionInChatListener.ActionType.TEXT -> ReceivedMessage(true)
                NewActionInChatListener.ActionType.UPLOAD_REQUEST_ACTIVE -> UploadRequest(true)
                NewActionInChatListener.ActionType.UPLOAD_REQUEST_INACTIVE -> UploadRequest(false)
                NewActionInChatListener.ActionType.UPLOAD_REQUEST_NOTIFICATION_ACTIVE -> UploadRequestNotification(
                    true
                )

                NewActionInChatListener.ActionType.UPLOAD_REQUEST_NOTIFICATION_INACTIVE -> UploadRequestNotification(
                    false
                )
            }
        )
    }

    /**
     * Every listener registered here, and every subscription added to disposables, is undone by
     * stop.
     */
    override fun start() {
        audioComponent.addOutputChangeListener(this)
        audioComponent.attachAudioRecordingListener(this)
        chatComponent.attachNewActionInChatListener(this)
        filesReceivingComponent.attachNewActionInChatListener(this)
        braviNoComponent.addStateListener(this)

        startCallTimer()

        // Successful uploads arrive through handleUploadFinished, and this subscription is cleared
        // together with the timer in stop.
        filesUploadStream
            .fileUploadFinishedEventStream
            .subscribeObservableWithDefaults(onNext = { handleUploadFinished(it) })
            .also { disposables.add(it) }

        // Tells observers the interaction type as read from interactionObject at start time.
        stateSubject.onNext(InteractionModel(interactionType))
        presentationController.isActive = true
    }


    /**
     * Mirrors start: it detaches the same five listeners, then clears disposables, which also
     * stops the call timer.
     */
    override fun stop() {
        audioComponent.removeOutputChangeListener(this)
        audioComponent.detachAudioRecordingListener(this)
        chatComponent.detachNewActionInChatListener(this)
        filesReceivingComponent.detachNewActionInChatListener(this)
        braviNoComponent.removeStateListener(this)

        disposables.clear()
        presentationController.isActive = false

    }

    /**
     * IdleAction is pushed before the navigator opens the chat, in the same order as
     * showExchangedFiles.
     */
    override fun toggleChat() {
        stateSubject.onNext(IdleAction())
        navigator.openChat()
    }

    override fun resetPresentation() {

    }

    override fun closePresentation() {

    }

    override fun endPresentation() {

    }
}
