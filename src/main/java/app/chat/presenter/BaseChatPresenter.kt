/*
 * Base chat presenter that keeps the current view state in a private field, which starts as a
 * default PresentationChatViewState. It also declares the three click handlers that concrete
 * presenters must supply.
 */
package app.chat.presenter

import app.chat3.ChatInteractionView
import app.chat4.ChatViewStateHolder
import app.chat4.PresentationChatViewState
import chat.ChatFileState
import com.zennotor.vcc.android.architecture.mvp.common.BaseMvpPresenter

abstract class BaseChatPresenter: BaseMvpPresenter<ChatViewStateHolder, PresentationChatViewState, ChatInteractionView, ChatFileState>() {
	/**
	 * Replaced wholesale by setViewState; getViewState returns whatever was set last.
	 */
	private var state: PresentationChatViewState = PresentationChatViewState()

	abstract fun onShowExchangedFilesClick()

	abstract fun onChatHeaderClick()

	abstract fun onChatIconClick()

	override fun getViewState(): PresentationChatViewState =
		state

	override fun setViewState(viewState: PresentationChatViewState) {
		this.state = viewState
	}
}
