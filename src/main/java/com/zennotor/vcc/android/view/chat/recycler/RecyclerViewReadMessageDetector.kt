package com.zennotor.vcc.android.view.chat.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.list.ChatMessageList

/**
 * Watches the chat list for the unread-messages separator (the row after the last read message)
 * and tells its listener whether that row is on screen, when it first appears while scrolling and
 * when the list has been read to its end.
 */
class RecyclerViewReadMessageDetector(
    private val messageList: ChatMessageList,
    private val recyclerView: RecyclerView,
) {

    interface ReadMessageListener {
        fun onLastReadMessageAppear()

        fun onLastReadMessageVisible(visible: Boolean)

        fun allMessagesRead()
    }

    private var listener: ReadMessageListener? = null
    private var separatorVisible = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val visible = isSeparatorVisible()
            if (visible && !separatorVisible) {
                listener?.onLastReadMessageAppear()
            }
            separatorVisible = visible
            if (isLastItemVisible()) {
                finish()
            }
        }
    }

    fun attachReadMessageListener(listener: ReadMessageListener) {
        this.listener = listener
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Reports whether the separator row is on screen now.
     */
    fun checkUnreadMessagesSeparator() {
        separatorVisible = isSeparatorVisible()
        listener?.onLastReadMessageVisible(separatorVisible)
    }

    /**
     * The list has been read to its end.
     */
    fun finish() {
        listener?.allMessagesRead()
    }

    fun clear() {
        recyclerView.removeOnScrollListener(scrollListener)
        listener = null
    }

    private fun isSeparatorVisible(): Boolean {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val position = messageList.indexOfFirst { it.source == ChatMessageSource.UnreadMessages }
        return position >= 0 &&
            position in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()
    }

    private fun isLastItemVisible(): Boolean {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        return messageList.isNotEmpty() && layoutManager.findLastVisibleItemPosition() == messageList.size - 1
    }
}
