package app.chat4

import mvp.View

/**
 * A view that takes the whole PresentationChatViewState as its state.
 */
interface ChatViewStateHolder : View<PresentationChatViewState>
