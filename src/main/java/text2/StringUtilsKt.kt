/*
 * Regex-based string helpers. Their whitespace patterns also match the no-break space U+00A0.
 */
package text2

import java.util.Locale

fun CharSequence.replaceRegex(regex: Regex) = replace(regex, "")

fun String.collapseWhitespace() = replace(TextPatterns.MULTIPLE_WHITESPACE, " ")

fun CharSequence.removeWhitespace() = replaceRegex(TextPatterns.WHITESPACE)

fun String.toLowerCaseRoot(): String = this.lowercase(Locale.ROOT)
