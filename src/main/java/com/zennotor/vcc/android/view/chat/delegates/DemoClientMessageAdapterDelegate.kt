/*
 * Shows text messages written by the client, for both Client and ClientGhost items, in the chat
 * list. onCreateViewHolder inflates the client layout into a holder that looks up the bubble, text
 * and delivery indicator once. onBindViewHolder fills the text, wires the copy popup and link
 * handling, sets up the footer and delivery indicator, and applies colors. It then builds one
 * spoken description on the layout from the bound views. When an accessibility service is on and
 * the text has links, tapping the text opens a popup of the message split into segments instead of
 * following links directly.
 */
package com.zennotor.vcc.android.view.chat.delegates

import app.adapter.delegates.AdapterDelegate
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.util.extensions.hideAccessibilityActions
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.android.view.chat.messageSpanned
import com.zennotor.vcc.android.widget.DeliveryIndicatorView
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

class DemoClientMessageAdapterDelegate(
    private val styleProvider: IStyleProvider,
    private val textResourcesProvider: ITextResourcesProvider,
    private val footerStateProvider: FooterStateProvider,
    private val popupRenderingComponent: PopupRenderingComponent,
    private val accessibilityProvider: IAccessibilityProvider) : AdapterDelegate<List<ChatMessage>> {

    /**
     * Looks up the bubble layout, text and delivery indicator once per holder; footerText and
     * setupFooter come from FooterViewHolder.
     */
    class DemoClientMessageViewHolder(
        itemView: View,
        footerStateProvider: FooterStateProvider) : FooterViewHolder(itemView, footerStateProvider) {
        val layout = itemView.findViewById<ViewGroup>(ViewIds.demo_client_message_layout)
        val contentText = itemView.findViewById<TextView>(ViewIds.demo_client_message_content_text)
        val deliveryIndicator = itemView.findViewById<DeliveryIndicatorView>(ViewIds.delivery_indicator)
    }

    /**
     * Client and ClientGhost share this layout; their difference matters later only for the status
     * hint and the indicator's last-message check.
     */
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean {
        return items[position].source == ChatMessageSource.Client ||
                items[position].source == ChatMessageSource.ClientGhost
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.demo_client_message_item,
                parent,
                false
        )
        return DemoClientMessageViewHolder(view, footerStateProvider)
    }

    /**
     * A holder of any other type is left unbound.
     */
    override fun onBindViewHolder(items: List<ChatMessage>, position: Int, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is DemoClientMessageViewHolder) {
            val item = items[position]

            val copyTitle = textResourcesProvider.getText(ApplicationTextResourcesKey.TextChatActionPanelCopy)
            // Long presses on the row and on the text open the same copy popup anchored under the
            // text. The popup copies the raw item.text, not the spanned text that is displayed.
            viewHolder.itemView.handleCopyMessagePopup(copyTitle, item.text, viewHolder.contentText, viewHolder.itemView.context)

            viewHolder.contentText.text = item.messageSpanned()
            viewHolder.contentText.handleCopyMessagePopup(copyTitle, item.text, viewHolder.contentText, viewHolder.itemView.context)
            // Taps on the text are forwarded to the row, so the row's click handling also covers
            // the text area. The accessibility branch below may replace this listener.
            viewHolder.contentText.setOnClickListener {
                viewHolder.itemView.performClick()
            }

            // Must run after the text is set, since handleLinks scans the current text. Its result
            // reaches setupFooter negated, as "has no links".
            var handler = viewHolder.contentText.handleLinks()
            styleProvider.setTextViewLinkTextColor(viewHolder.contentText, styleProvider.fastCustomizationConfig.clientLinkFontColor)

            viewHolder.setupFooter(item, textResourcesProvider, !handler)
            viewHolder.deliveryIndicator.apply {
                // Color.parseColor throws IllegalArgumentException if the configured color string
                // cannot be parsed.
                setColor(Color.parseColor(styleProvider.fastCustomizationConfig.messageNotificationColor))
                setDelivered(item.isDelivered)
                visibility = if (deliveryIndicatorShouldBeVisible(items, position)) View.VISIBLE else View.GONE
            }

            applyCustomization(viewHolder.contentText, viewHolder.footerText, styleProvider)

            val userTypeLabel = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileUserMessageTypeLabel)
            // Picks the status hint: delivered gives the read hint, undelivered Client gives the
            // delivered hint, and undelivered ClientGhost gives the unsent hint.
            val messageState = when (item.isDelivered) {
                true -> ApplicationTextResourcesKey.WcagMobileMessageStatusReadHint
                else -> when(item.source == ChatMessageSource.Client) {
                    true -> ApplicationTextResourcesKey.WcagMobileMessageStatusDeliveredHint
                    else -> ApplicationTextResourcesKey.WcagMobileMessageStatusUnsentHint
                }
            }.let { key -> textResourcesProvider.getText(key) }
            // Reads back from the views after binding, so the description uses the spanned text
            // and the footer's own description, in the order "label. status. text. date".
            val messageText = viewHolder.contentText.text
            val messageDate = viewHolder.footerText.contentDescription
            val contentDescriptionText = StringBuilder("$userTypeLabel. $messageState. $messageText. $messageDate")

            // Applies only when the text has links and an accessibility service is enabled. It
            // appends a hint, removes the link movement method, and replaces the forwarding click
            // listener with one that opens the segment popup.
            if (viewHolder.contentText.isMessageWithLinks && accessibilityProvider.isAccessibilityServiceEnabled()) {
                contentDescriptionText.append(". ${textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileOpenLinkMessageDetailsWindowHint)}")

                viewHolder.contentText.movementMethod = null
                viewHolder.contentText.setOnClickListener {
                    popupRenderingComponent.showCheckboxListPopup(viewHolder.itemView.context, viewHolder.contentText.splitMessageWithLinks)
                }
            }

            // The description goes on the bubble layout rather than on the text view.
            viewHolder.layout.contentDescription = contentDescriptionText.toString()
            viewHolder.layout.hideAccessibilityActions()
        }
    }

        /**
         * Sets the bubble background, text color, time color and bubble border. The border color
         * is applied to whatever drawable contentText holds as its background after the background
         * color call.
         */
        private fun applyCustomization(contentText: TextView, time: TextView, styleProvider: IStyleProvider) {
            styleProvider.setViewBackgroundColor(contentText, styleProvider.fastCustomizationConfig.clientChatCustomerBackgroundColor)
            styleProvider.setTextViewTextColor(contentText, styleProvider.fastCustomizationConfig.clientChatCustomerFontColor)
            styleProvider.setTextViewTextColor(time, styleProvider.fastCustomizationConfig.clientChatDetailsFontColor)
            styleProvider.setDrawableStrokeColor(contentText.background, styleProvider.fastCustomizationConfig.clientChatCustomerMessageBorderColor)
        }

    // Visible on the last client message when delivered or historical, and on every unsent live message
    private fun deliveryIndicatorShouldBeVisible(messages: List<ChatMessage>, item: Int): Boolean {
        // A position outside the list gives null and the method returns false.
        val itemMessage = messages.getOrNull(item)
        // Only Client counts here, so a ClientGhost row never meets the last-message conditions;
        // the index is -1 when the list has no Client message.
        val lastClientMessageIndex = messages.indexOfLast { it.source == ChatMessageSource.Client }

        if (itemMessage == null) return false

        // Example with two delivered live Client messages at 0 and 2: row 0 hides its indicator
        // and row 2 shows it. Any live undelivered row shows the indicator wherever it sits.
        val standardCondition = !itemMessage.isHistorical && itemMessage.isDelivered && lastClientMessageIndex == item
        val unreadMessageCondition = !itemMessage.isHistorical && !itemMessage.isDelivered
        val historyCondition = itemMessage.isHistorical && lastClientMessageIndex == item

        return standardCondition || unreadMessageCondition || historyCondition
    }
}
