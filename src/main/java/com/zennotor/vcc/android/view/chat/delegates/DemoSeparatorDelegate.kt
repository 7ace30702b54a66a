/*
 * Draws the separators that split the chat list, both at date changes and at the unread-messages
 * marker. One layout and holder serve both cases. onBindViewHolder fills the text according to the
 * source and colours the text and both side lines with the chat details font colour. It also marks
 * the text as an accessibility heading and builds the content description from the filled text, so
 * the text must be set before the description is built.
 */
package com.zennotor.vcc.android.view.chat.delegates

import app.adapter.delegates.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.bindView
import com.zennotor.util.extensions.formatDate
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

internal class DemoSeparatorDelegate constructor(
    private val styleProvider: IStyleProvider,
    private val textResourcesProvider: ITextResourcesProvider
) : AdapterDelegate<List<ChatMessage>> {

    companion object {
        /**
         * Placeholder inside the unread-separator resource text, replaced by the item's text.
         */
        private const val COUNTER_TAG = "<counter>"
        /**
         * Day, month and four-digit year separated by dots, used for date separators.
         */
        private const val CHAT_DATE_SEPARATOR_PATTERN = "dd.MM.yyyy"
    }

    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        val source = items[position].source
        return (source == ChatMessageSource.DateSeparator || source == ChatMessageSource.UnreadMessages)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DemoSeparatorViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.chat_separator, parent, false)
        )
    }

    override fun onBindViewHolder(items: List<ChatMessage>, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as DemoSeparatorViewHolder).apply {
            // Marking the text as a heading lets screen reader users jump from separator to
            // separator.
            ViewCompat.setAccessibilityHeading(separatorText, true)
            val item = items[position]
            // isForViewType only accepts these two sources, so the else branch only keeps the when
            // complete.
            when (item.source) {
                ChatMessageSource.UnreadMessages -> setupUnreadMessages(this, item)
                ChatMessageSource.DateSeparator -> setupDateSeparator(this, item)
                else -> {
                    /* Do nothing */
                }
            }
            styleProvider.apply {
                setTextViewTextColor(separatorText, styleProvider.fastCustomizationConfig.clientChatDetailsFontColor)
                setViewBackgroundColor(
                    leftLine,
                    styleProvider.fastCustomizationConfig.clientChatDetailsFontColor
                )
                setViewBackgroundColor(rightLine, fastCustomizationConfig.clientChatDetailsFontColor)
            }
            // The delivered-time hint is formatted with separatorCounter, or with an empty string
            // when it is null. A space and the separator text set above are then appended. Because
            // this runs after the when, it reads the current text.
            separatorText.contentDescription = textResourcesProvider.getText(
                ApplicationTextResourcesKey.WcagMobileMessageDeliveredTimeHint, item.separatorCounter?.toString() ?: ""
            ) + " ${separatorText.text}"
        }
    }

    private fun setupDateSeparator(viewHolder: DemoSeparatorViewHolder, item: ChatMessage) {
        // Date separators show only item.time formatted with the dotted pattern.
        viewHolder.separatorText.text = item.time.formatDate(CHAT_DATE_SEPARATOR_PATTERN)
    }

    private fun setupUnreadMessages(viewHolder: DemoSeparatorViewHolder, item: ChatMessage) {
        // The count comes from item.text. For example, if the resource text holds "<counter>" and
        // item.text is "3", the tag becomes "3".
        viewHolder.separatorText.text =
            textResourcesProvider.getText(ApplicationTextResourcesKey.NumberOfUnreadMessageSeparator).replace(
                COUNTER_TAG,
                item.text
            )
    }

    private class DemoSeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val separatorText: TextView by bindView(ViewIds.separator_text)
        val leftLine: View by bindView(ViewIds.left_line)
        val rightLine: View by bindView(ViewIds.right_line)
    }
}
