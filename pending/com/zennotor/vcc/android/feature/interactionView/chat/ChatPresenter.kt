package com.zennotor.vcc.android.feature.interactionView.chat

import app.chat2.ChatPresenterImpl
import injection.config.AppScope
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatInteractor

@AppScope
class ChatPresenter(
    interactor: ChatInteractor,
) : ChatPresenterImpl(interactor) {

    override val interactor: ChatInteractor = interactor

    /**
     * Must be a DemoChatViewState, because every cast below assumes that type and would throw
     * otherwise.
     */
    override var viewState: ChatInputState = DemoChatViewState()

    private fun handleScrollState(model: FileDownloadStartedAction) {
        // Historical downloads keep the current scroll position; only live ones jump to the
        // bottom.
        if (!model.isHistorical) {
            getView()?.scrollToBottom()
        }
    }

    private fun setTypingVisible(model: TypingAction) {
        render((viewState as DemoChatViewState).copy(typingVisible = model.isTyping))
    }

    override fun processAction(model: ChatAction) {
        // Typing and download-started actions are handled here and never reach
        // super.processAction.
        when (model) {

            is TypingAction -> setTypingVisible(model)

            is FileDownloadStartedAction -> handleScrollState(model)

            else -> super.processAction(model)
        }
    }

    override fun processModel(model: ChatModel): ChatInputState {
        val currentViewState = viewState as DemoChatViewState
        // Actions are handled for their side effects, and the result is whatever viewState holds
        // after processAction. Other models go through the reducer.
        return when (model) {

            is ChatAction -> {
                processAction(model)

                viewState
            }


            else -> ChatViewStateReducer.reduce(currentViewState, model)
        }
    }

    fun hideTypingAndFiles() {
        render((viewState as DemoChatViewState).copy(
            filesActionsExpanded = false))
    }

    fun expandFilesActions() {
        render((viewState as DemoChatViewState).copy(
            filesActionsExpanded = true))
    }
}
