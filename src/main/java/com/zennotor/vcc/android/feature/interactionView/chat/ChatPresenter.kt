/*
 * Presents the chat screen on top of ChatPresenterImpl, holding a DemoChatViewState that init
 * installs before any event arrives. Events enter createViewState. ChatAction values run through
 * handleModel, which handles typing and download-started actions locally and passes the others to
 * the parent. All other events go to ChatViewStateReducer. Every state read casts to
 * DemoChatViewState, so each render must keep that type.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import app.chat2.ChatPresenterImpl
import injection.config.AppScope
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatInteractor

@AppScope
class ChatPresenter(
    private val interactor: ChatInteractor,
) : ChatPresenterImpl(interactor) {

    override fun createInteractor(): ChatInteractor = interactor

    init {
        setViewState(DemoChatViewState())
    }

    /**
     * Scrolls only for downloads that are not historical; a null view skips the scroll.
     */
    private fun handleScrollState(model: FileDownloadStartedAction) {
        if (!model.isHistorical) {
            getView()?.scrollToBottom()
        }
    }

    /**
     * Copies isTyping into typingVisible and keeps every other field.
     */
    private fun setTypingVisible(model: TypingAction) {
        render((getViewState() as DemoChatViewState).copy(typingVisible = model.isTyping))
    }

    override fun handleModel(model: ChatAction) {
        // Typing and download-started actions are handled here and never reach
        // super.handleModel.
        when (model) {

            is TypingAction -> setTypingVisible(model)

            is FileDownloadStartedAction -> handleScrollState(model)

            else -> super.handleModel(model)
        }
    }

    override fun createViewState(model: ChatEvent): ChatInputState {
        val currentViewState = getViewState() as DemoChatViewState
        // Actions are handled for their side effects, and the result is whatever viewState holds
        // after handleModel. Other models go through the reducer.
        return when (model) {

            is ChatAction -> {
                handleModel(model)

                getViewState()
            }


            else -> ChatViewStateReducer.reduce(currentViewState, model)
        }
    }

    /**
     * Only filesActionsExpanded changes; typingVisible stays as it was.
     */
    fun hideTypingAndFiles() {
        render((getViewState() as DemoChatViewState).copy(
            filesActionsExpanded = false))
    }

    fun expandFilesActions() {
        render((getViewState() as DemoChatViewState).copy(
            filesActionsExpanded = true))
    }
}
