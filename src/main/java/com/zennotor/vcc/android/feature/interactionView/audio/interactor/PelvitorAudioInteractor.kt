/*
 * Drives an audio-call screen by turning state from the audio, video, chat, file, avatar,
 * conference and recording components into AudioViewAction values, all pushed through one
 * BehaviorSubject that the view observes. start() first emits a snapshot of the current state. It
 * then registers this object as a listener on each component, so later callbacks push incremental
 * updates. stop() unregisters and disposes the timer and upload subscriptions. User actions from
 * the view go either straight to the audio session or to a navigator fetched from its holder, and
 * the property getters let the view read current values on demand.
 */
package com.zennotor.vcc.android.feature.interactionView.audio.interactor

import app.vcc.audio.AudioSession
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener.ActionType
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.conference.RoomActivePartiesChangedListener.ChangeType
import com.zennotor.vcc.android.components.navigation.InitializationPermissionsInteractor
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.feature.interactionView.audio.AudioInteractionView
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewAction
import com.zennotor.vcc.android.feature.interactionView.audio.ConferenceEnded
import com.zennotor.vcc.android.feature.interactionView.audio.ConferenceStarted
import com.zennotor.vcc.android.feature.interactionView.audio.ConsultantGuestAvatarUpdated
import com.zennotor.vcc.android.feature.interactionView.audio.ConsultantGuestView
import com.zennotor.vcc.android.feature.interactionView.audio.ConsultantHostAvatarUpdated
import com.zennotor.vcc.android.feature.interactionView.audio.ConsultantView
import com.zennotor.vcc.android.feature.interactionView.audio.EmptyAudioAction
import com.zennotor.vcc.android.feature.interactionView.audio.Microphone
import com.zennotor.vcc.android.feature.interactionView.audio.ReceivedFile
import com.zennotor.vcc.android.feature.interactionView.audio.ReceivedFileInfo
import com.zennotor.vcc.android.feature.interactionView.audio.ReceivedMessage
import com.zennotor.vcc.android.feature.interactionView.audio.ReceivingFileState
import com.zennotor.vcc.android.feature.interactionView.audio.RecordingState
import com.zennotor.vcc.android.feature.interactionView.audio.ScreenSharingHidden
import com.zennotor.vcc.android.feature.interactionView.audio.SpeakerphoneState
import com.zennotor.vcc.android.feature.interactionView.audio.UpdateTimerAction
import com.zennotor.vcc.android.feature.interactionView.audio.UploadRequestNotification
import com.zennotor.vcc.android.feature.interactionView.audio.UploadRequestState
import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.bravino.BraviNoManager
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.events.FileUploadEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import interaction.pelvitor.exit.ExitActionsNavigator
import fileTransfer.events.FileUploadFinishedEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import party.PartyData
import app.provider.impl.NavigatorHolder
import injection.config.AppScope
import timber.log.Timber
import app.video.session.VideoSession

/**
 * One instance receives callbacks from every component it registers with, and all of them emit
 * into the same subject. start and stop are meant to pair, since stop only undoes registrations
 * and subscriptions made by start.
 */
@AppScope
open class PelvitorAudioInteractor(private val interactionNavigatorProvider: NavigatorHolder,
                                            private val userInteractorProvider: InitializationUserInteractorHolder,
                                            private val audioComponent: AudioSession,
                                            private val videoComponent: VideoSession,
                                            private val filesUploadStream: FileUploadEventsProvider,
                                            private val avatarProvider: AvatarProvider,
                                            private val chatComponent: ChatComponent,
                                            private val conferenceComponent: ConferenceComponent,
                                            private val interactionObject: IInteractionObject,
                                            private val exitActionsNavigator: ExitActionsNavigator,
                                            private val filesManager: FilesManager,
                                            private val filesReceivingComponent: ChatReceivingListeners,
                                            private val braviNoComponent: BraviNoManager) : AudioInteractionView {

    /**
     * Holds the call-timer and upload-finished subscriptions. clear() in stop disposes them but
     * keeps the container usable, so a later start can add fresh ones.
     */
    private val disposables = CompositeDisposable()
    /**
     * BehaviorSubject replays the latest action to each new subscriber, so a view that subscribes
     * after start still receives the last emitted state. It is public, so code outside this class
     * can also emit into it.
     */
    val viewStateSubject: BehaviorSubject<AudioViewAction> = BehaviorSubject.create()
    override fun observe(): Observable<AudioViewAction> = viewStateSubject

    /**
     * Read through the holder on each access rather than cached, so a navigator replaced in the
     * holder is used on the next call.
     */
    protected val interactionNavigator: InteractionNavigator
        get() = interactionNavigatorProvider.navigator

    private val permissionsInteractor: InitializationPermissionsInteractor
        get() = userInteractorProvider.interactor

    /**
     * Order matters here. The timer and the snapshot actions are emitted before listeners attach,
     * so callbacks that arrive afterwards replace the snapshot rather than being replaced by it.
     */
    override fun start() {
        Timber.d("PelvitorAudioInteractor start")
        startCallTimer()
        initViewState()
        restoreUnreadState()
        attachListeners()
    }

    override fun stop() {
        Timber.d("PelvitorAudioInteractor stop")
        detachListeners()
        disposables.clear()
    }

    override fun toggleChat() {
        Timber.d("ChatOpened")
        viewStateSubject.onNext(ConferenceEnded())
        // Marks every chat message as seen before navigating to the chat.
        chatComponent.messageList.forEach { it.isSeen = true }
        interactionNavigator.openChat()
    }

    override fun toggleRecording() {
        interactionNavigator.openTakePhotoView()
    }

    override fun openExchangedFiles2(option: ShowExchangedFiles) {
        interactionNavigator.openExchangedFiles(option)
        viewStateSubject.onNext(ScreenSharingHidden())
    }

    override fun toggleMicrophone() {
        // When recording already runs, toggling needs no permission. Otherwise the permission is
        // requested first, and only a GrantedPermissionResult passes the filter, so any other
        // result leaves the microphone unchanged.
        if (audioComponent.isRecordingRunning()) {
            audioComponent.toggleRecording()
        } else {
            permissionsInteractor.askForAudioPermission()
                    .filter { it is PermissionsComponent.PermissionResult2.GrantedPermissionResult }
                    .subscribeWithDefaults(onSuccess = {
                        audioComponent.toggleRecording()
                    })
        }
    }

    override fun changeSpeakerOutput() {
        audioComponent.toggleSpeakerphone()
    }

    /**
     * Emits Microphone(true) on focus gain without checking whether recording actually runs.
     */
    override fun onFocusGained() {
        viewStateSubject.onNext(Microphone(true))
    }

    override fun resetState() {
        exitActionsNavigator.onExitPressed()
    }

    /**
     * Each of these getters reads live from its component on every access; nothing is cached in
     * this class.
     */
    override val consultantHostAvatarData: AvatarData
        get() = avatarProvider.consultantHostAvatar

    override val recordingState: BraviNoState
        get() = braviNoComponent.getRecordingState()

    override val receivedFileInfo: ReceivedFileInfo
        get() = ReceivedFileInfo(filesManager.newFileInfoReceived)

    override val consultantGuestAvatarData: AvatarData
        get() = avatarProvider.consultantGuestAvatar

    override val receivingFile: ReceivingFileState
        get() = ReceivingFileState(filesManager.newFileReceiving)

    override val uploadRequestNotification: UploadRequestNotification
        get() = UploadRequestNotification(filesManager.newUploadFileRequestReceived)

    /**
     * A null unreadState falls back to true, so both null and true yield ReceivedMessage(false);
     * only an explicit false yields ReceivedMessage(true).
     */
    override val receivedMessage: ReceivedMessage
        get() = ReceivedMessage(!(chatComponent.unreadState ?: true))

    override val speakerphone: SpeakerphoneState
        get() = SpeakerphoneState(audioComponent.isSpeakerphoneOn())

    override val microphone: Microphone
        get() = Microphone(audioComponent.isRecordingRunning())


    override fun onAudioRecordingStarted() {
        viewStateSubject.onNext(Microphone(true))
    }

    override fun onAudioRecordingStopped() {
        viewStateSubject.onNext(Microphone(false))
    }

    /**
     * Paused and stopped both map to Microphone(false), so the view cannot tell them apart.
     */
    override fun onAudioRecordingPaused() {
        viewStateSubject.onNext(Microphone(false))
    }

    /**
     * Headphones and the plain speaker both report SpeakerphoneState(false); only the speakerphone
     * route reports true.
     */
    override fun onChangedToHeadphones() {
        viewStateSubject.onNext(SpeakerphoneState(false))
    }

    override fun onChangedToSpeakerphone() {
        viewStateSubject.onNext(SpeakerphoneState(true))
    }

    override fun onChangedToSpeaker() {
        viewStateSubject.onNext(SpeakerphoneState(false))
    }

    override fun onNewAction(type: ActionType) {
        Timber.d("newActionInChat $type")
        // Because it is used as an expression, this when must cover every ActionType, so a new
        // type needs a branch here. Every branch emits true except the two INACTIVE ones.
        viewStateSubject.onNext(when (type) {
            ActionType.TEXT -> ReceivedMessage(true)
            ActionType.UPLOAD_REQUEST_ACTIVE -> UploadRequestState(true)
            ActionType.UPLOAD_REQUEST_INACTIVE -> UploadRequestState(false)
            ActionType.UPLOAD_REQUEST_NOTIFICATION_ACTIVE -> UploadRequestNotification(true)
            ActionType.UPLOAD_REQUEST_NOTIFICATION_INACTIVE -> UploadRequestNotification(false)
            ActionType.FILE_DOWNLOAD_INFO -> ReceivedFileInfo(true)
            ActionType.FILE_DOWNLOAD_STARTED -> ReceivingFileState(true)
            ActionType.FILE_DOWNLOAD_FINISHED -> ReceivedFile(true)
        })
    }

    override fun onClientAvatarChanged() {

    }

    override fun onConsultantHostAvatarChanged() {
        viewStateSubject.onNext(ConsultantHostAvatarUpdated(avatarProvider.consultantHostAvatar))
    }

    override fun onConsultantGuestAvatarChanged() {
        viewStateSubject.onNext(ConsultantGuestAvatarUpdated(avatarProvider.consultantGuestAvatar))
    }

    override fun roomActiveAgentGuestChanged(partyChange: ChangeType, partyData: PartyData) {
        Timber.d("roomActiveAgentGuestChanged: changeType: $partyChange, agentPublicId: $partyData")
        // Joining emits ConferenceStarted(true) and leaving emits ConferenceStarted(false).
        // partyData is only logged.
        when (partyChange) {
            ChangeType.JOINED -> viewStateSubject.onNext(ConferenceStarted(true))
            ChangeType.LEFT -> viewStateSubject.onNext(ConferenceStarted(false))
        }
    }

    override fun roomActivePartiesInitialized() {
    }

    override fun alreFenStarted(directionId: String) {
    }

    override fun alreFenStopped(directionId: String) {
    }

    override fun consultantScreenStarted(directionId: String) {
        // Only the two direction ids checked here produce an action; any other id is logged as an
        // error and ignored. For the first id, the display name comes from the agent party, and it
        // is null when no agent party is found.
        if (directionId == "a") {
            val partyData = conferenceComponent.getPartyByRole(PartyRole.Agent)
            val partyName = partyData?.displayName
            viewStateSubject.onNext(ConsultantView(true, true, partyName))
        } else if (directionId == "aII") {
            viewStateSubject.onNext(ConsultantGuestView(true, true))
        } else Timber.e("showAlreFenPlayerView wrong direction id:$directionId")
    }

    override fun consultantScreenStopped(directionId: String) {
        // Mirrors consultantScreenStarted with both flags false, and no name is passed to
        // ConsultantView.
        if (directionId == "a") {
            viewStateSubject.onNext(ConsultantView(false, false))
        } else if (directionId == "aII") {
            viewStateSubject.onNext(ConsultantGuestView(false, false))
        } else Timber.e("hideAlreFenPlayerView wrong direction id:$directionId")
    }

    /**
     * Emits Microphone(false) on focus loss whatever the audio session's recording state is.
     */
    override fun onFocusLost() {
        viewStateSubject.onNext(Microphone(false))
    }

    override fun hangUp() {
        interactionNavigator.openFileFromStoragePicker()
    }

    /**
     * Wraps every recording-state change unchanged into a RecordingState action.
     */
    override fun onBraviNoStateChanged(state: BraviNoState) {
        viewStateSubject.onNext(RecordingState(state))
    }

    private fun restoreUnreadState() {
        // Comparing with false skips null, so a missing unread state emits nothing. When it is
        // false, ReceivedMessage(true) is emitted and then every message is marked seen.
        if (chatComponent.unreadState == false) {
            viewStateSubject.onNext(ReceivedMessage(true))
            chatComponent.messageList.forEach { it.isSeen = true }
        }
    }

    private fun initViewState() {
        // Reads recording status through the microphone getter, so the first Microphone action
        // matches the audio session at start time.
        viewStateSubject.onNext(Microphone(microphone.isEnabled))
        notifyConferenceStarted()
    }

    private fun attachListeners() {
        // Passes this same instance to each component, so every callback lands on this object and
        // emits into viewStateSubject.
        videoComponent.attachAlreFenListener(this)
        audioComponent.attachAudioRecordingListener(this)
        audioComponent.addOutputChangeListener(this)
        chatComponent.attachNewActionInChatListener(this)
        filesReceivingComponent.attachNewActionInChatListener(this)
        avatarProvider.attachAvatarChangedListener(this)
        conferenceComponent.addRoomActivePartiesListener(this)
        conferenceComponent.addInitializedListener(this)
        braviNoComponent.addStateListener(this)
        // Errors are only logged. Under RxJava's contract the subscription ends after an error, so
        // later upload events are not handled until the next start subscribes again.
        val uploadFinishedSubscription = filesUploadStream.fileUploadFinishedEventStream.subscribe({
            onUploadFinished(it)
        }, {
            Timber.w(it)
        })

        disposables.add(uploadFinishedSubscription)
    }

    /**
     * Open so subclasses can change how the flag is derived; here it is true only when the
     * conference reports an agent guest.
     */
    protected open fun notifyConferenceStarted() {
        viewStateSubject.onNext(ConferenceStarted(conferenceComponent.hasAgentGuest()))
    }

    private fun detachListeners() {
        audioComponent.detachAudioRecordingListener(this)
        audioComponent.removeOutputChangeListener(this)
        chatComponent.detachNewActionInChatListener(this)
        filesReceivingComponent.detachNewActionInChatListener(this)
        avatarProvider.detachAvatarChangedListener(this)
        conferenceComponent.removeRoomActivePartiesListener(this)
        conferenceComponent.removeInitializedListener(this)
        braviNoComponent.removeStateListener(this)
    }

    private fun onUploadFinished(uploadFinishedEvent: FileUploadFinishedEvent) {
        // Only a Success result emits EmptyAudioAction; any other result emits nothing.
        if (uploadFinishedEvent.result == FileTransmissionFinishedResult.Success) {
            viewStateSubject.onNext(EmptyAudioAction())
        }
    }

    /**
     * Open so subclasses can replace or suppress the timer. interval(0, 1, SECONDS) fires
     * immediately and then once a second, so a value appears as soon as start runs. Each tick
     * emits audioCallDiff divided by 1000; for example, 65000 becomes 65 when the value is
     * integral.
     */
    protected open fun startCallTimer() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeWithDefaults {
                    viewStateSubject.onNext(UpdateTimerAction(interactionObject.audioCallDiff / 1000))
                }.also(disposables::add)
    }

}
