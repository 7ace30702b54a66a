/*
 * Data for one simple list row: an optional drawable resource for the icon, a required title and
 * an optional subtitle.
 */
package app.simplelist

import androidx.annotation.DrawableRes

data class SimpleRecyclerItem(
    @DrawableRes val optionIcon: Int?,
    val title: CharSequence,
    val subtitle: CharSequence?
)
