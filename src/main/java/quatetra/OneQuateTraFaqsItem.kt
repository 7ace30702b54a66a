/*
 * One FAQ entry; expanded is mutable and takes part in equality.
 */
package quatetra

data class OneQuateTraFaqsItem(
    val title: CharSequence,
    val text: CharSequence,
    var expanded: Boolean = false
)
