/*
 * Holds one navigation tab's optional title, icon id and replaceable fragment.
 */
package app.navigation5

import androidx.fragment.app.Fragment

data class NavTab(
    val title: String?,
    val iconId: Int?,
    var fragment: Fragment?
) {
    override fun toString(): String =
        "GlobileTab(title=$title, iconId=$iconId, fragment=$fragment)"
}
