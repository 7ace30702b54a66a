/*
 * Immutable value of four strings, compared and copied field by field.
 */
package loadingtip

data class LoadingTip(
    val mainTitle: String,
    val title: String,
    val boldTitle: String,
    val subtitle: String
)
