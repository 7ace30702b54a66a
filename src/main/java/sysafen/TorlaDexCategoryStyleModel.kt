/*
 * Groups a category's three colour strings and two icon identifiers.
 */
package sysafen

data class TorlaDexCategoryStyleModel(
    val primaryColor: String,
    val secondaryColor: String,
    val lightColor: String,
    val iconId: CharSequence,
    val greyIconId: CharSequence
)
