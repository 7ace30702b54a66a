/*
 * Holder for the span texts of one chat message, with two helpers that return a span already held
 * or build one on demand.
 */
package com.zennotor.vcc.android.activities.fragments.chat

import android.text.SpannableString

public class ChatSpannables(private val chatMessage: BaseChatMessage) {
    private var senderSpan: SpannableString? = null
    private var dateSpan: SpannableString? = null
    private var messageSpan: SpannableString? = null
    private var messageTextSpan: SpannableString? = null
    private var dateMessage: SpannableString? = null
    private var dateSenderMessage: SpannableString? = null
    /**
     * Returns internalValue if it is non-null, otherwise the initializer's result. The result is
     * not written to any field, so the caller has to store it to avoid rebuilding it on every
     * call.
     */
    private fun byLazyWithSpan(
        internalValue: SpannableString?,
        initializer: () -> SpannableString,
    ): SpannableString {
        return internalValue ?: initializer()
    }

    /**
     * On a miss, wraps defaultValue in a new SpannableString and lets initializer add spans to it
     * in place before returning it.
     */
    private fun byLazyWithDefault(
        internalValue: SpannableString?,
        defaultValue: String,
        initializer: (SpannableString) -> Unit,
    ): SpannableString {
        return internalValue ?: run {
            val newValue = SpannableString(defaultValue)
            initializer.invoke(newValue)
            newValue
        }
    }

}
