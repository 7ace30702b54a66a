/*
 * Abstract chat view that ties together a RecyclerView, layout manager, adapter and ChatPresenter
 * supplied by subclasses. Visibility drives the adapter binding: becoming VISIBLE calls
 * bindChatListChanges, any other value calls unbindChatListChanges, and leaving the window runs
 * the full unbindListeners tear-down. The scroll listener tells the presenter whether the scroll
 * button should show. Through open hooks, it also reports when the last consultant message or the
 * last unread-separator row is fully on screen. render only locks or unlocks the load-more helper
 * according to the disclaimer flag.
 */
package com.zennotor.vcc.android.view.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.list.ChatMessageList
import com.zennotor.vcc.android.feature.interactionView.chat.ChatInputState
import com.zennotor.vcc.android.feature.interactionView.chat.ChatView
import com.zennotor.vcc.android.view.chat.recycler.LoadMoreRVHelper
import com.zennotor.vcc.android.view.chat.recycler.RecyclerViewReadMessageDetector
import com.zennotor.vcc.shared.interaction.avatars.AvatarData

import app.chat2.ChatPresenter

import timber.log.Timber

abstract class BaseChatView : ConstraintLayout, ChatView {

    companion object {
        const val CHAT_MESSAGE_INPUT_TYPE =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE

        /**
         * Example: with 10 items, isLastMessageVisible needs row 8 or later to be completely
         * visible, so the very last row may still be cut off.
         */
        const val LAST_VISIBLE_ITEM_FOR_IS_TYPING = 2
        const val DISCLAIMER_MAX_LINES = 2
    }

    protected abstract val chatAdapter: BaseChatAdapter
    protected abstract val chatLayoutManager: LinearLayoutManager
    protected abstract val chatRecycler: RecyclerView
    protected abstract val presenter: ChatPresenter

    /**
     * Lazy, so chatRecycler and presenter are read on first use rather than during construction,
     * when the subclass's abstract properties may not be set yet. The helper gets a callback that
     * calls presenter.cancelUpload().
     */
    private val loadMoreRVHelper by lazy { LoadMoreRVHelper(chatRecycler) { presenter.cancelUpload() } }

    /**
     * Cleared in unbindListeners; after that, lastReadMessagePosition and newMessageReceived skip
     * it through their safe calls.
     */
    protected var readMessageDetector: RecyclerViewReadMessageDetector? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun clearMessages()

    open fun bindListeners() {}

    /**
     * Order matters: the fling is stopped before the scroll listeners are removed, then the
     * adapter's unbindChatListChanges runs and the presenter detaches this view. Overrides should
     * call super to keep these steps.
     */
    open fun unbindListeners() {
        readMessageDetector?.clear()
        readMessageDetector = null
        chatRecycler.stopScroll()
        chatRecycler.clearOnScrollListeners()
        chatAdapter.unbindChatListChanges()
        presenter.detachView(this)
    }

    override fun onDetachedFromWindow() {
        unbindListeners()
        super.onDetachedFromWindow()
    }

    protected open fun onViewHidden() {
        Timber.d("onViewHidden")
        chatAdapter.unbindChatListChanges()
    }

    protected open fun onViewVisible() {
        Timber.d("onViewVisible")
        chatAdapter.bindChatListChanges()
    }

    /**
     * Anything but VISIBLE (INVISIBLE or GONE) counts as hidden, and each call re-runs the hook
     * even when visibility did not change.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        Timber.d("setVisibility, visibility: $visibility")
        if (visibility == View.VISIBLE) {
            onViewVisible()
        } else {
            onViewHidden()
        }
    }

    protected open fun onUnreadMessageSeparatorVisible(visible: Boolean) {}

    protected open fun allMessagesRead() {}

    override fun fillInputText(inputText: String) {}

    abstract override fun isScrollButtonVisible(): Boolean

    abstract override fun onChangeConsultantInfo(consultantName: String, consultantInfo: String)

    abstract override fun showScrollButton(visible: Boolean)

    abstract override fun showScrollButtonNotification()

    abstract override fun showUploadButton(visible: Boolean)

    open fun isScrolling(): Boolean {
        return chatRecycler.scrollState != RecyclerView.SCROLL_STATE_IDLE
    }

    /**
     * If startActivity throws, for example when no activity handles the URL, onOpenAction is not
     * run.
     */
    protected fun openUrl(url: String, onOpenAction: () -> Unit = {}) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        onOpenAction()
    }

    override fun onAvatarChanged(avatarData: AvatarData) {
        chatAdapter.notifyDataSetChanged()
    }

    /**
     * Looks up the last message whose source is UnreadMessages, compared by identity;
     * findViewByPosition returns a view only for rows currently laid out. The true argument to
     * isViewPartiallyVisible requires the whole row to lie inside the padded bounds.
     */
    private fun checkVisibilityOfUnreadSeparator(messages: ChatMessageList) {
        if (messages.isEmpty()) return
        val lastUnreadMessageIndex =
                messages.indexOfLast { it.source === ChatMessageSource.UnreadMessages }
        if (lastUnreadMessageIndex < chatLayoutManager.itemCount) {
            chatLayoutManager.findViewByPosition(lastUnreadMessageIndex)
                    ?.let {
                        chatLayoutManager.findContainingItemView(it)
                                ?.apply {
                                    val isVisible =
                                            chatLayoutManager.isViewPartiallyVisible(this, true, false)
                                    onUnreadMessageSeparatorVisible(isVisible)
                                }
                    }
        }
    }

    /**
     * Same lookup for the last consultant message; allMessagesRead fires only when that row is
     * completely visible, and nothing is reported otherwise.
     */
    private fun checkVisibilityOfLastMessage(messages: ChatMessageList) {
        if (messages.isEmpty()) return
        val lastConsultantMessageIndex = messages.indexOfLast { it.isSourceConsultant }
        if (lastConsultantMessageIndex < chatLayoutManager.itemCount) {
            chatLayoutManager.findViewByPosition(lastConsultantMessageIndex)
                    ?.let {
                        chatLayoutManager.findContainingItemView(it)?.apply {
                            val isVisible =
                                    chatLayoutManager.isViewPartiallyVisible(this, true, false)
                            if (isVisible) {
                                allMessagesRead()
                            }
                        }
                    }
        }
    }

    /**
     * Runs on every scroll delta, but only after some code adds it to chatRecycler;
     * unbindListeners removes it along with all other scroll listeners.
     */
    protected val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            presenter.setScrollButtonVisible(!isLastMessageVisible())
            chatAdapter.messages.apply {
                if (isNotEmpty()) {
                    checkVisibilityOfLastMessage(this)
                    checkVisibilityOfUnreadSeparator(this)
                }
            }
        }
    }

    /**
     * indexOf returns the first equal message, so a message equal to an earlier one gives false
     * even when it also sits last.
     */
    override fun isLastMessage(message: ChatMessage): Boolean {
        val messages = chatAdapter.messages
        return messages.isNotEmpty() && messages.indexOf(message) == chatAdapter.itemCount - 1
    }

    /**
     * When no row is completely visible, the layout manager returns -1, which passes only when
     * itemCount is 1 or less.
     */
    override fun isLastMessageVisible(): Boolean {
        val lastVisibleItemPosition = chatLayoutManager.findLastCompletelyVisibleItemPosition()
        return lastVisibleItemPosition >= (chatAdapter.itemCount - LAST_VISIBLE_ITEM_FOR_IS_TYPING)
    }

    /**
     * Every message is marked seen as soon as the smooth scroll starts, not when it ends; because
     * the list is non-empty, size - 1 is 0 or more.
     */
    override fun scrollToBottom() {
        post {
            with(chatAdapter.messages) {
                if (isNotEmpty()) {
                    chatRecycler.smoothScrollToPosition(Math.max(0, size - 1))
                    forEach { it.isSeen = true }
                }
            }
        }
    }

    override fun lastReadMessagePosition(position: Int) {
        readMessageDetector?.checkUnreadMessagesSeparator()
    }

    override fun render(viewState: ChatInputState) {
        if (viewState.isDisclaimerActive) {
            loadMoreRVHelper.lock()
        } else {
            loadMoreRVHelper.unlock()
        }
    }

    /**
     * Two posts deep: this post runs scrollToBottom, which posts again, so the detector finishes
     * before the scroll actually starts.
     */
    open fun newMessageReceived() {
        post {
            scrollToBottom()
            readMessageDetector?.finish()
        }
    }
}
