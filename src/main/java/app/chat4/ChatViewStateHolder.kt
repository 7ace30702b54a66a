/*
 * A View2 specialised to PresentationChatViewState, adding no members of its own.
 */
package app.chat4

import mvp.View2

interface ChatViewStateHolder : View2<PresentationChatViewState>
