/*
 * Replaces text emoticons and :name: codes in chat text with emoji characters and wraps the result
 * in a Spannable. Each pattern is run over the whole text in turn, with the output of one feeding
 * the next.
 */
package com.zennotor.vcc.android.activities.fragments.chat

import android.text.Spannable

object TextEmoticonDecorator {
    private val spannableFactory: Spannable.Factory = Spannable.Factory.getInstance()
    /**
     * Keys are regexes, so characters such as |, *, ( and ) are escaped. HashMap iteration order
     * is not defined, so the order in which patterns run is not fixed.
     */
    private val emoticonMap: HashMap<Regex, String> = hashMapOf(
        Regex(":\\|") to "😐",
        Regex(":-\\|") to "😐",
        Regex(";\\|") to "😐",
        Regex(";-\\|") to "😐",
        Regex(":-P") to "😛",
        Regex(";p") to "😛",
        Regex(":-p") to "😛",
        Regex(";P") to "😛",
        Regex(":P") to "😛",
        Regex(":p") to "😛",
        Regex(";-P") to "😛",
        Regex(";-p") to "😛",
        Regex(":-\\*") to "😗",
        Regex(";-\\*") to "😗",
        Regex(":\\*") to "😗",
        Regex(";\\*") to "😗",
        Regex(":\\)") to "🙂",
        Regex(":-\\)") to "🙂",
        Regex(";-\\)") to "😉",
        Regex(";\\)") to "😉",
        Regex(":-\\(") to "🙁",
        Regex(":\\(") to "🙁",
        Regex(":D") to "😀",
        Regex(":-D") to "😀",
        Regex(";D") to "😀",
        Regex(";-D") to "😀",
        Regex(":o") to "😮",
        Regex(":-o") to "😮",
        Regex(";o") to "😮",
        Regex(";-o") to "😮",
        Regex(":O") to "😮",
        Regex(":-O") to "😮",
        Regex(";O") to "😮",
        Regex(";-O") to "😮",
        Regex(":cry:") to "😢",
        Regex(";\\(") to "😢",
        Regex(";-\\(") to "😢",
        Regex(":heart_eyes:") to "😍",
        Regex(":heart:") to "❤\uFE0F",
        Regex(":joy:") to "😂",
        Regex(":check_mark:") to "✔\uFE0F",
        Regex(":handshake:") to "\uD83E\uDD1D",
        Regex(":money_with_wings:") to "\uD83D\uDCB8"
    )


    /**
     * For example, "Hi :-) :joy:" becomes "Hi 🙂 😂". Regex.replace returns a String, so spans on
     * the input are not carried over, and the result is a fresh Spannable with no spans. JvmStatic
     * lets Java call this as a static method.
     */
    @JvmStatic
    fun getSmiledText(text: CharSequence): Spannable {
        var smiledText: CharSequence = text
        for ((emoticonRegex, smileChar) in emoticonMap) {
            smiledText = emoticonRegex.replace(smiledText, smileChar)
        }

        return spannableFactory.newSpannable(smiledText)
    }

}
