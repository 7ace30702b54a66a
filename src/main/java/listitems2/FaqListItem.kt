/*
 * One FAQ entry; the mutable expanded flag takes part in equality.
 */
package listitems2

data class FaqListItem(
    val question: CharSequence,
    val answer: CharSequence,
    var expanded: Boolean = false
)
