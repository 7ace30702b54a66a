/*
 * Supplies a null icon label, the default IconDataBuilder falls back to.
 */
package app.navbar.icon

import androidx.compose.ui.text.AnnotatedString

object EmptyIconData : IconDataSource {

    override val label: AnnotatedString? get() = defaultLabel

    private val defaultLabel: AnnotatedString? = null
}
