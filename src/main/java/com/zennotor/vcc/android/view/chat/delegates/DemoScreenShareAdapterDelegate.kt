/*
 * Shows outbound screen-share invitations in the chat list. Every item with the Outbound source is
 * claimed. On bind, the message text and button label come from text resources, and the button
 * click hands the invitation to the optional listener. An item that is not an OutboundChatMessage,
 * or whose data is not a ConsultantInvitationInfo, leaves the holder as it was.
 */
package com.zennotor.vcc.android.view.chat.delegates

import app.adapter.delegates.AdapterDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.view.chat.delegates.listener.DemoScreenShareInvitationMessageListener
import com.zennotor.vcc.android.view.chat.delegates.viewholder.DemoScreenShareMessageViewHolder
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import consultant.OutboundChatMessage
import consultant.ConsultantInvitationInfo as ScreenShareInvitation

internal class DemoScreenShareAdapterDelegate constructor(
    private val textResourcesProvider: ITextResourcesProvider,
    private val styleProvider: IStyleProvider,
    private val listener: DemoScreenShareInvitationMessageListener?
) : AdapterDelegate<List<ChatMessage>> {

    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        // The match is on source alone, so an Outbound item of another class still gets this
        // holder but returns from bind early.
        return items[position].source == ChatMessageSource.Outbound
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflation and styling are left to the view holder's factory, which is given the style
        // provider.
        return DemoScreenShareMessageViewHolder.create(parent, styleProvider)
    }

    override fun onBindViewHolder(
        items: List<ChatMessage>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val message = items[position]
        if(message !is OutboundChatMessage){
            return
        }

        (message.outboundMessageData as? ScreenShareInvitation)?.let { screenShareInvitation ->
            (holder as? DemoScreenShareMessageViewHolder)?.apply {

                // Both labels are fixed resource texts; nothing from the invitation itself is
                // displayed.
                setMessageText(textResourcesProvider.getText(ApplicationTextResourcesKey.OutboundInvitationScreenShareInfo))

                setReplyText(textResourcesProvider.getText(ApplicationTextResourcesKey.OutboundInvitationScreenShareButton))

                // The invitation captured at bind time is passed on click. With a null listener
                // the click does nothing.
                setReplyOnClickListener {
                    listener?.apply {
                        onStartScreenShareClicked(screenShareInvitation)
                    }
                }
            }
        }
    }
}
