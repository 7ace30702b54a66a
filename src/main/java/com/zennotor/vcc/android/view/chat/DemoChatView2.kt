/*
 * A chat screen view that inflates its layout, builds the message adapter from injected
 * collaborators, and wires the input field, attachment actions, scroll buttons and accessibility
 * labels. Screen state comes in through render, which updates attachment action visibility, the
 * typing indicator and input blocking, while user actions leave as presenter calls. Injection has
 * to run first in init because the adapter and all styling read injected fields. onViewVisible and
 * onViewHidden attach and detach the presenter and start and stop the scroll notifier. Callbacks
 * from that notifier and from the read-message detector decide when the auto-scroll and
 * last-read-message buttons show.
 */
package com.zennotor.vcc.android.view.chat

import app.chat2.ChatPresenter
import app.di.init.InjectionHolder

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.zennotor.util.extensions.announceForAccessibility as announceTextForAccessibility
import com.zennotor.util.extensions.hideKeyboardFromView as dismissKeyboard
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.util.extensions.focusEditTextForAccessibility
import com.zennotor.util.extensions.setCursorColor
import com.zennotor.vcc.android.ColorIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.initializing.flowcontrol.sessionflow.SessionFlowController
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.components.survey.chat.ChatSurveyPresenter
import com.zennotor.vcc.android.feature.interactionView.chat.ChatInputState
import com.zennotor.vcc.android.feature.interactionView.chat.ChatPresenter as ChatScreenPresenter
import com.zennotor.vcc.android.feature.interactionView.chat.DemoChatViewState as ChatScreenState
import com.zennotor.vcc.android.feature.richContent.model.ButtonType
import com.zennotor.vcc.android.helpers.LinkFinder
import com.zennotor.vcc.android.isEmpty
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.android.view.chat.delegates.listener.DemoScreenShareInvitationMessageListener
import com.zennotor.vcc.android.view.chat.recycler.RecyclerViewReadMessageDetector
import com.zennotor.vcc.android.widget.DemoRmBarView
import com.zennotor.vcc.android.widget.DotProgressBar
import com.zennotor.vcc.android.widget.PelvitorRoundButton
import com.zennotor.vcc.android.widget.chat.input.typing.TypingTextWatcher
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.avatars.AvatarData
import com.zennotor.vcc.shared.interaction.avatars.AvatarProvider

import consultant.ConsultantInvitationInfo as ScreenShareMessageData

import javax.inject.Inject

import timber.log.Timber

/**
 * Besides rendering, the view is itself the listener for scroll offset changes, read-message
 * events and adapter file clicks, so those callbacks arrive in the overrides further down.
 */
class DemoChatView2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseChatView(context, attrs, defStyleAttr), ChatScrollUpDownNotifier.OnRecyclerViewOffsetListener,
        RecyclerViewReadMessageDetector.ReadMessageListener, NewDemoChatAdapter.OnChatFileClickListener {

    /**
     * Several methods cast this to ChatScreenPresenter, so the injected instance must be of that
     * type or those calls throw ClassCastException.
     */
    @Inject
    override lateinit var presenter: ChatPresenter

    @Inject
    lateinit var chatComponent: ChatComponent

    @Inject
    lateinit var applicationConfigurationProvider: IClientApplicationConfigurationProvider

    /**
     * Assigned in init right after the adapter is built; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var chatAdapter: NewDemoChatAdapter

    /**
     * Assigned in initChatRecyclerView, the same manager that is installed on chatRecycler.
     */
    override lateinit var chatLayoutManager: LinearLayoutManager

    @Inject
    lateinit var footerStateProvider: FooterStateProvider

    @Inject
    lateinit var filesManager: FilesManager

    @Inject
    lateinit var styleProvider: IStyleProvider

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    @Inject
    lateinit var linkFinder: LinkFinder

    @Inject
    lateinit var chatSurveyPresenter: ChatSurveyPresenter

    @Inject
    lateinit var typingTextWatcher: TypingTextWatcher

    @Inject
    lateinit var downloadManager: FileDownloadManager

    @Inject
    lateinit var popupRenderingComponent: PopupRenderingComponent

    @Inject
    lateinit var avatarProvider: AvatarProvider

    @Inject
    lateinit var accessibilityProvider: IAccessibilityProvider

    override val chatRecycler by findRequiredView<RecyclerView>(ViewIds.chatRecycler)

    /**
     * Every view here is looked up by a ViewIds id, and init uses them only after demoChatView has
     * been inflated into this view.
     */
    private val rmbar by findRequiredView<DemoRmBarView>(ViewIds.rmbar)
    private val inputLayout by findRequiredView<ConstraintLayout>(ViewIds.inputLayout)
    private val messageEditText by findRequiredView<EditText>(ViewIds.messageEditText)
    private val messageInputLayout by findRequiredView<LinearLayout>(ViewIds.messageInputLayout)
    private val sendButton by findRequiredView<ImageView>(ViewIds.sendButton)
    private  val fileManager by findRequiredView<ImageView>(ViewIds.fileManager)
    private val takePhoto by findRequiredView<ImageView>(ViewIds.takePhoto)
    private val gallery by findRequiredView<ImageView>(ViewIds.gallery)
    private val moreActions by findRequiredView<ImageView>(ViewIds.moreActions)
    private val isTypingProgressBar by findRequiredView<DotProgressBar>(ViewIds.isTypingProgressBar)
    private val isTypingText by findRequiredView<TextView>(ViewIds.isTypingText)
    private val autoScrollButton by findRequiredView<PelvitorRoundButton>(ViewIds.autoScrollButton)
    private val lastReadMessageButton by findRequiredView<Button>(ViewIds.lastReadMessageButton)

    /**
     * Created in initChatScrollNotifier; newMessageReceived, onViewVisible and onViewHidden all
     * read it, so none of them may run before init finishes.
     */
    private lateinit var chatScrollNotifier: ChatScrollUpDownNotifier

    /**
     * Passes screen-share start clicks from invitation messages in the adapter straight to the
     * presenter with the invitation data.
     */
    private val screenShareInvitationListener = object : DemoScreenShareInvitationMessageListener() {
        override fun onStartScreenShareClicked(messageData: ScreenShareMessageData) {
            presenter.startScreenShare(messageData)
        }
    }

    /**
     * Rich content of URL type is opened locally first and then reported to the presenter; every
     * other type is only reported.
     */
    private val richContentListener: (RichContentElement) -> Unit = { richContent: RichContentElement ->
        Timber.d("Selected rich content: $richContent")
        if (ButtonType.fromType(richContent.type) == ButtonType.URL) {
            openUrl(richContent.payload)
            presenter.sendRichContent(richContent)
        } else {
            presenter.sendRichContent(richContent)
        }
    }

    /**
     * Holds the session mode from the most recent render call; stays null until the first render.
     */
    private var sessionMode: SessionFlowController.SessionMode? = null

    init {
        // Must come first: the adapter constructor and every styling call below read injected
        // lateinit fields.
        InjectionHolder.getUiComponent().inject(this)
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this view and the view
        // lookups can resolve.
        inflater.inflate(LayoutIds.demoChatView, this, true)

        // This local shadows the property and is copied into it below, before initChatRecyclerView
        // installs it.
        val chatAdapter = NewDemoChatAdapter(
                messages = chatComponent.messageList,
                textResourcesProvider = textResourcesProvider,
                styleProvider = styleProvider,
                fileManager = filesManager,
                downloadManager = downloadManager,
                linkFinder = linkFinder,
                chatSurveyPresenter = chatSurveyPresenter,
                footerStateProvider = footerStateProvider,
                onChatFileClickListener = this,
                screenShareInvitationMessageListener = screenShareInvitationListener,
                richContentListener = richContentListener,
                avatarProvider = avatarProvider,
                popupRenderingComponent = popupRenderingComponent,
                accessibilityProvider = accessibilityProvider
        )

        this.chatAdapter = chatAdapter

        // Order matters: the recycler setup needs chatAdapter, and the scroll notifier wraps the
        // already configured chatRecycler.
        initChatRecyclerView()
        setOnClickListeners()
        setBackgroundColor()
        initChatInputView()
        initAutoScrollButton()
        initChatScrollNotifier()

        isTypingProgressBar.setDotColor(styleProvider.getColor(styleProvider.fastCustomizationConfig.messageNotificationColor))

        // The announced window name depends on whether the presenter reports the chat as
        // available.
        val windowName = accessibilityProvider.getChatWindowName(presenter.isChatAvailable())
        rmbar.announceTextForAccessibility(windowName)
        rmbar.applyConsultantColors()
        lastReadMessageButton.text = textResourcesProvider.getText(ApplicationTextResourcesKey.UnreadMessagesButtonCaption)
        fileManager.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFilesButtonLabel)
        moreActions.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileShowMoreButtonLabel)
        takePhoto.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileAddPhotoButtonLabel)
        messageEditText.contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileInputTextFieldLabel)
    }

    /**
     * Type of the last event seen by the input field's accessibility delegate; null until the
     * first event, so the first event always passes the filter.
     */
    private var lastAccessibilityEventType: Int? = null

    /**
     * Runs the base render first and then casts; a state that is not ChatScreenState throws
     * ClassCastException here.
     */
    override fun render(viewState: ChatInputState) {
        super.render(viewState)
        viewState as ChatScreenState

        sessionMode = viewState.sessionMode
        validateFilesActionExpand(viewState)
        validateTypingActionVisible(viewState)
        validateInputMessage(viewState)
    }

    /**
     * Visibility table: expanded shows takePhoto, gallery and fileManager and hides moreActions;
     * collapsed with upload enabled hides photo and gallery, shows moreActions, hides fileManager
     * and announces the attachment hint; collapsed without upload shows only fileManager. render
     * calls this every time, so the hint is announced on each render while the second case holds.
     */
    private fun animateFilesActions(uploadEnabled: Boolean, expanded: Boolean) {
        Timber.d("animateFilesActions, uploadEnabled: $uploadEnabled, isExpanded: $expanded")
        // Has to be called before applyTo so the constraint changes below are animated instead of
        // applied instantly.
        TransitionManager.beginDelayedTransition(inputLayout, AutoTransition())
        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints, so only the visibilities set below change.
        constraintSet.clone(inputLayout)
        val visibility = if (expanded) VISIBLE else GONE
        constraintSet.setVisibility(takePhoto.id, visibility)
        constraintSet.setVisibility(gallery.id, visibility)
        if (uploadEnabled && !expanded) {
            constraintSet.setVisibility(moreActions.id, VISIBLE)
            constraintSet.setVisibility(fileManager.id, GONE)
            rmbar.announceForAccessibility(textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileAllowedAttachmentToSendHint))
        } else {
            constraintSet.setVisibility(moreActions.id, GONE)
            constraintSet.setVisibility(fileManager.id, VISIBLE)
        }

        constraintSet.applyTo(inputLayout)
    }

    private fun clearMessageBox() {
        messageEditText.text.clear()
        // Switching the input type with and without suggestions resets the keyboard state
        messageEditText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                InputType.TYPE_CLASS_TEXT
        // The type set last is the one that stays, which turns suggestions back on after the
        // temporary switch.
        messageEditText.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                InputType.TYPE_CLASS_TEXT
    }

    /**
     * Called by DemoFilesActionsTextWatcher on text edits, so typing collapses the typing and file
     * action area through the presenter.
     */
    fun filesAction() {
        (presenter as ChatScreenPresenter).hideTypingAndFiles()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a malformed color string, so a bad
     * configuration fails here during init.
     */
    private fun initAutoScrollButton() {
        val fastCustomizationConfig = styleProvider.fastCustomizationConfig
        val clientSecondaryColor = Color.parseColor(fastCustomizationConfig.clientSecondaryColor)
        val defaultRingColorInt = ContextCompat.getColor(context, ColorIds.defaultRingColor)
        val clientMainColor = Color.parseColor(fastCustomizationConfig.clientMainColor)
        autoScrollButton.setNotificationColor(Color.parseColor(fastCustomizationConfig.messageNotificationColor))
        // The default ring color is passed for both of the last two state slots.
        autoScrollButton.setStateColors(clientSecondaryColor, clientMainColor, defaultRingColorInt,  defaultRingColorInt)

        autoScrollButton.setOnClickListener { onScrollButtonClick() }
    }

    /**
     * Attaches three text watchers: typing notifications, collapsing the file actions, and
     * forwarding the current text to the presenter.
     */
    private fun initChatInputView() {
        Timber.d("initChatInputView")
        messageEditText.apply {
            addTextChangedListener(typingTextWatcher)
            addTextChangedListener(DemoFilesActionsTextWatcher(::filesAction))
            addTextChangedListener(MessageChangedWatcher(::messageChangedAction))
            // Assigning filters replaces any existing ones, leaving only the length cap at the
            // configured maximum message length.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(applicationConfigurationProvider.maxMessageLength))
            // Gaining focus collapses the typing and file actions; losing focus hides the soft
            // keyboard.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus)
                    (presenter as ChatScreenPresenter).hideTypingAndFiles()
                else
                    messageEditText.dismissKeyboard()
            }
            // Drops a focus event that directly follows a cleared accessibility focus
            accessibilityDelegate = object : View.AccessibilityDelegate() {
                // Trace: FOCUS_CLEARED is forwarded and stored; a following VIEW_FOCUSED is
                // dropped but still stored, so a second VIEW_FOCUSED right after it is forwarded
                // again.
                override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
                    if (lastAccessibilityEventType != AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED || event.eventType != AccessibilityEvent.TYPE_VIEW_FOCUSED) {
                        lastAccessibilityEventType = event.eventType
                        super.sendAccessibilityEventUnchecked(host, event)
                    } else {
                        lastAccessibilityEventType = event.eventType
                    }
                }
            }

            // run makes getText resolve on the text provider, so the watermark and the typing
            // caption come from it.
            textResourcesProvider.run {
                hint = getText(ApplicationTextResourcesKey.MobileConversationChatInputWatermark)
                isTypingText.text = getText(ApplicationTextResourcesKey.SecondPartyIsTypingMessage)
            }

            styleProvider.run {
                fastCustomizationConfig.run {
                    messageEditText.setHintTextColor(getColor(clientPlaceholderFontColor))
                    messageEditText.setTextColor(getColor(clientChatInputFontColor))
                    setTextViewTextColor(isTypingText, clientChatAgentFontColor)
                    setDrawableStrokeColor(messageInputLayout.background, clientChatInputFieldBorderColor)
                    setTextViewTextColor(messageEditText, clientChatInputFontColor)
                    // The cursor color is optional; when it is null the field keeps its default
                    // cursor.
                    clientChatInputCursorColor?.let {
                        messageEditText.setCursorColor(Color.parseColor(it))
                    }
                    setDrawableBackgroundColor(messageInputLayout.background, clientChatInputBackgroundColor)

                    setButtonBackgroundTintColor(lastReadMessageButton, messageNotificationColor)
                }
            }
            // This block sits inside messageEditText.apply, but sendButton resolves to the view
            // property, so the click handler and label land on the send button.
            sendButton.run {
                setOnClickListener { sendButtonClicked() }
                contentDescription = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileSendChatMessageButtonLabel)
            }
        }
    }

    private fun initChatRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // stackFromEnd anchors the list to the bottom, so a short conversation sits next to the
        // input area and new messages appear there.
        linearLayoutManager.stackFromEnd = true

        chatLayoutManager = linearLayoutManager

        chatRecycler.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            // With no item animator, notifyDataSetChanged and item updates redraw without change
            // animations.
            itemAnimator = null
            adapter = chatAdapter
            // scrollListener is inherited from BaseChatView.
            addOnScrollListener(scrollListener)
        }

        // The detector reads the same chatComponent.messageList that the adapter was built with,
        // so positions in both refer to the same messages.
        readMessageDetector = RecyclerViewReadMessageDetector(
            messageList = chatComponent.messageList,
            recyclerView = chatRecycler
        )

        readMessageDetector?.attachReadMessageListener(this)
    }

    private fun initChatScrollNotifier() {
        chatScrollNotifier = ChatScrollUpDownNotifier(chatRecycler)
        chatScrollNotifier.scrollListener = this
    }

    /**
     * Target of MessageChangedWatcher; forwards the full current input text on every change.
     */
    fun messageChangedAction(input: CharSequence) {
        presenter.onInputChanged(input)
    }

    private fun onBackButtonClicked() {
        presenter.closeChat()
    }

    /**
     * Scrolls to the newest message, resets the button label without the notification flag, hides
     * the button, and ends read tracking in the detector.
     */
    private fun onScrollButtonClick() {
        scrollToBottom()
        val notificationLabel = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileScrollMessageButtonLabel)
        autoScrollButton.setNotificationLabel(false, notificationLabel, textResourcesProvider)
        autoScrollButton.visibility = GONE
        readMessageDetector?.finish()
    }

    /**
     * Empty input is ignored; the text is captured before clearMessageBox empties the field, then
     * sent, and focus goes back to the field for accessibility.
     */
    private fun sendButtonClicked() {
        if (messageEditText.isEmpty) return

        val message = messageEditText.text.toString()
        sendButton.announceForAccessibility(textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileSentMessageConfirmationLabel))
        clearMessageBox()
        presenter.sendText(message)
        messageEditText.focusEditTextForAccessibility()
    }

    /**
     * This no-argument overload parses the configured background color and passes it to the View
     * setBackgroundColor(Int) method.
     */
    private fun setBackgroundColor() {
        val clientBackgroundColor = Color.parseColor(styleProvider.fastCustomizationConfig.clientBackgroundColor)
        setBackgroundColor(clientBackgroundColor)
    }

    /**
     * Each control maps to a presenter call; moreActions uses the ChatScreenPresenter cast to
     * expand the file actions.
     */
    private fun setOnClickListeners() {
        fileManager.setOnClickListener { presenter.showExchangedFiles() }
        takePhoto.setOnClickListener { presenter.onTakePhotoClicked() }
        gallery.setOnClickListener { presenter.cancelAction() }
        moreActions.setOnClickListener { (presenter as ChatScreenPresenter).expandFilesActions() }
        rmbar.setOnBackButtonClickListener { onBackButtonClicked() }
    }

    /**
     * Resets the label to its no-notification form before changing visibility, so a visible button
     * never keeps an old new-message flag.
     */
    private fun showAutoScrollButton(visible: Boolean) {
        val notificationLabel = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileScrollMessageButtonLabel)
        autoScrollButton.setNotificationLabel(false, notificationLabel, textResourcesProvider)
        autoScrollButton.visibility = if (visible) VISIBLE else GONE
    }

    private fun validateFilesActionExpand(viewState: ChatScreenState) {
        animateFilesActions(viewState.isUploadFileRequest, viewState.filesActionsExpanded)
    }

    private fun validateInputMessage(viewState: ChatScreenState) {
        // Blocked typing disables the field; blocked sending removes the send button from layout
        // entirely.
        messageEditText.isEnabled = !viewState.isMessageTypingBlocked
        sendButton.visibility = if (viewState.isMessageSendingBlocked) GONE else VISIBLE
    }

    private fun validateTypingActionVisible(viewState: ChatScreenState) {
        // INVISIBLE rather than GONE keeps the indicator's space, so the layout around it does not
        // jump when typing starts or stops.
        isTypingProgressBar.visibility = if (viewState.typingVisible) VISIBLE else INVISIBLE
        isTypingText.visibility = if (viewState.typingVisible) VISIBLE else INVISIBLE
    }

    override fun showUploadButton(visible: Boolean) {
    }

    /**
     * Clears the new-message flag on the scroll button label once the detector reports every
     * message as read.
     */
    override fun allMessagesRead() {
        val notificationLabel = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileScrollMessageButtonLabel)
        autoScrollButton.setNotificationLabel(false, notificationLabel, textResourcesProvider)
    }

    override fun clearMessages() {
        chatAdapter.messages.clear()
        // A full data set change rebinds every visible row after the list is emptied.
        chatAdapter.notifyDataSetChanged()
    }

    override fun hideInput() {
        inputLayout.visibility = GONE
    }

    override fun isScrollButtonVisible(): Boolean {
        return autoScrollButton.visibility == VISIBLE
    }

    /**
     * Only an in-range position installs the jump listener: with ten messages, positions 0 to 9
     * qualify while -1 or 10 leave any earlier listener in place.
     */
    override fun lastReadMessagePosition(position: Int) {
        super.lastReadMessagePosition(position)
        if (position > -1 && position < chatAdapter.messages.size) {
            lastReadMessageButton.setOnClickListener {
                chatRecycler.smoothScrollToPosition(position)
                lastReadMessageButton.visibility = GONE
            }
        }
    }

    override fun newMessageReceived() {
        // When the notifier reports that offset 0 has not been crossed, the list follows the new
        // message; otherwise only the scroll button label gets the notification flag.
        if (!chatScrollNotifier.isOffsetCrossed(0)) {
            scrollToBottom()
            readMessageDetector?.finish()
        } else {
            val notificationLabel = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileScrollMessageButtonLabel)
            autoScrollButton.setNotificationLabel(true, notificationLabel, textResourcesProvider)
        }
        // The send button is enabled again on every incoming message, whichever branch ran.
        setSendBtn(true)
    }

    override fun onAvatarChanged(avatarData: AvatarData) {
        super.onAvatarChanged(avatarData)
        rmbar.setConsultantAvatar(avatarData)
    }

    override fun onChangeConsultantInfo(name: String, title: String) {
        // Posted to the view's message queue; when both name and title are empty nothing changes
        // and the logo stays.
        this.post {
            if (name.isNotEmpty() || title.isNotEmpty()) {
                rmbar.showConsultantInfo(name, title)
                rmbar.hideLbLogo()
            }
        }
    }

    override fun onLastReadMessageAppear() {
        lastReadMessageButton.visibility = GONE
    }

    /**
     * The button shows only while the last read message is off screen.
     */
    override fun onLastReadMessageVisible(visible: Boolean) {
        lastReadMessageButton.visibility = if (visible) GONE else VISIBLE
    }

    /**
     * Scrolling up reveals the auto-scroll button and scrolling down hides it, each time with a
     * reset label.
     */
    override fun onScrollUp() = showAutoScrollButton(true)

    override fun onScrollDown() = showAutoScrollButton(false)

    /**
     * Detaches from the presenter, hides the keyboard and the scroll button; the notifier is not
     * stopped in the layout editor preview.
     */
    override fun onViewHidden() {
        super.onViewHidden()
        presenter.detachView(this)
        dismissKeyboard()
        showAutoScrollButton(false)
        if (!isInEditMode) {
            chatScrollNotifier.stop()
        }
    }

    /**
     * The presenter is attached before scrolling to the bottom, and the notifier starts afterwards
     * so the initial jump is not reported as a user scroll.
     */
    override fun onViewVisible() {
        super.onViewVisible()
        presenter.attachView(this)
        scrollToBottom()
        if (!isInEditMode) {
            chatScrollNotifier.start()
        }
    }

    /**
     * Rebinds all rows so updated link previews are drawn.
     */
    fun onLinkPreviewUpdated() {
        chatAdapter.notifyDataSetChanged()
    }

    /**
     * Posted, so the change applies after the current queue work; clickability is toggled along
     * with the enabled state.
     */
    fun setSendBtn(isEnabled: Boolean) {
        this.post {
            this@DemoChatView2.sendButton.isEnabled = isEnabled
            this@DemoChatView2.sendButton.isClickable = isEnabled
        }
    }

    /**
     * When download permission is configured, the file is passed to presenter.sendFile only after
     * the dialog's accept action, and deny just logs; otherwise it is passed immediately.
     */
    override fun onFileDownload(file: PelviTorFile) {
        if (applicationConfigurationProvider.isPermissionToDownloadFile) {
            popupRenderingComponent.renderDownloadFilePermissionDialog(context, {
                Timber.d("openFile accept button isPermissionToDownloadFile:${applicationConfigurationProvider.isPermissionToDownloadFile} File:$file")
                presenter.sendFile(file)
            }, {
                Timber.d("openFile deny button isPermissionToDownloadFile:${applicationConfigurationProvider.isPermissionToDownloadFile} File:$file")
            })
        } else {
            Timber.d("openFile isPermissionToDownloadFile:${applicationConfigurationProvider.isPermissionToDownloadFile} File:$file")
            presenter.sendFile(file)
        }
    }

    /**
     * Opening a file is handed entirely to the presenter.
     */
    override fun onFileOpen(file: PelviTorFile) {
        presenter.openFile2(file)
    }

    override fun showInput() {
        inputLayout.visibility = VISIBLE
    }

    /**
     * Unlike showAutoScrollButton, this changes only visibility and leaves the label as it is.
     */
    override fun showScrollButton(show: Boolean) {
        autoScrollButton.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Flags a new message on the scroll button only while the last message is off screen.
     */
    override fun showScrollButtonNotification() {
        if (!isLastMessageVisible()) {
            val notificationLabel = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileScrollMessageButtonLabel)
            autoScrollButton.setNotificationLabel(true, notificationLabel, textResourcesProvider)
        }
    }
}
