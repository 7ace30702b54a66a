/*
 * Describes the trailing control of an interactive menu row; every variant exposes the MenuAction
 * it triggers through the shared action property.
 */
package app.menu

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.flame.components.view.selectable.ToggleSwitchContentDescription

sealed interface MenuAction2Type {
    val action : MenuAction
    data class Simple(
        val showChevron: Boolean = false,
        override val action: MenuAction
    ) : MenuAction2Type

    data class WithAction(
        val actionText: AnnotatedString,
        override val action: MenuAction
    ) : MenuAction2Type

    /**
     * Narrows action to MenuAction.ToggleAction, so a toggle row can only be built with a toggle
     * action.
     */
    data class WithToggleAction(
        val toggleState: ToggleState,
        val toggleContentDescription: ToggleSwitchContentDescription?,
        override val action: MenuAction.ToggleAction
    ) : MenuAction2Type
}
