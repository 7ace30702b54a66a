/*
 * Holds five banner labels; unlike the sibling classes it has no named defaults, so callers should
 * pass each one.
 */
package brireto

data class RTOExtendedIcnBanner(
    val upperBackground: CharSequence = "",
    val lowerBackground: CharSequence = "",
    val icon: CharSequence = "",
    val textDescription: CharSequence = "",
    val textAmount: CharSequence = ""
)
