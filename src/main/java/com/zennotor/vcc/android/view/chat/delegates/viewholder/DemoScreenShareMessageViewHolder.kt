/*
 * create inflates the row without attaching it, colours it once from the style provider's fast
 * customization config, and wraps the binding. The three setters then write text and the reply
 * action straight into the bound views each time the row shows a message. Because the colours are
 * applied only in create, a recycled row keeps them and the setters leave them alone.
 */
package com.zennotor.vcc.android.view.chat.delegates.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.vcc.android.databinding.DemoChatScreenShareInvitationMessageRowBinding
import com.zennotor.vcc.shared.configuration.IStyleProvider

/**
 * Row of a screen share invitation: the invitation text and a reply that accepts it. Coloured
 * like the system messages, the reply in the client's main colour.
 */
class DemoScreenShareMessageViewHolder private constructor(
    private val binding: DemoChatScreenShareInvitationMessageRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun setMessageText(text: CharSequence?) {
        binding.outboundMessageText.text = text
    }

    fun setReplyText(text: CharSequence?) {
        binding.outboundMessageReply.text = text
    }

    fun setReplyOnClickListener(listener: () -> Unit) {
        // Each call replaces the reply's previous click listener, so a recycled row runs only the
        // action of the message it now shows.
        binding.outboundMessageReply.setOnClickListener { listener() }
    }

    companion object {
        fun create(parent: ViewGroup, styleProvider: IStyleProvider): DemoScreenShareMessageViewHolder {
            // attachToRoot is false because RecyclerView adds the row's view to the parent itself.
            val binding = DemoChatScreenShareInvitationMessageRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            val config = styleProvider.fastCustomizationConfig
            styleProvider.setViewBackgroundColor(binding.outboundMessageLayout, config.clientSystemMessageBackgroundColor)
            styleProvider.setTextViewTextColor(binding.outboundMessageText, config.clientSystemMessageFontColor)
            styleProvider.setTextViewTextColor(binding.outboundMessageReply, config.clientMainColor)
            return DemoScreenShareMessageViewHolder(binding)
        }
    }
}
