/*
 * Turns message text and rich-content titles into Spannables: each extension hands its string to
 * wrapString. wrapString parses the string as HTML through HtmlHelper and then decorates emoticons
 * through TextEmoticonDecorator.
 */
package com.zennotor.vcc.android.view.chat

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.TextEmoticonDecorator
import com.zennotor.vcc.android.helpers.HtmlHelper
import com.zennotor.vcc.android.rest.ButtonsRichContent
import com.zennotor.vcc.android.rest.CarouselRichContent
import com.zennotor.vcc.android.rest.QuickReplyRichContent

fun ChatMessage.messageSpanned() = wrapString(text)

fun QuickReplyRichContent.messageSpanned() = wrapString(text)

fun ButtonsRichContent.messageSpanned() = wrapString(text)

fun CarouselRichContent.messageSpanned() = wrapString(title)

/**
 * Checks every StyleSpan across the whole text; bold-italic counts as italic.
 */
private fun Spanned.hasItalicSpan(): Boolean {
    return getSpans(0, length, StyleSpan::class.java)
            .any { style -> style.style == Typeface.ITALIC || style.style == Typeface.BOLD_ITALIC }
}

/**
 * Null or empty input returns an empty SpannableString without parsing; when the reparse happens,
 * the first parse result is discarded.
 */
private fun wrapString(str: String?): Spannable {
    if (str.isNullOrEmpty()) {
        return SpannableString("")
    }
    val spanned = HtmlHelper.fromHtml(str)
    // Text with italic spans is parsed again with a trailing space
    return TextEmoticonDecorator.getSmiledText(
            if (spanned.hasItalicSpan()) HtmlHelper.fromHtml("$str ") else spanned
    )
}
