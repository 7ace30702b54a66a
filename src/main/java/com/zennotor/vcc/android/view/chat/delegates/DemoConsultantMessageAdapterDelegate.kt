/*
 * Shows consultant text messages and system information messages without an author as styled text
 * bubbles with a footer. On bind, the delegate sets the spanned text and then calls setupActions
 * on the holder. That call configures the footer, copy popups, click forwarding and the row's
 * content description. applyCustomization then applies the configured colours.
 */
package com.zennotor.vcc.android.view.chat.delegates

import app.adapter.delegates.AdapterDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.hideAccessibilityActions
import com.zennotor.vcc.android.R
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.android.view.chat.messageSpanned
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

class DemoConsultantMessageAdapterDelegate(
    private val styleProvider: IStyleProvider,
    private val textResourcesProvider: ITextResourcesProvider,
    private val footerStateProvider: FooterStateProvider,
) : AdapterDelegate<List<ChatMessage>> {
    /**
     * Consultant messages are accepted unless they are preview messages, and SystemInformation
     * only when the author is empty. So a Consultant preview is declined, and a SystemInformation
     * message with author "X" is declined too.
     */
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        return (items[position].source != ChatMessageSource.Consultant || !items[position].isPreviewMessage)
                && (items[position].source == ChatMessageSource.Consultant
                || (items[position].source == ChatMessageSource.SystemInformation && items[position].author.isEmpty()))
    }

    override fun onBindViewHolder(
        items: List<ChatMessage>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        // Holders of any other type are skipped without binding.
        if (holder is DemoConsultantMessageViewHolder) {
            val item = items[position]
            with(holder) {
                contentText.text = item.messageSpanned()
                setupActions(item, holder.itemView.context, textResourcesProvider)
                // Styling runs after setupActions on every bind, because holders are reused across
                // rows.
                applyCustomization(styleProvider)
            }
        }
    }

    open class DemoConsultantMessageViewHolder(itemView: View, footerStateProvider: FooterStateProvider) :
        FooterViewHolder(itemView, footerStateProvider) {
        val contentText = itemView.findViewById<TextView>(R.id.demo_consultant_message_text)
        val layout = itemView.findViewById<ViewGroup>(R.id.demo_consultant_message_layout)

        fun applyCustomization(styleProvider: IStyleProvider) {
            with(styleProvider) {
                setViewBackgroundColor(contentText, fastCustomizationConfig.clientChatAgentBackgroundColor)
                setTextViewTextColor(contentText, fastCustomizationConfig.clientChatAgentFontColor)
                setTextViewLinkTextColor(contentText, fastCustomizationConfig.clientLinkFontColor)
                setTextViewTextColor(footerText, fastCustomizationConfig.clientChatDetailsFontColor)
                setDrawableStrokeColor(contentText.background, fastCustomizationConfig.clientChatAgentMessageBorderColor)
            }
        }

        fun setupActions(
            item: ChatMessage,
            context: Context,
            textResourcesProvider: ITextResourcesProvider,
        ) {
            // The footer receives the negation of contentText.handleLinks(), so link handling runs
            // before the footer is set up.
            setupFooter(item, textResourcesProvider, !contentText.handleLinks())
            val copyString = textResourcesProvider.getText(ApplicationTextResourcesKey.TextChatActionPanelCopy)
            // The copy popup is attached to both the whole row and the text view, and both copy
            // the plain item.text rather than the spanned text.
            this.itemView.handleCopyMessagePopup(copyString, item.text, contentText, context)
            contentText.handleCopyMessagePopup(copyString, item.text, contentText, context)
            // Pass a click on the text on to the parent item
            contentText.setOnClickListener { itemView.performClick() }
            // Both values are read after setupFooter and after the text was set in bind, so the
            // description matches what is shown.
            val userInput = contentText.text
            val footerDescription = footerText.contentDescription
            layout.contentDescription = "${item.author}. $userInput. $footerDescription"

            layout.hideAccessibilityActions()
        }
    }

    /**
     * The layout is inflated against the parent for layout params but not attached, as
     * RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.demo_consultant_message_view, parent, false)
        return DemoConsultantMessageViewHolder(view, footerStateProvider)
    }
}
