/*
 * Gathers events from the video, audio, chat, file, conference, avatar, camera preview, screen
 * sharing and recording components into one stream of view states for the video interaction
 * screen. start registers this object as a listener on each component, publishes an initial
 * snapshot, and starts a one-second call timer and a queue of button toggles; stop removes the
 * same listeners and clears those subscriptions, so calls must come in start/stop pairs. Component
 * callbacks and user actions all end up as states pushed into stateSubject. The get...State
 * methods instead read current values straight from the components for one-off queries.
 */
package com.zennotor.vcc.android.feature.interactionView.video.interactor

import app.vcc.audio.AudioSession as AudioComponent
import com.zennotor.util.extensions.RxExtensions
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.callbacks.NewActionInChatListener
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners as FilesReceivingComponent
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.conference.RoomActivePartiesChangedListener
import com.zennotor.vcc.android.components.navigation.InitializationPermissionsInteractor as UserInteractor
import com.zennotor.vcc.android.components.navigation.InitializationUserInteractorHolder as UserInteractorProvider
import com.zennotor.vcc.android.components.permissions.PermissionsComponent
import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantGuestStateChange as AgentGuestState
import com.zennotor.vcc.android.feature.interactionView.video.Speakerphone as AudioOutputState
import com.zennotor.vcc.android.feature.interactionView.video.Microphone as AudioState
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantAvatarUpdated as AvatarState
import com.zennotor.vcc.android.feature.interactionView.video.AvatarType
import com.zennotor.vcc.android.feature.interactionView.video.UpdateTimerAction as CallTimeState
import com.zennotor.vcc.android.feature.interactionView.video.PreviewMaximized as CameraPreviewState
import com.zennotor.vcc.android.feature.interactionView.video.ReceivedMessage as ChatUnreadState
import com.zennotor.vcc.android.feature.interactionView.video.Camera as ClientVideoState
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantView as AlreFenViewState
import com.zennotor.vcc.android.feature.interactionView.video.ReceivedFile as FileDownloadFinishedState
import com.zennotor.vcc.android.feature.interactionView.video.ReceivingFile as FileReceivingState
import com.zennotor.vcc.android.feature.interactionView.video.ConsultantGuestView as GuestVideoViewState
import com.zennotor.vcc.android.feature.interactionView.video.ReceivedFileInfo as NewFileInfoState
import com.zennotor.vcc.android.feature.interactionView.video.CameraStartingBlocked as ScreenSharingState
import com.zennotor.vcc.android.feature.interactionView.video.RecordingStateChanged as BraviNoViewState
import com.zennotor.vcc.android.feature.interactionView.video.ToggleChatState
import com.zennotor.vcc.android.feature.interactionView.video.UploadRequestNotification as UploadRequestNotificationState
import com.zennotor.vcc.android.feature.interactionView.video.UploadRequest as UploadRequestState
import com.zennotor.vcc.android.feature.interactionView.video.VideoView2 as VideoViewState
import com.zennotor.vcc.android.feature.interactionView.video.model.ToggleButtonSource
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaComponent as OlpComponent
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingComponent
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingStatusListener
import com.zennotor.vcc.android.feature.screensharing.ScreenSharingStopSourceEnum
import com.zennotor.vcc.android.feature.bravino.BraviNoManager as BraviNoComponent
import com.zennotor.vcc.android.feature.bravino.BraviNoState
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import interaction.pelvitor.exit.ExitActionsNavigator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import party.PartyData
import app.provider.impl.NavigatorHolder as InteractionNavigatorProvider
import timber.log.Timber
import app.tree.factory.UploadFileListenerHolder as UploadProvider
import app.video.session.VideoSession as VideoComponent

/**
 * Default interactor used for video chat
 */
open class PelvitorVideoInteractor : PelvitorVideoInteractorContract, ScreenSharingStatusListener {

    /**
     * A PublishSubject does not replay, so toggles sent before subscribeToButtonToggle runs in
     * start, or after stop, are dropped rather than queued.
     */
    private val toggleSubject: PublishSubject<ToggleButtonSource> = PublishSubject.create()
    /**
     * BehaviorSubject replays only the single most recent state to a new subscriber, whatever its
     * type, not the latest state of every type.
     */
    val stateSubject: BehaviorSubject<VideoViewState> = BehaviorSubject.create()
    /**
     * Assigned in the constructor to stateSubject itself, so observing it and observing
     * stateSubject give the same emissions.
     */
    val stateObservable: Observable<VideoViewState>

    override fun observe(): Observable<VideoViewState> = stateObservable

    /**
     * Holds the call timer and the toggle pipeline; stop clears it, which disposes both but leaves
     * the container usable for the next start.
     */
    private val disposables = CompositeDisposable()

    /**
     * Navigator and user interactor are read from their providers on every use rather than cached
     * here, so each call sees whatever the provider holds at that moment.
     */
    private val interactionNavigatorProvider: InteractionNavigatorProvider
    private val userInteractorProvider: UserInteractorProvider
    private val chatComponent: ChatComponent
    private val audioComponent: AudioComponent
    private val videoComponent: VideoComponent
    private val conferenceComponent: ConferenceComponent
    private val avatarProvider: AvatarProvider
    private val uploadProvider: UploadProvider
    private val olpComponent: OlpComponent
    private val interactionObject: IInteractionObject
    private val exitActionsNavigator: ExitActionsNavigator
    private val filesManager: FilesManager
    private val screenSharingComponent: ScreenSharingComponent
    private val filesReceivingComponent: FilesReceivingComponent
    private val braviNoComponent: BraviNoComponent

    /**
     * The constructor only stores dependencies; no listener is attached and nothing is published
     * until start is called.
     */
    constructor(
        interactionNavigatorProvider: InteractionNavigatorProvider,
        userInteractorProvider: UserInteractorProvider,
        chatComponent: ChatComponent,
        audioComponent: AudioComponent,
        videoComponent: VideoComponent,
        conferenceComponent: ConferenceComponent,
        avatarProvider: AvatarProvider,
        uploadProvider: UploadProvider,
        olpComponent: OlpComponent,
        interactionObject: IInteractionObject,
        exitActionsNavigator: ExitActionsNavigator,
        filesManager: FilesManager,
        screenSharingComponent: ScreenSharingComponent,
        filesReceivingComponent: FilesReceivingComponent,
        braviNoComponent: BraviNoComponent
    ) {
        this.interactionNavigatorProvider = interactionNavigatorProvider
        this.userInteractorProvider = userInteractorProvider
        this.chatComponent = chatComponent
        this.audioComponent = audioComponent
        this.videoComponent = videoComponent
        this.conferenceComponent = conferenceComponent
        this.avatarProvider = avatarProvider
        this.uploadProvider = uploadProvider
        this.olpComponent = olpComponent
        this.interactionObject = interactionObject
        this.exitActionsNavigator = exitActionsNavigator
        this.filesManager = filesManager
        this.screenSharingComponent = screenSharingComponent
        this.filesReceivingComponent = filesReceivingComponent
        this.braviNoComponent = braviNoComponent

        stateObservable = stateSubject
    }

    override fun start() {
        Timber.d("Videointeractor start")

        // Listeners are attached before the initial snapshot below, so a change that arrives
        // during start is followed by a fresh read of the current value.
        videoComponent.attachClientVideoListener(this)
        videoComponent.attachAlreFenListener(this)

        audioComponent.addOutputChangeListener(this)
        audioComponent.attachAudioRecordingListener(this)

        chatComponent.attachNewActionInChatListener(this)
        filesReceivingComponent.attachNewActionInChatListener(this)
        avatarProvider.attachAvatarChangedListener(this)

        conferenceComponent.addRoomActivePartiesListener(this)

        olpComponent.addCameraListener(this)

        screenSharingComponent.addStatusListener(this)
        braviNoComponent.addStateListener(this)

        // Order of the initial emissions is camera, microphone, guest view, then guest state,
        // followed by the unread chat state when it applies.
        publishInitialState()
        notifyChatState()

        // Client video is resumed only when the video component flags it.
        if (videoComponent.isShouldResumeClient) {
            videoComponent.resumeClientVideo(true)
        }

        // Each start adds a new timer and a new toggle subscription to disposables; without a stop
        // in between, both would run twice.
        startCallTimer()
        subscribeToButtonToggle()
    }

    override fun stop() {
        Timber.d("Videointeractor stop")

        videoComponent.detachClientVideoListener(this)
        videoComponent.detachAlreFenListener(this)

        audioComponent.removeOutputChangeListener(this)
        audioComponent.detachAudioRecordingListener(this)

        chatComponent.detachNewActionInChatListener(this)
        filesReceivingComponent.detachNewActionInChatListener(this)
        avatarProvider.detachAvatarChangedListener(this)

        conferenceComponent.removeRoomActivePartiesListener(this)

        olpComponent.removeCameraListener(this)

        screenSharingComponent.removeStatusListener(this)
        braviNoComponent.removeStateListener(this)

        // clear, not dispose, so a later start can add new subscriptions to the same container.
        disposables.clear()
    }

    /**
     * Publish initial client video, audio and agent guest states
     */
    private fun publishInitialState() {
        stateSubject.onNext(ClientVideoState(videoComponent.isClientVideoRunning))
        stateSubject.onNext(AudioState(getAudioState().isEnabled))
        updateAgentGuestState()
    }

    /**
     * Publish unread chat state when chat has unread messages
     */
    private fun notifyChatState() {
        // Acts only when unreadState is exactly false: it publishes ChatUnreadState(true) and
        // marks every message in messageList as seen; for null or true nothing happens.
        if (chatComponent.unreadState == false) {
            stateSubject.onNext(ChatUnreadState(true))
            chatComponent.messageList.forEach { it.isSeen = true }
        }
    }

    private fun getUserInteractor(): UserInteractor = userInteractorProvider.interactor

    protected val navigator: InteractionNavigator
        get() = interactionNavigatorProvider.navigator

    /**
     * Show new consultant view
     */
    private fun showAlreFenPlayerView(directionId: String, isScreenSharingActive: Boolean) {
        // "a" publishes the agent view with the agent party's display name (null if no agent party
        // is found), "aII" publishes the guest view; any other id is only logged and publishes
        // nothing.
        when (directionId) {
            "a" -> {
                val avatarName = conferenceComponent.getPartyByRole(PartyRole.Agent)?.displayName
                val state = AlreFenViewState(true, isScreenSharingActive, avatarName)
                stateSubject.onNext(state)
            }
            "aII" -> {
                val state = GuestVideoViewState(true, isScreenSharingActive)
                stateSubject.onNext(state)
            }
            else -> Timber.e("showAlreFenPlayerView wrong direction id:$directionId")
        }
    }

    /**
     * Hide consultant view
     */
    private fun hideAlreFenPlayerView(directionId: String) {
        // Uses the same id mapping as showAlreFenPlayerView, with both flags false.
        when (directionId) {
            "a" -> stateSubject.onNext(AlreFenViewState(false, false))
            "aII" -> stateSubject.onNext(GuestVideoViewState(false, false))
            else -> Timber.e("hideAlreFenPlayerView wrong direction id:$directionId")
        }
    }

    /**
     * Update and publish guest state
     */
    private fun updateAgentGuestState() {
        // With a guest present, two states go out: the guest view, flagged with whether the
        // guest's screen is running, then the guest state carrying the guest's display name.
        // Without a guest, both are published as inactive.
        val agentGuestActive = conferenceComponent.hasAgentGuest()

        if (agentGuestActive) {
            stateSubject.onNext(
                GuestVideoViewState(true, videoComponent.isConsultantGuestScreenRunning)
            )

            val displayName = conferenceComponent.getPartyByRole(PartyRole.AgentGuest)?.displayName

            stateSubject.onNext(
                    AgentGuestState(true, displayName)
            )
        } else {
            stateSubject.onNext(GuestVideoViewState(false, false))
            stateSubject.onNext(AgentGuestState(false))
        }
    }

    /**
     * Subscribe to state toggles from public methods; concatMap handles them one at a time,
     * so toggles from toggleMicrophone and toggleCamera do not run concurrently.
     */
    private fun subscribeToButtonToggle() =
        RxExtensions
            .subscribeCompletableWithDefaults(
                toggleSubject
                    .concatMapCompletable {
                        // Each emitted source maps to a Completable; concatMapCompletable
                        // subscribes to the next only after the previous one completes, so a
                        // second tap waits for a pending permission answer.
                        when (it) {
                            ToggleButtonSource.Microphone -> toggleClientAudioRecording()
                            ToggleButtonSource.Camera -> toggleClientVideoRecording()
                            null -> Completable.complete()
                        }
                    }
                    .subscribeOn(Schedulers.computation())
            )
            .let(disposables::add)

    /**
     * When recording is already running, toggleRecording is called without asking; otherwise audio
     * permission is requested first, and only a GrantedPermissionResult leads to toggleRecording.
     */
    private fun toggleClientAudioRecording(): Completable = when (audioComponent.isRecordingRunning()) {
        true -> Completable.fromAction(audioComponent::toggleRecording)
        false ->
            getUserInteractor()
                .askForAudioPermission()
                .flatMapCompletable {
                    // Any result other than granted completes without changing recording, so the
                    // queue moves on to the next toggle.
                    when (it) {
                        is PermissionsComponent.PermissionResult2.GrantedPermissionResult ->
                            Completable.fromAction(audioComponent::toggleRecording)
                        else -> Completable.complete()
                    }
                }
    }

    /**
     * A running camera is paused and the toggle waits for the pause to finish; a stopped camera
     * needs video permission, and only a granted result starts it, after which the toggle waits
     * for the start to complete.
     */
    private fun toggleClientVideoRecording(): Completable = when (videoComponent.isClientVideoRunning) {
        true -> videoComponent.awaitPauseClientVideo(true)
        false ->
            getUserInteractor()
                .askForVideoPermission()
                .flatMapCompletable {
                    when (it) {
                        is PermissionsComponent.PermissionResult2.GrantedPermissionResult ->
                            videoComponent.awaitStartClientVideo()
                        else -> Completable.complete()
                    }
                }
    }

    /**
     * Start timer used for displaying call time in interaction
     */
    protected open fun startCallTimer() {
        // The first tick fires at once, then one per second; by default interval emits on the
        // computation scheduler, so these states are published off the main thread. The method is
        // open so a subclass can replace the timer.
        Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .let { RxExtensions.subscribeObservableWithDefaults(it) {
                // audioCallDiff is divided by 1000 on each tick; for an integral value of 65400
                // the published value is 65.
                val diff = interactionObject.audioCallDiff / 1000
                stateSubject.onNext(CallTimeState(diff))
            }}.let(disposables::add)
    }

    /**
     * Only queues the request; the resulting microphone state arrives later through the recording
     * callbacks.
     */
    override fun toggleMicrophone() = toggleSubject.onNext(ToggleButtonSource.Microphone)

    override fun toggleCamera() = toggleSubject.onNext(ToggleButtonSource.Camera)

    override fun swapCamera() = videoComponent.swapCamera()

    /**
     * Leaving goes through the exit action, finishing through the disconnect action of the same
     * navigator.
     */
    override fun leaveInteraction() = exitActionsNavigator.onExitPressed()

    override fun finishInteraction() = exitActionsNavigator.onDisconnectPressed()

    override fun getClientVideoState(): ClientVideoState = ClientVideoState(videoComponent.isClientVideoRunning)

    override fun getAudioState(): AudioState = AudioState(audioComponent.isRecordingRunning())

    /**
     * A null unreadState counts as true, so null or true give ChatUnreadState(false) and false
     * gives ChatUnreadState(true).
     */
    override fun getChatUnreadState(): ChatUnreadState = ChatUnreadState(!(chatComponent.unreadState ?: true))

    override fun getUploadRequestState(): UploadRequestNotificationState =
        UploadRequestNotificationState(filesManager.newUploadFileRequestReceived)

    override fun getNewFileInfoState(): NewFileInfoState = NewFileInfoState(filesManager.newFileInfoReceived)

    override fun getNewFileReceivingState(): FileReceivingState = FileReceivingState(filesManager.newFileReceiving)

    override fun getAudioOutputState(): AudioOutputState = AudioOutputState(audioComponent.isSpeakerphoneOn())

    /**
     * ToggleChatState is published before the chat screen is opened.
     */
    override fun toggleChat() {
        Timber.d("VideoToggleChat")
        stateSubject.onNext(ToggleChatState())
        navigator.openChat()
    }

    override fun takePhoto() {
        // If no upload listener is set, the call does nothing.
        uploadProvider
            .uploadFileListener
            ?.onTakePhotoClicked()
    }

    /**
     * Same as takePhoto: a missing upload listener means no action.
     */
    override fun pickFileFromStorage() {
        uploadProvider
            .uploadFileListener
            ?.onPickFileFromStorageClicked()
    }

    override fun getBraviNoState(): BraviNoState =
        braviNoComponent.getRecordingState()

    override fun getScreenSharingState(): ScreenSharingState {
        // The state takes its single flag from whether screen sharing is running.
        val isMirrored = screenSharingComponent.isRunning()
        return ScreenSharingState(isMirrored)
    }

    /**
     * Headphones and speaker both publish false; only onChangedToSpeakerphone publishes true.
     */
    override fun onChangedToHeadphones() = stateSubject.onNext(AudioOutputState(false))

    override fun onChangedToSpeaker() = stateSubject.onNext(AudioOutputState(false))

    override fun onChangedToSpeakerphone() = stateSubject.onNext(AudioOutputState(true))

    override fun onChangeCameraPreview(maximize: Boolean) =
        stateSubject.onNext(CameraPreviewState(maximize))

    override fun showExchangedFiles(option: ShowExchangedFiles) =
        navigator.openExchangedFiles(option)

    /**
     * Every action type listed maps to exactly one published state; the two upload request pairs
     * carry active/inactive as true/false.
     */
    override fun onNewAction(type: NewActionInChatListener.ActionType) = stateSubject.onNext(when (type) {
        NewActionInChatListener.ActionType.TEXT -> ChatUnreadState(true)
        NewActionInChatListener.ActionType.UPLOAD_REQUEST_INACTIVE -> UploadRequestState(
            false
        )
        NewActionInChatListener.ActionType.UPLOAD_REQUEST_ACTIVE -> UploadRequestState(
            true
        )
        NewActionInChatListener.ActionType.FILE_DOWNLOAD_STARTED -> FileReceivingState(true)
        NewActionInChatListener.ActionType.FILE_DOWNLOAD_FINISHED -> FileDownloadFinishedState(true)
        NewActionInChatListener.ActionType.UPLOAD_REQUEST_NOTIFICATION_ACTIVE -> UploadRequestNotificationState(true)
        NewActionInChatListener.ActionType.FILE_DOWNLOAD_INFO -> NewFileInfoState(true)
        NewActionInChatListener.ActionType.UPLOAD_REQUEST_NOTIFICATION_INACTIVE -> UploadRequestNotificationState(
            false
        )
    })

    /**
     * Video and screen callbacks share one view per direction id; the screen-sharing flag is false
     * here and true in consultantScreenStarted.
     */
    override fun alreFenStarted(directionId: String) = showAlreFenPlayerView(directionId, false)

    override fun alreFenStopped(directionId: String) = hideAlreFenPlayerView(directionId)

    /**
     * Stopping either kind of stream hides the view with both flags false.
     */
    override fun consultantScreenStarted(directionId: String) = showAlreFenPlayerView(directionId, true)

    override fun consultantScreenStopped(directionId: String) = hideAlreFenPlayerView(directionId)

    /**
     * Client video and microphone states come from component callbacks; for audio, both stopped
     * and paused publish false.
     */
    override fun clientVideoStarted() = stateSubject.onNext(ClientVideoState(true))

    override fun clientVideoPaused() = stateSubject.onNext(ClientVideoState(false))

    override fun onAudioRecordingStopped() = stateSubject.onNext(AudioState(false))

    override fun onAudioRecordingPaused() = stateSubject.onNext(AudioState(false))

    override fun onAudioRecordingStarted() = stateSubject.onNext(AudioState(true))

    /**
     * Each avatar is fetched from the provider at the time of the notification and tagged as host
     * or guest.
     */
    override fun onConsultantHostAvatarChanged() =
        stateSubject.onNext(AvatarState(AvatarType.HOST,
            avatarProvider.getConsultantHostAvatar()))

    override fun onConsultantGuestAvatarChanged() =
        stateSubject.onNext(AvatarState(AvatarType.GUEST,
            avatarProvider.getConsultantGuestAvatar()))

    /**
     * JOINED publishes the guest as active with the party's display name, LEFT as inactive; other
     * change types are ignored. This path publishes no guest view state, unlike
     * updateAgentGuestState.
     */
    override fun roomActiveAgentGuestChanged(partyChange: RoomActivePartiesChangedListener.ChangeType,
                                             partyData: PartyData) = when (partyChange) {
        RoomActivePartiesChangedListener.ChangeType.JOINED ->
            stateSubject.onNext(AgentGuestState(true, partyData?.displayName))
        RoomActivePartiesChangedListener.ChangeType.LEFT ->
            stateSubject.onNext(AgentGuestState(false))
        else -> Unit
    }

    /**
     * Errors and stops publish false, while onShutdown publishes true.
     */
    override fun onError(exception: Exception) = stateSubject.onNext(ScreenSharingState(false))

    override fun onShutdown() = stateSubject.onNext(ScreenSharingState(true))

    override fun onStopped(stopSourceEnum: ScreenSharingStopSourceEnum) = stateSubject.onNext(ScreenSharingState(false))

    /**
     * A swap request from the camera preview listener goes through the same call as the swap
     * button.
     */
    override fun onSwapCameraRequested() = swapCamera()

    /**
     * The recording state from the component is wrapped unchanged into a view state.
     */
    override fun onBraviNoStateChanged(state: BraviNoState) =
        stateSubject.onNext(BraviNoViewState(state))
}
