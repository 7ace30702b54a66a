/*
 * Chat presenter that forwards clicks to the interaction view and starts or stops that view as the
 * presenter's view attaches and detaches. It builds the initial model from the interaction view's
 * message, file, upload and recording sources. Each new view state comes from the mapper, which is
 * given both the current state and the model.
 */
package app.chat.presenter

import app.chat.mapper.PresentationChatModelToStateMapper
import app.chat3.ChatInteractionView
import app.chat4.ChatViewStateHolder
import app.chat4.PresentationChatViewState
import chat.ChatFileState
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles

class ChatPresenterImpl(
	private val interactor: ChatInteractionView,
	private val modelToStateMapper: PresentationChatModelToStateMapper,
) : BaseChatPresenter() {

	override fun onShowExchangedFilesClick() {
		interactor.showExchangedFiles(ShowExchangedFiles.ALL)
	}

	/**
	 * Clicks on the header and on the icon have the same effect: both toggle the chat.
	 */
	override fun onChatHeaderClick() {
		interactor.toggleChat()
	}

	override fun onChatIconClick() {
		interactor.toggleChat()
	}

	override fun createInitialModel(): ChatFileState =
		ChatFileState.InitialModel(
			newChatMessage = interactor.receivedMessage(),
			newFileInfoReceived = interactor.receivedFileInfo(),
			newFileReceiving = interactor.receivingFile(),
			newFileReceived = interactor.receivedFile(),
			uploadRequestNotification = interactor.uploadRequestNotification(),
			recordingState = interactor.braviNoState()
		)

	override fun createInteractor(): ChatInteractionView =
		interactor

	override fun onViewAttached(view: ChatViewStateHolder) {
		super.onViewAttached(view)
		// The base attach logic runs before the interaction view starts; detach mirrors this order
		// with stop.
		interactor.start()
	}

	override fun onViewDetached(view: ChatViewStateHolder) {
		super.onViewDetached(view)
		interactor.stop()
	}

	override fun createViewState(model: ChatFileState): PresentationChatViewState =
		modelToStateMapper.map(getViewState(), model)
}
