/*
 * Declares the chat screen's presenter contract: the actions a view can ask for are abstract, and
 * the only logic here keeps the view state. getViewState returns whatever setViewState last
 * stored, so a state saved through setViewState is the one handed back later.
 */
package app.chat2

import com.zennotor.vcc.android.architecture.mvp.common.BaseMvpPresenter
import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent
import com.zennotor.vcc.android.feature.interactionView.chat.ChatInputState
import com.zennotor.vcc.android.feature.interactionView.chat.ChatView
import com.zennotor.vcc.android.feature.interactionView.chat.ChatViewState
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatFilesInteractor
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import consultant.ConsultantInvitationInfo as SharedDataInterface

abstract class ChatPresenter : BaseMvpPresenter<ChatView, ChatInputState, ChatFilesInteractor, ChatEvent>() {

    /**
     * Starts as a fresh ChatViewState, so getViewState never returns null, even before
     * setViewState is called.
     */
    private var chatInputState: ChatInputState = ChatViewState()

    abstract fun closeChat()

    abstract fun sendFile(file: PelviTorFile)

    override fun getViewState(): ChatInputState =
        chatInputState

    abstract fun isChatAvailable(): Boolean

    abstract fun setScrollButtonVisible(isInvisible: Boolean)

    abstract fun onInputChanged(input: CharSequence)

    abstract fun cancelAction()

    abstract fun sendRichContent(content: RichContentElement)

    abstract fun startScreenShare(message: SharedDataInterface)

    abstract fun openFile2(file: PelviTorFile)

    abstract fun cancelUpload()

    abstract fun sendText(text: String)

    /**
     * Replaces the stored state outright, and nothing merges the old and new values.
     */
    override fun setViewState(viewState: ChatInputState) {
        chatInputState = viewState
    }

    abstract fun showExchangedFiles()

    abstract fun onTakePhotoClicked()
}
