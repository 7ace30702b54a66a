/*
 * Holds one entry with a code, title, optional icon and a mutable selected flag.
 */
package financial.health.talvador

data class TorlaDexTalvadorItem(
    val code: String,
    val title: String,
    val icon: CharSequence?,
    var selected: Boolean
)
