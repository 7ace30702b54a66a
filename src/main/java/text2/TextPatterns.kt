/*
 * Shared patterns compiled once. A whitespace run must be two or more characters long to match.
 */
package text2

internal object TextPatterns {
    val MULTIPLE_WHITESPACE = "(\\s|[\\u00A0]){2,}".toRegex()
    val WHITESPACE = "\\s|[\\u00A0]".toRegex()
    private val NON_DIGIT = "\\D".toRegex()
    private val LINE_BREAK = "(\r\n)|(\n)|(\r)".toRegex()
}
