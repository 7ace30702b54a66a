package app.chat.mapper

import app.chat4.PresentationChatViewState
import chat.ChatFileState

/**
 * Folds one chat model change into the presentation chat's view state.
 */
interface PresentationChatModelToStateMapper {
    fun map(state: PresentationChatViewState, model: ChatFileState): PresentationChatViewState
}
