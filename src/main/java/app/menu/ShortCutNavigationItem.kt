/*
 * Describes one shortcut button in a ShortCutSectionList: what it displays, its button type and
 * test tag, and the MenuAction it runs when pressed.
 */
package app.menu

import com.calnono.flame.components.view.shortcut.InfoBadge
import com.calnono.flame.components.view.shortcut.InfoIcon
import com.calnono.flame.components.view.shortcut.InfoText
import com.calnono.flame.components.view.shortcut.ShortcutButtonType

data class ShortCutNavigationItem(
    val infoText: InfoText,
    val infoIcon: InfoIcon,
    val infoBadge: InfoBadge? = null,
    val urlImage: String? = null,
    val type: ShortcutButtonType,
    val testTag: String,
    val action: MenuAction,
    val isNeededToObservePosition: Boolean
)
