/*
 * String helpers for casing, character filtering, digit grouping and star masking; the masking
 * functions strip spaces, so their results lose the original spacing.
 */
package app.common.view

import app.util.android.StringUtils2
import java.util.Locale

fun String.capitalizeWithLocale(locale: Locale = Locale.getDefault()): String {
    return if (isNotEmpty()) {
        // Only a lowercase first character is title-cased and the rest is kept, so "abc" becomes
        // "Abc" and "ABC" stays "ABC".
        this[0].let { if (it.isLowerCase()) it.titlecase(locale) else it.toString() } + substring(1)
    } else {
        this
    }
}

fun String.toTitleCase(locale: Locale = Locale.getDefault()): String {
    // Lowercases everything, then capitalizes each space-separated and then hyphen-separated
    // piece: "NORTH-EAST ROAD" becomes "North-East Road".
    return lowercase(locale).split(" ").joinToString(" ") { it.capitalizeWithLocale(locale) }
        .split("-").joinToString("-") { it.capitalizeWithLocale(locale) }
}

fun CharSequence?.filterChars(availableChars: CharSequence): CharSequence? {
    return this?.let {
        val sb = StringBuilder()

        for (i in it) {
            // Spaces are always kept, even when availableChars does not contain them.
            if (i == ' ' || i in availableChars) sb.append(i)
        }

        sb
    }
}

fun String.groupFirstFour(): String {
    // Strings shorter than four characters give an empty string; exactly four give "abcd " with a
    // trailing space.
    if (length < 4) return ""

    val firsts = take(4)
    val rest = substring(4)

    return "$firsts $rest"
}

fun String.isDigitsOnly() = replace(" ", "").all { Character.isDigit(it) }

fun String.maskWithStarPrefix(visibleChars: Int = 4): String {
    // With the default of 4, "1234 5678" loses its spaces and all but the last four characters,
    // giving "*5678".
    return "*${trimSpaces().removeRange(0, (trimSpaces().length - visibleChars))}"
}



fun String.maskDigitsKeepingTail(visibleChars: Int): String {
    val withoutSpaces = replace(" ", "")
    // Returns the input unchanged, spaces included, when nothing would be masked; otherwise "1234
    // 5678" with 4 gives "****5678".
    if (withoutSpaces.length <= visibleChars || visibleChars <= 0) {
        return this
    }
    val startIndex = 0
    val endIndex = withoutSpaces.length - visibleChars
    return withoutSpaces.replaceRangeWithStars(startIndex, endIndex)
}

fun String.replaceRangeWithStars(startIndex: Int, endIndex: Int): String {
    if (endIndex <= startIndex || startIndex > this.length || endIndex > this.length) {
        return this
    }
    val starsCount = endIndex - startIndex
    val starsString = "*".repeat(starsCount)
    return this.replaceRange(startIndex, endIndex, starsString).toString()
}




fun String.removeLineBreaks() = replace("\n", "").replace("\r", "").trim()

fun String.trimSpaces() = trim().replace(" ", "")


fun CharSequence?.toStringOrEmpty() = this?.toString().orEmpty()

fun String.resolveOrSelf(): String = StringUtils2.toSentenceCase(this) ?: this
