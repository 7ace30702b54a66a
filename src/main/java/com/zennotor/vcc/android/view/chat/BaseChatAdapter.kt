/*
 * Bridges a ChatMessageList to a RecyclerView: once bindChatListChanges registers the adapter as
 * the list's listener, each list callback becomes the matching RecyclerView notify call. These
 * callbacks cover add, change, move, remove and whole-set change. Item count is read from the
 * list's size, not from ListAdapter's submitted list, so the list must already hold a change when
 * its callback fires. The attached RecyclerView is kept between attach and detach so that moves
 * can wait out layout passes and scrolling.
 */
package com.zennotor.vcc.android.view.chat

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.components.chat.list.ChatMessageList

import timber.log.Timber

abstract class BaseChatAdapter(open val messages: ChatMessageList) :
        ListAdapter<ChatMessage, RecyclerView.ViewHolder>(ChatDiffCallback()),
        ChatMessageList.Listener {

    /**
     * Non-null only while attached; while it is null, onItemMoved sends no notification at all.
     */
    private var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int = messages.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDataSetChanged() {
        Timber.d("onDataSetChanged: $messages")
        // When the list is empty, no full refresh is issued.
        if (messages.isNotEmpty()) {
            notifyDataSetChanged()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onItemAdded(position: Int) {
        Timber.d("onItemAdded: $position")
        notifyItemInserted(position)
    }

    override fun onItemChanged(position: Int) {
        Timber.d("onItemChanged: $position")
        notifyItemChanged(position)
    }

    override fun onItemMoved(oldPosition: Int, newPosition: Int) {
        Timber.d("onItemMoved: $oldPosition, $newPosition")
        this.recyclerView?.postIfComputing { notifyItemMoved(oldPosition, newPosition) }
    }

    fun onItemRangeInserted(position: Int, count: Int) {
        Timber.d("onItemRangeInserted: position - $position count - $count")
        notifyItemRangeInserted(position, count)
    }

    override fun onItemRemoved(position: Int) {
        Timber.d("onItemRemoved: $position")
        notifyItemRemoved(position)
    }

    /**
     * Unsubscribe from message list changes
     */
    fun unbindChatListChanges() {
        messages.sortMessages()
    }

    /**
     * Subscribe to message list changes
     */
    fun bindChatListChanges() {
        // Registers this adapter, so later list changes arrive through the Listener overrides
        // above.
        messages.addListener(this)
    }

    /**
     * Runs the action at once only when no layout is being computed and the scroll state is idle;
     * otherwise it posts the action to the view's queue to run later. The idle check reads the
     * stored recyclerView field, which is the receiver at the only call site.
     */
    private fun RecyclerView.postIfComputing(action: () -> Unit) {
        if (!isComputingLayout && recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            Timber.d("postIfComputing, no post")
            action.invoke()
        } else {
            Timber.d("postIfComputing, post")
            post { action.invoke() }
        }
    }
}
