/*
 * Renders automated system notices in the chat list, such as warnings, out-of-hours, holiday,
 * all-day, reconnecting and agent-occupancy messages, inside one shared item layout. isForViewType
 * picks which messages belong here, and onCreateViewHolder inflates the item with footer support.
 * onBindViewHolder fills the title, body and footer, applies the configured colors, and then
 * builds one spoken description for the whole row. The footer is always set up as expandable, and
 * its content description must be written before the row description is built from it.
 */
package com.zennotor.vcc.android.view.chat.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegates.AdapterDelegate
import com.zennotor.util.extensions.findRequiredViewHolderView
import com.zennotor.util.extensions.hideAccessibilityActions
import com.zennotor.util.extensions.htmlToSpanned
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.android.view.chat.messageSpanned
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

internal class DemoSystemMessageAdapterDelegate(
    private val textResourcesProvider: ITextResourcesProvider,
    private val styleProvider: IStyleProvider,
    private val footerStateProvider: FooterStateProvider
) : AdapterDelegate<List<ChatMessage>> {

    /**
     * Six sources are always accepted, but SystemInformation is accepted only when it has a
     * non-empty author, so an authorless SystemInformation item returns false and is left to
     * another delegate.
     */
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        return when (items[position].source) {
            ChatMessageSource.SystemWarning, ChatMessageSource.OutOfWorkingHours, ChatMessageSource.Holiday,
            ChatMessageSource.AllDay, ChatMessageSource.Reconnecting, ChatMessageSource.AgentOccupancy -> true
            ChatMessageSource.SystemInformation -> items[position].author.isNotEmpty()
            else -> false
        }
    }

    override fun onBindViewHolder(items: List<ChatMessage>, position: Int, holder: RecyclerView.ViewHolder) {
        val chatMessage = items[position]
        // The cast holds only because this delegate's onCreateViewHolder built the holder; any
        // other holder type would throw a ClassCastException.
        val viewHolder = holder as DemoSystemMessageViewHolder

        viewHolder.message.text = chatMessage.messageSpanned()
        viewHolder.message.handleLinks()
        // Among the accepted sources only AgentOccupancy hides the title, using GONE so it takes
        // no space; its header text is still set and still read in the row description below.
        viewHolder.title.visibility = getHeaderVisibility(chatMessage)
        viewHolder.title.text = getSystemMessageHeader(chatMessage).htmlToSpanned()
        viewHolder.title.handleLinks()
        // Runs before the description block because it sets footerText.contentDescription, which
        // that block reads.
        viewHolder.setupFooter(chatMessage, textResourcesProvider, true)

        // All colors come from the fast customization config: body and title share the system
        // message font and link colors, while the footer uses the chat details color.
        styleProvider.setViewBackgroundColor(
            viewHolder.messageLayout,
            styleProvider.fastCustomizationConfig.clientSystemMessageBackgroundColor
        )
        styleProvider.setTextViewTextColor(
            viewHolder.message,
            styleProvider.fastCustomizationConfig.clientSystemMessageFontColor
        )
        styleProvider.setTextViewLinkTextColor(
            viewHolder.message,
            styleProvider.fastCustomizationConfig.clientLinkFontColor
        )
        styleProvider.setTextViewTextColor(
            viewHolder.title,
            styleProvider.fastCustomizationConfig.clientSystemMessageFontColor
        )
        styleProvider.setTextViewLinkTextColor(
            viewHolder.title,
            styleProvider.fastCustomizationConfig.clientLinkFontColor
        )
        styleProvider.setTextViewTextColor(
            viewHolder.footerText,
            styleProvider.fastCustomizationConfig.clientChatDetailsFontColor
        )
        val systemMessageLabel = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileAutomaticMessageTypeLabel)
        // When the footer has a description, the row reads label, title, message and footer, each
        // joined by a period and a space; when it is null, the footer part is dropped.
        viewHolder.footerText.contentDescription?.let { footerText ->
            viewHolder.systemMessageRoot.contentDescription =
                "$systemMessageLabel. ${viewHolder.title.text}. ${viewHolder.message.text}. $footerText"
        }?: run {
            viewHolder.systemMessageRoot.contentDescription =
                "$systemMessageLabel. ${viewHolder.title.text}. ${viewHolder.message.text}"
        }
        viewHolder.systemMessageRoot.hideAccessibilityActions()
    }

    private fun getHeaderVisibility(chatMessage: ChatMessage) =
        if (chatMessage.source != ChatMessageSource.AgentOccupancy && chatMessage.source != ChatMessageSource.SurveyInfo) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * OutOfWorkingHours and Holiday share one title and AllDay and Reconnecting each have their
     * own, while every other source, including SystemWarning and AgentOccupancy, falls to the
     * generic system message header.
     */
    private fun getSystemMessageHeader(chatMessage: ChatMessage): String {
        return when (chatMessage.source) {
            ChatMessageSource.OutOfWorkingHours, ChatMessageSource.Holiday -> {
                textResourcesProvider.getText(ApplicationTextResourcesKey.MobileOOWHTitleForChat)
            }

            ChatMessageSource.AllDay -> {
                textResourcesProvider.getText(ApplicationTextResourcesKey.MobileOOWHUnavailableTitleForChat)
            }

            ChatMessageSource.Reconnecting -> {
                textResourcesProvider.getText(ApplicationTextResourcesKey.MobileConversationChannelsReconnectingHeader)
            }

            else -> {
                textResourcesProvider.getText(ApplicationTextResourcesKey.SystemMessageHeader)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                LayoutIds.chatDemoSystemMessageItem,
                parent, false
            )

        return DemoSystemMessageViewHolder(view, footerStateProvider)
    }

    /**
     * Binds through the views below plus footerText from FooterViewHolder, with each view found by
     * id through a delegated property.
     */
    private class DemoSystemMessageViewHolder(view: View, footerStateProvider: FooterStateProvider) : FooterViewHolder(view, footerStateProvider) {
        val systemMessageRoot by findRequiredViewHolderView<ConstraintLayout>(ViewIds.demoSystemMessageRoot)
        val messageLayout by findRequiredViewHolderView<LinearLayout>(ViewIds.demoSystemMessageLayout)
        val message by findRequiredViewHolderView<TextView>(ViewIds.demoSystemMessageText)
        val title by findRequiredViewHolderView<TextView>(ViewIds.demoSystemMessageTitle)
    }

}
