/*
 * Shared footer logic for chat rows: setupFooter writes an author, date and time line plus a
 * spoken date, then decides whether the footer stays fixed or is toggled by tapping the row.
 * Toggle state lives in FooterStateProvider, keyed by the message's external id, so a recycled
 * holder restores each message's own footer state on rebind. When the system accessibility service
 * is enabled, expandable footers stay visible and get no tap handler.
 */
package com.zennotor.vcc.android.view.chat.delegates

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.formatDate
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

/** Base view holder for chat items with an expandable details footer (author, date and time). */
open class FooterViewHolder(
    itemView: View,
    private val footerStateProvider: FooterStateProvider
) : RecyclerView.ViewHolder(itemView) {

    val footerText: TextView = itemView.findViewById(ViewIds.chatFooterText)


    fun setupFooter(chatMessage: ChatMessage, textResourcesProvider: ITextResourcesProvider, isExpandable: Boolean) {
        // Client-sent messages and client attachments show a configured display name; all other
        // messages show their own author.
        val author = if (isClientMessage(chatMessage)) {
            textResourcesProvider.getText(ApplicationTextResourcesKey.ChatMessageDetailsClientDisplayName)
        } else {
            chatMessage.author
        }

        val formattedDate = chatMessage.time.formatDate(CHAT_DATE_SEPARATOR_PATTERN)
        val formattedTime = chatMessage.getTimeAsString(DateFormat.is24HourFormat(itemView.context))

        // do not display author for welcome message, server system messages, client inactivity and reconnecting
        footerText.text = if (chatMessage.isWelcomeMessage || chatMessage.source in listOf(
                ChatMessageSource.SystemInformation,
                ChatMessageSource.SystemWarning,
                ChatMessageSource.ClientInactivity,
                ChatMessageSource.Reconnecting
            )
        ) {
            ""
        } else {
            "$author | $formattedDate | $formattedTime"
        }

        // do not set date content description for welcome message, server system messages, client inactivity and reconnecting
        if (!(chatMessage.isWelcomeMessage || chatMessage.source in listOf(
                ChatMessageSource.SystemInformation,
                ChatMessageSource.SystemWarning,
                ChatMessageSource.ClientInactivity,
                ChatMessageSource.Reconnecting
            ))) {
                footerText.contentDescription = "$formattedDate . $formattedTime"
        }

        // The footer toggles only when the caller allows it, the message is neither a file nor a
        // link preview, and the footer text is not empty; otherwise it is shown permanently.
        enableFooterAction(isFooterExpandable(isExpandable, isFile(chatMessage) || isLink(chatMessage), footerText.text), chatMessage.externalId)
    }

    private fun changeFooterState(id: String?) {
        // INVISIBLE keeps the footer's space in the layout, so toggling does not change the row
        // height.
        footerText.visibility = if (footerText.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        // Without an external id the toggle affects only this bind and is not remembered.
        if(id != null)
            footerStateProvider.setFooterState(id, footerText.visibility == View.VISIBLE)
    }

    private fun enableFooterAction(isExpandable: Boolean, id: String?) {
        if (isExpandable) {
            // A missing accessibility service is treated as disabled.
            val showForTalkback = (itemView.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled == true
            if(showForTalkback){
                footerText.visibility = View.VISIBLE
                return
            }

            // Restores the stored visibility for this id; a tap then flips it and stores the new
            // value.
            footerText.visibility = if (footerStateProvider.isFooterVisible(id)) View.VISIBLE else View.INVISIBLE
            itemView.setOnClickListener { changeFooterState(id) }
        } else {
            // Clears any tap handler left by an earlier bind of this recycled holder.
            itemView.setOnClickListener(null)
            footerText.visibility = View.VISIBLE
        }
    }

    private fun isClientMessage(chatMessage: ChatMessage) =
        chatMessage.isSourceClient() || chatMessage.source == ChatMessageSource.ClientAttachment

    private fun isFile(chatMessage: ChatMessage) = chatMessage.source == ChatMessageSource.ClientAttachment || chatMessage.source == ChatMessageSource.ConsultantAttachment
    private fun isLink(chatMessage: ChatMessage) = chatMessage.source == ChatMessageSource.LinkPreview
    private fun isFooterExpandable(isExpandable: Boolean, shouldEnablePermanent: Boolean, footerText: CharSequence) = isExpandable && !shouldEnablePermanent && footerText.isNotEmpty()

    companion object {
        // Two-digit day and month and four-digit year, separated by dots, passed to formatDate for
        // the footer date.
        const val CHAT_DATE_SEPARATOR_PATTERN = "dd.MM.yyyy"
    }
}
