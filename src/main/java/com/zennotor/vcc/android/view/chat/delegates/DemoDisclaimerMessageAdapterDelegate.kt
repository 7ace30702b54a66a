/*
 * Shows disclaimer messages as one HTML-formatted line whose links and text are coloured from the
 * style config. For accessibility, the line's description starts with the automatic-message label.
 * Only items whose source is Disclaimer are claimed by this delegate. Holders are inflated from
 * the disclaimer line layout, and binding casts to that holder type.
 */
package com.zennotor.vcc.android.view.chat.delegates

import app.adapter.delegates.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.findRequiredViewHolderView
import com.zennotor.util.extensions.hideAccessibilityActions
import com.zennotor.util.extensions.htmlToSpanned
import com.zennotor.vcc.android.R
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

internal class DemoDisclaimerMessageAdapterDelegate(
    private val textResourcesProvider: ITextResourcesProvider,
    private val styleProvider: IStyleProvider
) :
    AdapterDelegate<List<ChatMessage>> {
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        return items[position].source == ChatMessageSource.Disclaimer
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val convertView = inflater.inflate(R.layout.demo_wcag_line_disclaimer, parent, false)
        return DemoDisclaimerMessageViewHolder(convertView)
    }

    override fun onBindViewHolder(
        items: List<ChatMessage>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val chatMessage = items[position]
        with(holder as DemoDisclaimerMessageViewHolder) {
            // The text view takes the same visibility as the item view.
            disclaimerMessage.visibility = holder.itemView.visibility
            // The HTML is converted once for display and again below for the spoken text, where
            // the spanned result is used as a plain string.
            disclaimerMessage.text = chatMessage.text.htmlToSpanned()
            disclaimerMessage.handleLinks()
            applyCustomization(disclaimerMessage, styleProvider)
            // Spoken as the automatic-message label, a period, then the message text without
            // markup.
            disclaimerMessage.contentDescription = "${textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileAutomaticMessageTypeLabel)}. ${
                chatMessage.text.htmlToSpanned()
            }"
            disclaimerMessage.hideAccessibilityActions()
        }
    }

    /**
     * The text uses the client system-message font colour and links use the client link colour,
     * both from the fast customization config.
     */
    private fun applyCustomization(disclaimerText: TextView, styleProvider: IStyleProvider) =
        with(styleProvider) {
            setTextViewTextColor(disclaimerText, fastCustomizationConfig.clientSystemMessageFontColor)
            setTextViewLinkTextColor(disclaimerText, fastCustomizationConfig.clientLinkFontColor)
        }

    private class DemoDisclaimerMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Resolved through a view-holder delegate on the item view instead of a findViewById call
         * in the constructor.
         */
        val disclaimerMessage by findRequiredViewHolderView<TextView>(R.id.newDemoDisclaimerLine)
    }
}
