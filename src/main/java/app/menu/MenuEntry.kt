/*
 * Defines the kinds of entry a menu can list: actionable rows, shortcut sections and a single Rto
 * entry. Actionable rows all expose an action and a divider flag, so code can read both without
 * checking which row kind it has.
 */
package app.menu

import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.domain.common.navigation.Navigation

interface MenuEntry {

    sealed interface ActionableEntry : MenuEntry {
        val hasDivider: Boolean
        val action : MenuAction


        data class SideBarNavigationItem(
            val itemConfig: TellaNexSidebarNavigationItem,
            override val action: MenuAction,
            override val hasDivider: Boolean = false,
            val navigation : Navigation,
            val isSelected: Boolean = false
        ) : ActionableEntry

        data class InteractiveItem(
            val label: AnnotatedString? = null,
            val description: AnnotatedString? = null,
            val type: MenuAction2Type,
            val testTag: String,
            override val hasDivider: Boolean = false
        ) : ActionableEntry {
            /**
             * Forwards to the action held by type, so the row and its trailing control never point
             * at different actions.
             */
            override val action: MenuAction
                get() = type.action
        }

        sealed interface ActionableEntryExtended : ActionableEntry
    }

    sealed interface ShortcutEntry : MenuEntry {
        sealed interface ShortcutSection : ShortcutEntry {
            val listItem: List<ShortCutNavigationItem>

            data class ShortCutSectionList(
                override val listItem: List<ShortCutNavigationItem>,
            ) : ShortcutSection
        }
    }

    sealed interface RtoEntry : MenuEntry{
        data object RtoItem : RtoEntry
    }
}
