/*
 * Holds helpers shared by the chat adapter delegates. One group splits message text into ordered
 * plain and link segments and detects or activates links on a TextView, using HyperlinkHelper's
 * link list and URL pattern. Another group builds a long-press popup that copies a message to the
 * clipboard. The rest are grouping checks that look only at the neighbouring list item to decide
 * whether a message opens or closes a run from one side of the chat.
 */
package com.zennotor.vcc.android.view.chat.delegates

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.helpers.HyperlinkHelper

/**
 * Label stored on the ClipData of copied messages; it names the clip and is not part of the copied
 * text.
 */
private const val CLIPBOARD_LABEL = "chat_message_copy"

/**
 * Walks the links from HyperlinkHelper in order, splitting off the text before each link as a
 * plain segment (false) and the link itself as true, then continues on what follows. For text "x L
 * y" with one link L, the result is ("x ", false), (L, true), ("y", false).
 */
internal val TextView.splitMessageWithLinks: List<Pair<String, Boolean>>
    get() {
        var message = text.toString()
        val parts = mutableListOf<Pair<String, Boolean>>()
        val links = HyperlinkHelper.getListOfHyperLinks(message)

        for (link in links) {
            val index = message.indexOf(link)

            // An index of 0 means the link starts the remaining text, so no empty plain segment is
            // added before it.
            if (index > 0) {
                parts.add(message.substring(0, index) to false)
            }

            parts.add(link to true)
            // The remainder is trimmed, so the next segment starts at text rather than at the
            // space after the link.
            message = message.substring(index + link.length).trim()
        }

        // Whatever follows the last link, or the whole text when there are no links, becomes the
        // final plain segment; nothing is added when the remainder is empty.
        if (message.isNotEmpty()) {
            parts.add(message to false)
        }

        return parts
    }

/**
 * Splits the same way as the TextView version, but starts from the string itself instead of a
 * view's current text.
 */
internal val String.splitMessageWithLinks: List<Pair<String, Boolean>>
    get() {
        var message = this
        val parts = mutableListOf<Pair<String, Boolean>>()
        val links = HyperlinkHelper.getListOfHyperLinks(message)

        for (link in links) {
            val index = message.indexOf(link)

            if (index > 0) {
                parts.add(message.substring(0, index) to false)
            }

            parts.add(link to true)
            message = message.substring(index + link.length).trim()
        }

        if (message.isNotEmpty()) {
            parts.add(message to false)
        }

        return parts
    }

/**
 * Builds a focusable popup holding one wrap-content button. A click copies copyText to the system
 * clipboard as plain text and dismisses the popup. The caller decides where to show it.
 */
fun getCopyMessagePopup(copyText: String, buttonText: String, context: Context): PopupWindow {
    val button = Button(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.text = buttonText
    }
    val window = PopupWindow(button, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    button.setOnClickListener {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(CLIPBOARD_LABEL, copyText))
        window.dismiss()
    }
    return window
}

/**
 * Each long press builds a new popup and shows it below anchorView. Returning true consumes the
 * long press, so no ordinary click follows it.
 */
fun View.handleCopyMessagePopup(buttonText: String, text: String, anchorView: View, context: Context) {
    this.setOnLongClickListener {
        getCopyMessagePopup(text, buttonText, context).showAsDropDown(anchorView)
        return@setOnLongClickListener true
    }
}

/**
 * Linkify runs only when the URL pattern finds a match. The movement method is set in both cases
 * so links can be tapped, and the return value reports whether a link was found.
 */
fun TextView.handleLinks(): Boolean {
    val result = HyperlinkHelper.URL_PATTERN.matcher(text).find()
    if (result) {
        Linkify.addLinks(this, HyperlinkHelper.URL_PATTERN, "")
    }

    movementMethod = LinkMovementMethod.getInstance()

    return result
}

/**
 * True when there is no previous item, or the previous item is neither Consultant nor, with
 * isCcEnabled, ConsultantAttachment, or it has a different author. Position 0 gives true; a
 * previous Consultant from the same author gives false.
 */
fun isFirstConsultantMessageInGroup(
        isCcEnabled: Boolean,
        items: List<ChatMessage>,
        position: Int
): Boolean {
    val previous = items.getOrNull(position - 1) ?: return true
    return !(previous.source == ChatMessageSource.Consultant ||
            (isCcEnabled && previous.source == ChatMessageSource.ConsultantAttachment))
            || previous.author != items[position].author
}

/**
 * Looks forward instead of back: the message closes a client run when it is last or the next item
 * is not Client, ClientGhost or, with isCcEnabled, ClientAttachment. Authors are not compared.
 */
fun isLastClientMessageInGroup(
        isCcEnabled: Boolean,
        items: List<ChatMessage>,
        position: Int
): Boolean {
    val next = items.getOrNull(position + 1) ?: return true
    return !(next.source == ChatMessageSource.Client ||
            next.source == ChatMessageSource.ClientGhost ||
            (isCcEnabled && next.source == ChatMessageSource.ClientAttachment))
}

/**
 * Only a following plain Consultant message continues the run; attachments and authors are not
 * checked.
 */
fun isLastConsultantMessageInGroup(
        items: List<ChatMessage>,
        position: Int
): Boolean {
    val next = items.getOrNull(position + 1) ?: return true
    return next.source != ChatMessageSource.Consultant
}

/**
 * Applies the same URL pattern test as handleLinks but leaves the view unchanged.
 */
internal val TextView.isMessageWithLinks: Boolean
        get() {
            return HyperlinkHelper.URL_PATTERN.matcher(text).find()
        }
