/*
 * Fallback delegate for chat messages that no other delegate handles. It accepts any position,
 * binds nothing but a debug log naming the message source, and supplies an empty placeholder view
 * so the list can still hold the item without failing.
 */
package com.zennotor.vcc.android.view.chat.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegates.AdapterDelegate
import com.zennotor.vcc.android.activities.fragments.chat.BaseChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import timber.log.Timber

/**
 * Catcher delegate for any kind of message not supported by other delegates.
 */
class UndefinedAdapterDelegate : AdapterDelegate<List<ChatMessage>> {

    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(items: List<ChatMessage>, position: Int, holder: RecyclerView.ViewHolder) {
        val chatMessage: BaseChatMessage = items[position]
        Timber.d("Unsupported ChatMessageSource has been added: source: ${chatMessage.source}")
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WipHolder(View(parent.context))
    }
}
