/*
 * Acts as the chat screen's interactor: it forwards message operations to a wrapped
 * ChatMessagesInteractor and merges that delegate's event stream with the ChatEvents it produces
 * itself. While started, it registers as a listener on the files manager, conference component,
 * avatar provider, interaction object and send-message enabler. It turns each of their callbacks
 * into a typing, sending, avatar, upload or consultant-info event and pushes it into one subject.
 * File actions go to the navigator, the download managers or the upload listener holder. start
 * must run before these events flow, and stop removes every listener again.
 */
package com.zennotor.vcc.android.feature.interactionView.chat.interactor

import com.zennotor.vcc.android.communication.ExternalAppCommunicationApi
import com.zennotor.vcc.android.components.conference.AgentPartyListener
import com.zennotor.vcc.android.components.conference.ConferenceComponent
import com.zennotor.vcc.android.components.conference.RoomActivePartiesChangedListener
import com.zennotor.vcc.android.components.conference.RoomActivePartiesInitializedListener
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyComponent
import com.zennotor.vcc.android.feature.interactionView.chat.AvatarChangedAction
import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent
import com.zennotor.vcc.android.feature.interactionView.chat.ConsultantInfoUpdateAction
import com.zennotor.vcc.android.feature.interactionView.chat.MessageSendingBlocked as MessageSendingBlockedModel
import com.zennotor.vcc.android.feature.interactionView.chat.MessageTypingBlocked
import com.zennotor.vcc.android.feature.interactionView.chat.TypingAction
import com.zennotor.vcc.android.feature.interactionView.chat.UploadRequestModel
import com.zennotor.vcc.android.feature.interactionView.chat.UploadRequestNotificationModel
import com.zennotor.vcc.android.feature.interactionView.chat.sendIcon.SendMessageEnabler
import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.feature.interactionView.video.AvatarType
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.shared.business.disclaimer.DisclaimerManager
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.avatars.AvatarChangedListener
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider
import consultant.ConsultantInvitationInfo as ScreenShareMessageData
import interaction.pelvitor.exit.ExitActionsNavigator
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import party.PartyData
import app.provider.impl.NavigatorHolder
import injection.config.AppScope
import timber.log.Timber
import app.tree.factory.UploadFileListenerHolder

@AppScope
open class ChatInteractor constructor(
	private val navigatorProvider: NavigatorHolder,
	private val downloadManager: FileDownloadManager,
	private val filesManager: FilesManager,
	private val uploadProvider: UploadFileListenerHolder,
	private val chatMessagesInteractor: ChatMessagesInteractor,
	private val conferenceComponent: ConferenceComponent,
	private val sessionProvider: SessionFlowController,
	private val avatarProvider: AvatarProvider,
	private val interactionObject: IInteractionObject,
	private val textResourcesProvider: ITextResourcesProvider,
	private val chatSurveyComponent: ChatSurveyComponent,
	private val exitActionsNavigator: ExitActionsNavigator,
	private val vccFileDownloadManager: FileDownloadManager,
	private val sendMessageEnabler: SendMessageEnabler,
	private val disclaimerManager: DisclaimerManager,
	private val externalAppCommunicationApi: ExternalAppCommunicationApi
) : ChatFilesInteractor,
	ChatMessagesInteractor,
	RoomActivePartiesChangedListener,
	RoomActivePartiesInitializedListener,
	AvatarChangedListener,
	IInteractionObject.ConsultantInfoOnChangeListener,
	AgentPartyListener,
	SendMessageEnabler.SendMessageEnablerListener,
	FilesManager.FileRequestChangedListener {

	/**
	 * A BehaviorSubject replays only the most recent event of any kind to a new subscriber, so an
	 * earlier ConsultantInfoUpdateAction is not replayed if a MessageTypingBlocked was emitted
	 * after it.
	 */
	private val messageSubject = BehaviorSubject.create<ChatEvent>()

	/**
	 * Subscribers see both this class's events and the delegate's; mergeWith interleaves them in
	 * arrival order, with no ordering guarantee between the two sources.
	 */
	override val messages: Observable<ChatEvent> = messageSubject.mergeWith(chatMessagesInteractor.messages)

	/**
	 * Read from the session controller on every access, never cached.
	 */
	override val sessionFlowState: SessionFlowController.SessionMode
		get() = sessionProvider.getSessionMode()

	/**
	 * Fetched from the holder on each use, so navigation goes to whichever navigator the holder
	 * has at call time.
	 */
	protected val navigator: InteractionNavigator
		get() = navigatorProvider.navigator

	/**
	 * Called from start; each registration here has a matching removal in detachListeners, and any
	 * new one needs the same pairing or this interactor stays registered after stop.
	 */
	private fun attachListeners() {
		filesManager.attachFileRequestReceivedListener(this)
		conferenceComponent.addRoomActivePartiesListener(this)
		conferenceComponent.addInitializedListener(this)
		conferenceComponent.addAgentPartyListener(this)
		avatarProvider.attachAvatarChangedListener(this)
		interactionObject.attachParticipantInfoUpdatedListener(this)
		sendMessageEnabler.addListener(this)
	}

	private fun detachListeners() {
		filesManager.detachFileRequestReceivedListener(this)
		conferenceComponent.removeRoomActivePartiesListener(this)
		conferenceComponent.removeAgentPartyListener(this)
		conferenceComponent.removeInitializedListener(this)
		avatarProvider.detachAvatarChangedListener(this)
		interactionObject.detachParticipantInfoUpdatedListener(this)
		sendMessageEnabler.removeListener(this)
	}

	/**
	 * Enabler callbacks are mapped to a blocked flag, so the meaning flips: sending disabled
	 * becomes MessageSendingBlocked(true).
	 */
	override fun onSendingDisabled() {
		Timber.d("sendingDisabled")
		messageSubject.onNext(MessageSendingBlockedModel(true))
	}

	/**
	 * Message operations pass straight to the wrapped interactor with no added logic.
	 */
	override fun sendText(text: String) {
		chatMessagesInteractor.sendText(text)
	}

	override val isChatAvailable: Boolean
		get() = chatMessagesInteractor.isChatAvailable

	override fun downloadHistory2() {
		chatMessagesInteractor.downloadHistory2()
	}

	/**
	 * Any change type other than JOINED emits TypingAction(false), resetting typing state when the
	 * agent party changes in any other way.
	 */
	override fun onAgentPartyChanged(partyChange: RoomActivePartiesChangedListener.ChangeType) {
		if (partyChange != RoomActivePartiesChangedListener.ChangeType.JOINED) {
			messageSubject.onNext(TypingAction(false))
		}
	}

	override val isFilesAvailable: Boolean
		get() = filesManager.uploadFileRequest

	override fun onSendingEnabled() {
		Timber.d("sendingEnabled")
		messageSubject.onNext(MessageSendingBlockedModel(false))
	}

	/**
	 * Returns the inverse of disclaimerOutdated; markDisclaimerOutdated, called on every
	 * onInputChanged, is what feeds that flag from here.
	 */
	override fun canSendFiles() = !disclaimerManager.disclaimerOutdated()

	override fun refreshFiles() {
		exitActionsNavigator.onExitPressed()
	}

	override fun showExchangedFiles(option: ShowExchangedFiles) {
		navigator.openExchangedFiles(option)
	}

	open fun markDisclaimerOutdated() {
		disclaimerManager.outdateDisclaimer()
	}

	override fun closeFiles() {
		uploadProvider.uploadFileListener?.onPickFileFromStorageClicked()
	}

	override fun loadFiles() {
		uploadProvider.uploadFileListener?.onTakePhotoClicked()
	}

	/**
	 * Emits a name and title only when the consultant name is non-null and not blank; a null or
	 * whitespace-only name yields ConsultantInfoUpdateAction with both fields set to EMPTY_STRING.
	 */
	open fun updateConsultantInfo() {
		val fullName: String
		val title: String
		val consultantFullName = interactionObject.getConsultantFullName()
		if (consultantFullName != null && !consultantFullName.isBlank()) {
			fullName = interactionObject.getConsultantFullName()

			// The title comes from the text resources, not from the interaction object.
			title = textResourcesProvider.getText(ApplicationTextResourcesKey.ConsultantAvatarTitle)
		} else {
			fullName = EMPTY_STRING
			title = EMPTY_STRING
		}

		messageSubject.onNext(ConsultantInfoUpdateAction(fullName, title))
	}

	/**
	 * Called from start after the listeners are attached. If the interaction object is
	 * initialized, it pushes the current name, title and host avatar; otherwise it emits cleared
	 * consultant info. The guest avatar is not pushed here; it is sent only when its change
	 * callback fires.
	 */
	open fun initConsultantInfo() {
		when (interactionObject.isInitialized()) {
			true -> {
				updateConsultantInfo()
				onConsultantHostAvatarChanged()
			}
			false -> {
				onConsultantInfoRemoved()
			}
		}
	}

	/**
	 * Each avatar callback re-reads the avatar from the provider and tags it with AvatarType, so
	 * host and guest events can be told apart downstream.
	 */
	override fun onConsultantGuestAvatarChanged() {
		messageSubject.onNext(AvatarChangedAction(AvatarType.GUEST, avatarProvider.getConsultantGuestAvatar()))
	}

	override fun onConsultantHostAvatarChanged() {
		messageSubject.onNext(AvatarChangedAction(AvatarType.HOST, avatarProvider.getConsultantHostAvatar()))
	}

	override fun onConsultantInfoRemoved() {
		messageSubject.onNext(ConsultantInfoUpdateAction(EMPTY_STRING, EMPTY_STRING))
	}

	override fun onConsultantInfoUpdated() {
		updateConsultantInfo()
	}

	/**
	 * The upload request and its notification are reported as separate models, each carrying only
	 * its active flag.
	 */
	override fun onFileRequestChanged(isActive: Boolean) {
		messageSubject.onNext(UploadRequestModel(isActive))
	}

	override fun onFileRequestNotificationChanged(isActive: Boolean) {
		messageSubject.onNext(UploadRequestNotificationModel(isActive))
	}

	override fun onStartScreenShareClicked(messageData: ScreenShareMessageData) {
		chatMessagesInteractor.onStartScreenShareClicked(messageData)
	}

	/**
	 * A file with an empty path gets one from the saved fileId-to-path map. The path found is
	 * written onto the file object itself, so later calls skip the lookup. If no path is saved,
	 * the path stays empty, nothing is opened and no event is emitted.
	 */
	override fun openFile(file: PelviTorFile) {
		if (file.path.isEmpty()) {
			vccFileDownloadManager.savedIdFilesPathMap[file.fileId]?.let { path ->
				file.path = path
			}
		}
		if (file.path.isNotEmpty()) {
			navigator.openFile(file)
		}
	}

	override fun onTypingDisabled() {
		Timber.d("typingDisabled")
		messageSubject.onNext(MessageTypingBlocked(true))
	}

	/**
	 * Each input change goes to three places: the delegate, the enabler (which recomputes whether
	 * sending is allowed from the new length) and the disclaimer, which is marked outdated every
	 * time.
	 */
	override fun onInputChanged(input: CharSequence) {
		chatMessagesInteractor.onInputChanged(input)
		sendMessageEnabler.onInputChanged(input)
		markDisclaimerOutdated()
	}

	override fun onTypingEnabled() {
		Timber.d("typingEnabled")
		messageSubject.onNext(MessageTypingBlocked(false))
	}

	/**
	 * Only logs; guest party changes produce no chat event.
	 */
	override fun roomActiveAgentGuestChanged(partyChange: RoomActivePartiesChangedListener.ChangeType, partyData: PartyData) {
		Timber.d("roomActiveAgentGuestChanged: changeType: $partyChange, partyPublicId: $partyData")
	}

	/**
	 * No-op: initialization of the active parties produces no chat event here.
	 */
	override fun roomActivePartiesInitialized() {}

	/**
	 * Only requests the file by its id; nothing is returned or emitted from this call.
	 */
	override fun downloadFile(file: PelviTorFile) {
		downloadManager.getFileFromServer(file.fileId)
	}

	/**
	 * The delegate starts first. Listeners are then attached before initConsultantInfo and the
	 * enabler's start, so callbacks fired during those calls already reach this interactor. With
	 * PelvitorSendMessageEnabler, addListener also pushes the current typing and sending state
	 * immediately.
	 */
	override fun start() {
		Timber.d("start")
		chatMessagesInteractor.start()
		attachListeners()
		initConsultantInfo()
		sendMessageEnabler.start()

		// Clears the files manager's new-file and new-upload-request flags each time the chat
		// starts.
		filesManager.newFileInfoReceived = false
		filesManager.newFileReceived = false
		filesManager.newFileReceiving = false
		filesManager.newUploadFileRequestReceived = false
	}

	/**
	 * The enabler stops before the delegate, and listeners are removed last.
	 */
	override fun stop() {
		Timber.d("stop")
		sendMessageEnabler.stop()
		chatMessagesInteractor.stop()
		detachListeners()
	}

	override fun sendRichContent(content: RichContentElement) {
		chatMessagesInteractor.sendRichContent(content)
	}

	companion object {
		private const val EMPTY_STRING = ""
	}
}
