/*
 * A sealed type whose variants name where the logout link is placed. Both carry the same
 * navigation action and label, so callers pick a placement with type checks alone.
 */
package compose

import androidx.compose.ui.text.AnnotatedString
import app.menu.MenuAction.NavigationAction

sealed interface MenuLogoutItem {

    data class BottomLogoutPositionItem(
        override val action: NavigationAction,
        override val text: AnnotatedString
    ) : MenuLogoutItem

    data class TopRightLogoutPositionItem(
        override val action: NavigationAction,
        override val text: AnnotatedString
    ) : MenuLogoutItem

    val action: NavigationAction
    val text: AnnotatedString

}
