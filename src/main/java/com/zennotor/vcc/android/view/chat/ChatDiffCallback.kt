/*
 * DiffUtil callback whose item-identity and content checks both return needsRefresh.
 */
package com.zennotor.vcc.android.view.chat

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.components.chat.list.needsRefresh

class ChatDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {

    /**
     * The suppression silences lint's warning about not using equals here; an item counts as the
     * same item exactly when its contents count as the same.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem.needsRefresh(newItem)
    }

    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem.needsRefresh(newItem)
    }
}
