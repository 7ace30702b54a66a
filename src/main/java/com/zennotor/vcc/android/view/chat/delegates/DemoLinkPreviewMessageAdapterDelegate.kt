/*
 * Renders consultant chat messages that contain a link, as one delegate of a RecyclerView list
 * adapter. isForViewType claims a position, onCreateViewHolder inflates the link-preview layout,
 * and onBindViewHolder sets up the footer, picks a display mode for the preview view and then
 * applies colours from the style provider. When a message falls back to text-only mode and an
 * accessibility service is running, the whole row is read as one item, and clicking it opens a
 * popup of the message's links.
 */
package com.zennotor.vcc.android.view.chat.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegates.AdapterDelegate
import com.zennotor.util.extensions.hideAccessibilityActions
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent
import com.zennotor.vcc.android.helpers.LinkFinder
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.android.widget.DemoChatLinkPreviewView
import com.zennotor.vcc.android.widget.DemoChatLinkPreviewView.DisplayMode.PREVIEW_ONLY
import com.zennotor.vcc.android.widget.DemoChatLinkPreviewView.DisplayMode.PREVIEW_WITH_TEXT
import com.zennotor.vcc.android.widget.DemoChatLinkPreviewView.DisplayMode.TEXT_ONLY
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

internal class DemoLinkPreviewMessageAdapterDelegate constructor(
    private val styleProvider: IStyleProvider,
    private val linkFinder: LinkFinder,
    private val textResourcesProvider: ITextResourcesProvider,
    private val footerStateProvider: FooterStateProvider,
    private val popupRenderingComponent: PopupRenderingComponent,
    private val accessibilityProvider: IAccessibilityProvider
) : AdapterDelegate<List<ChatMessage>> {

    /**
     * Expects position to be a valid index into items; the decision itself is made by hasLink.
     */
    override fun isForViewType(items: List<ChatMessage>, position: Int): Boolean = hasLink(items[position])

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DemoLinkMessageViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.chat_link_preview_message, parent, false),
            footerStateProvider
        )
    }

    override fun onBindViewHolder(items: List<ChatMessage>, position: Int, holder: RecyclerView.ViewHolder) {
        val item = items[position]
        (holder as DemoLinkMessageViewHolder).apply {
            // The footer is set up first because the next line copies the footer's content
            // description onto the preview view.
            setupFooter(item, textResourcesProvider, false)
            linkPreviewView.contentDescription = footerText.contentDescription

            linkPreviewView.apply {
                // A missing or empty preview file name always means text only; with a file name,
                // text that is only the link gives PREVIEW_ONLY, and a link plus other words gives
                // PREVIEW_WITH_TEXT.
                if (item.previewFileName.isNullOrEmpty()) handleTextOnly(holder, item)
                else if (linkFinder.hasOnlyLink(item.text) && item.previewFileName?.isNotEmpty() == true) {
                    setDisplayMode(PREVIEW_ONLY, item)
                } else if (!linkFinder.hasOnlyLink(item.text) && item.previewFileName?.isNotEmpty() == true) {
                    setDisplayMode(PREVIEW_WITH_TEXT, item)
                } else handleTextOnly(holder, item)
            }

            // Runs on every bind, after the mode is set, so a recycled row gets its colours set
            // again.
            applyCustomization(footerText, linkPreviewView, styleProvider)
        }
    }

    /**
     * Colours the footer time text and the preview's border stroke, then passes the agent
     * background, agent font, link font and border colours from fastCustomizationConfig to the
     * preview view.
     */
    private fun applyCustomization(time: TextView, linkPreviewView: DemoChatLinkPreviewView, styleProvider: IStyleProvider) {
        styleProvider.setTextViewTextColor(time, styleProvider.fastCustomizationConfig.clientChatDetailsFontColor)
        styleProvider.setViewBackgroundStroke(linkPreviewView, styleProvider.fastCustomizationConfig.clientChatAgentMessageBorderColor)
        linkPreviewView.applyStyle(
            styleProvider.fastCustomizationConfig.clientChatAgentBackgroundColor,
            styleProvider.fastCustomizationConfig.clientChatAgentFontColor,
            styleProvider.fastCustomizationConfig.clientLinkFontColor,
            styleProvider.fastCustomizationConfig.clientChatAgentMessageBorderColor
        )
    }

    private fun handleMessagesWithLinks(holder: DemoLinkMessageViewHolder, item: ChatMessage) {
        holder.linkPreviewView.apply {
            // Both conditions must hold; otherwise the row keeps its normal link handling and
            // nothing here changes.
            if (message.isMessageWithLinks && accessibilityProvider.isAccessibilityServiceEnabled()) {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                // Clearing the movement method stops the text view from handling link taps itself,
                // so taps reach the container's click listener.
                message.movementMethod = null

                holder.container.apply {
                    // The spoken label joins the author, the message text, the preview's
                    // description and a hint about opening the link details window, separated by
                    // periods.
                    contentDescription =
                        "${item.author}. ${item.text}. ${holder.linkPreviewView.contentDescription}. " +
                                textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileOpenLinkMessageDetailsWindowHint)
                    hideAccessibilityActions()
                    // The popup gets the context from the row's view and the message's links,
                    // split out by the preview's message view.
                    setOnClickListener {
                        popupRenderingComponent.showCheckboxListPopup(
                            holder.itemView.context,
                            holder.linkPreviewView.message.splitMessageWithLinks
                        )
                    }
                }
            }
        }
    }

    /**
     * The text-only path is the only one that applies the accessibility changes.
     */
    private fun handleTextOnly(holder: DemoLinkMessageViewHolder, item: ChatMessage) {
        holder.linkPreviewView.setDisplayMode(TEXT_ONLY, item)
        handleMessagesWithLinks(holder, item)
    }

    /**
     * Only consultant messages with non-blank text are passed to the link finder; all others
     * return false without a search.
     */
    private fun hasLink(message: ChatMessage): Boolean {
        if (message.source == ChatMessageSource.Consultant && !message.text.isNullOrBlank()) {
            return linkFinder.hasLink(message.text)
        }
        return false
    }

    /**
     * Looks up the preview view and its container once, when the holder is created, so binding
     * does not search the view tree again.
     */
    private class DemoLinkMessageViewHolder(itemView: View, footerStateProvider: FooterStateProvider) :
        FooterViewHolder(itemView, footerStateProvider) {
        val linkPreviewView = itemView.findViewById<DemoChatLinkPreviewView>(ViewIds.link_preview_view)
        val container: ConstraintLayout = itemView.findViewById(ViewIds.container)
    }
}
