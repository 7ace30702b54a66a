/*
 * Filters an Editable's characters in place by regex or predicate, and adds small string helpers
 * for trimming, capitalising, enum parsing, HTML, null fallback and direction prefixes.
 */
package com.dorrebex.android.toolkit

import android.text.Editable
import android.text.Html
import android.text.Spanned
import com.dorrebex.android.toolkit.text.matches
import text2.collapseWhitespace
import java.io.IOException
import java.util.Locale

fun Editable.removeAll(disallowedCharsRegex: Regex): Boolean {
    return deleteAll(disallowedCharsRegex)
}

fun Editable.deleteAll(disallowedCharsRegex: Regex): Boolean {
    return deleteAll { disallowedCharsRegex.matches(it) }
}

fun Editable.deleteAll(toDelete: (Char) -> Boolean): Boolean {
    // Every matching index is collected in ascending order before anything is deleted, so deleting
    // cannot disturb the scan.
    val indicesToDelete = mapIndexedNotNull { index, char -> if (toDelete(char)) index else null }

    // Example: for indices 1 and 3 in "abcd", position 1 removes b, then 3 - 1 = 2 removes d,
    // leaving "ac".
    indicesToDelete.forEachIndexed { numDeleted, index ->
        val position = index - numDeleted // subtract number of already deleted chars
        delete(position, position + 1)
    }

    return indicesToDelete.isNotEmpty()
}

fun CharSequence.findAll(predicate: (Char) -> Boolean): List<Char> {
    return ArrayList<Char>().apply {
        forEach {
            if (predicate(it)) {
                add(it)
            }
        }
    }
}

/**
 * Deletes each char the regex does not match and returns the same Editable, so calls can be
 * chained.
 */
fun <T : Editable> T.retainAll(allowedCharsRegex: Regex): T {
    return also { deleteAll { !allowedCharsRegex.matches(it) } }
}

fun String.removeDuplicatedWhiteSpacesTrimmed(): String {
    return trim().collapseWhitespace()
}

fun String.substringOrEmpty(startIndex: Int): String {
    // Any index past the last char, such as 5 on "abc", gives "" instead of throwing; a negative
    // index still throws.
    return if (startIndex > lastIndex) "" else substring(startIndex)
}

fun String.uppercaseFirstChar(locale: Locale = Locale.ROOT): String {
    return when {
        isNotEmpty() -> StringBuilder().run {
            val firstChar = first().let {
                if (it.isLowerCase()) {
                    // Uppercasing as a String lets one char become several, so "ß" turns into
                    // "SS".
                    it.toString().uppercase(locale)
                } else {
                    it.toString()
                }
            }

            append(firstChar)
            append(substring(1))

            toString()
        }
        else -> this
    }
}

@Throws(IOException::class)
fun <T : Appendable> T.appendNewLine(): T {
    return apply { append(lineSeparator) }
}

val lineSeparator: String get() = System.lineSeparator()

inline fun <reified E : Enum<E>> String.toEnumOrNull(): E? {
    return try {
        enumValueOf<E>(this)
    } catch (ex: Throwable) {
        null
    }
}

fun String.toSpannedHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

fun CharSequence?.lengthOrZeroIfNull(): Int = this?.length ?: 0

fun CharSequence?.orEmptyString(): CharSequence = this ?: ""

private const val LEFT_TO_RIGHT_EMBEDDING_UTF16 = "\u202a"

/**
 * Prefixing U+202A makes the following text run left to right even inside right-to-left text.
 */
fun String.withLREPrefix(): String = LEFT_TO_RIGHT_EMBEDDING_UTF16 + this
