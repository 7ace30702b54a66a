/*
 * Pairs a plain String value with a displayable CharSequence text.
 */
package unnamed

interface TextHolder {
    val value: String
    val text: CharSequence
}
