/*
 * Describes how one sidebar row is drawn; its icon and tag config may be null, and the icon is
 * tintable by default.
 */
package app.menu

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

data class TellaNexSidebarNavigationItem(
    val isActionable: Boolean = false,
    val text: AnnotatedString,
    val icon: FlameImage? = null,
    val showChevron: Boolean = false,
    val testTag: String,
    val tagConfig: TagConfig? = null,
    val isIconTintable: Boolean = true
)
