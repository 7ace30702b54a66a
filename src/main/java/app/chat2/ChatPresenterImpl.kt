/*
 * Connects a chat view to a ChatFilesInteractor: view actions are forwarded one-to-one to
 * interactor calls, and handleModel turns the ChatAction models that come back into view updates.
 * The interactor given to the constructor is the one returned from createInteractor and read by
 * createInitialModel. Its life follows the view: it starts after the base attach and stops before
 * the base detach. Every view call goes through getView()?., so updates are dropped when no view
 * is attached.
 */
package app.chat2

import com.zennotor.vcc.android.feature.interactionView.chat.AvatarChangedAction
import com.zennotor.vcc.android.feature.interactionView.chat.ChatAction
import com.zennotor.vcc.android.feature.interactionView.chat.ChatEvent
import com.zennotor.vcc.android.feature.interactionView.chat.ChatInitialModel
import com.zennotor.vcc.android.feature.interactionView.chat.ChatResetAction
import com.zennotor.vcc.android.feature.interactionView.chat.ChatView
import com.zennotor.vcc.android.feature.interactionView.chat.ConsultantInfoUpdateAction
import com.zennotor.vcc.android.feature.interactionView.chat.ConversationClosedAction
import com.zennotor.vcc.android.feature.interactionView.chat.EmptyChatAction
import com.zennotor.vcc.android.feature.interactionView.chat.EmptyChatState
import com.zennotor.vcc.android.feature.interactionView.chat.FileDownloadStartedAction
import com.zennotor.vcc.android.feature.interactionView.chat.HideInputAction
import com.zennotor.vcc.android.feature.interactionView.chat.InputTextFilledAction
import com.zennotor.vcc.android.feature.interactionView.chat.InputVisibilityChanged
import com.zennotor.vcc.android.feature.interactionView.chat.LastMessageAction
import com.zennotor.vcc.android.feature.interactionView.chat.LastReadMessageAction
import com.zennotor.vcc.android.feature.interactionView.chat.NoOpChatState
import com.zennotor.vcc.android.feature.interactionView.chat.ScrollToBottomAction
import com.zennotor.vcc.android.feature.interactionView.chat.ShowInputAction
import com.zennotor.vcc.android.feature.interactionView.chat.TypingAction
import com.zennotor.vcc.android.feature.interactionView.chat.interactor.ChatFilesInteractor
import com.zennotor.vcc.android.feature.interactionView.navigation.ShowExchangedFiles
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import consultant.ConsultantInvitationInfo as SharedDataInterface
import timber.log.Timber

abstract class ChatPresenterImpl(
    private val interactor: ChatFilesInteractor
) : ChatPresenter() {

    private fun handleConsultantInfo(model: ConsultantInfoUpdateAction) {
        getView()?.onChangeConsultantInfo(model.name, model.title)
    }

    /**
     * Downloads marked historical never move the list. For new ones, the list follows to the
     * bottom when the last message is on screen or the scroll button is hidden. For example, with
     * the last message off screen and the button showing, the button gets a notification instead.
     */
    private fun handleScrollState(model: FileDownloadStartedAction) {
        if (!model.isHistorical) {
            if (getView()?.isLastMessageVisible() == true || getView()?.isScrollButtonVisible() == false) {
                getView()?.scrollToBottom()
            } else {
                getView()?.showScrollButtonNotification()
            }
        }
    }

    /**
     * Hides the upload button and then scrolls to the bottom, and is run only for ChatResetAction.
     */
    private fun handleUploadHidden() {
        getView()?.showUploadButton(visible = false)
        getView()?.scrollToBottom()
    }

    private fun handleInputVisibility(visible: Boolean) {
        if (visible) {
            showInputView()
        } else {
            hideInputView()
        }
    }

    // Follows new content only while the user is at the bottom; otherwise flags the scroll button.
    private fun scrollOnNewMessage() {
        if (getView()?.isLastMessageVisible() == true || getView()?.isScrollButtonVisible() == false) {
            getView()?.scrollToBottom()
        } else {
            getView()?.showScrollButtonNotification()
        }
    }

    /**
     * Scrolls only when the view reports the given id as its last message, and any other id leaves
     * the position alone.
     */
    private fun handleLastMessage(model: LastMessageAction) {
        if (getView()?.isLastMessage(model.messageId) == true) {
            getView()?.scrollToBottom()
        }
    }

    /**
     * Uses the same test as scrollOnNewMessage, but when the user has scrolled away nothing
     * happens and no notification is shown.
     */
    private fun handleScrollNotification() {
        if (getView()?.isLastMessageVisible() == true || getView()?.isScrollButtonVisible() == false) {
            getView()?.scrollToBottom()
        }
    }

    /**
     * Only asks the interactor to refresh its files, and nothing else happens here.
     */
    override fun closeChat() {
        interactor.refreshFiles()
    }

    override fun sendFile(file: PelviTorFile) {
        interactor.downloadFile(file)
    }

    override fun isChatAvailable(): Boolean = interactor.isChatAvailable

    /**
     * The flag goes straight to showScrollButton unchanged.
     */
    override fun setScrollButtonVisible(isInvisible: Boolean) {
        getView()?.showScrollButton(isInvisible)
    }

    override fun onInputChanged(input: CharSequence) {
        interactor.onInputChanged(input)
    }

    override fun cancelAction() {
        interactor.closeFiles()
    }

    override fun sendRichContent(content: RichContentElement) {
        interactor.sendRichContent(content)
    }

    override fun startScreenShare(message: SharedDataInterface) {
        interactor.onStartScreenShareClicked(message)
    }

    override fun openFile2(file: PelviTorFile) {
        interactor.openFile(file)
    }

    /**
     * Delegates to interactor.downloadHistory2 and does nothing else.
     */
    override fun cancelUpload() {
        interactor.downloadHistory2()
    }

    override fun sendText(text: String) {
        interactor.sendText(text)
    }

    /**
     * Reads the three interactor values at call time, so the initial model reflects the
     * interactor's state at the moment it is built.
     */
    override fun createInitialModel(): ChatEvent =
        ChatInitialModel(interactor.isFilesAvailable, interactor.sessionFlowState, interactor.canSendFiles())

    override fun createInteractor(): ChatFilesInteractor = interactor

    /**
     * Open so subclasses can change how input hides. It is reached from handleModel through
     * InputVisibilityChanged.
     */
    open fun hideInputView() {
        getView()?.hideInput()
    }

    /**
     * The base attach runs first and the interactor starts afterwards, while onViewDetached
     * reverses this order, so start and stop bracket the time a view is attached.
     */
    override fun onViewAttached(view: ChatView) {
        Timber.d("onAttached")
        super.onViewAttached(view)
        interactor.start()
    }

    override fun showExchangedFiles() {
        interactor.showExchangedFiles(ShowExchangedFiles.ALL)
    }

    override fun onViewDetached(view: ChatView) {
        Timber.d("onDetached")
        interactor.stop()
        super.onViewDetached(view)
    }

    /**
     * The when has no else branch, so a ChatAction of any type not listed is ignored. Several
     * types share handlers: empty, closed and no-op states all run scrollOnNewMessage, while
     * scroll, hide-input and show-input actions run handleScrollNotification. It is open so
     * subclasses can handle more types or change these.
     */
    open fun handleModel(model: ChatAction) {
        when (model) {
            is LastMessageAction -> {
                handleLastMessage(model)
            }

            is EmptyChatState, is EmptyChatAction,
            is ConversationClosedAction -> {
                scrollOnNewMessage()
            }

            is ScrollToBottomAction, is HideInputAction,
            is ShowInputAction -> {
                handleScrollNotification()
            }

            is FileDownloadStartedAction -> {
                handleScrollState(model)
            }

            is ChatResetAction -> {
                handleUploadHidden()
            }

            is ConsultantInfoUpdateAction -> {
                handleConsultantInfo(model)
            }

            is LastReadMessageAction -> {
                getView()?.lastReadMessagePosition(model.position)
            }

            is TypingAction -> {
                getView()?.onTyping(model)
            }

            is AvatarChangedAction -> {
                // A null avatarData makes no view call.
                model.avatarData?.let { getView()?.onAvatarChanged(it) }
            }

            is NoOpChatState -> {
                scrollOnNewMessage()
            }

            is InputTextFilledAction -> {
                // A null inputText becomes an empty string, so the view is still called with empty
                // text rather than skipped.
                getView()?.fillInputText(model.inputText.orEmpty())
            }

            is InputVisibilityChanged -> {
                // Goes through the open showInputView and hideInputView, so subclass overrides of
                // those apply here too.
                handleInputVisibility(model.visible)
            }
        }
    }

    open fun showInputView() {
        getView()?.showInput()
    }

    /**
     * Only asks the interactor to load files.
     */
    override fun onTakePhotoClicked() {
        interactor.loadFiles()
    }
}
