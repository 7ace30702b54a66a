/*
 * Contract for a menu that gathers options and hands them back. Each option has an id, display
 * text and an optional action that either runs code or names a navigation target.
 */
package eu.pelravex.vas.menu3

import com.dorrebex.android.base.interfaces.VoidAction
import eu.pelravex.vas.action2.ParcelableTarget

interface BottomSheetMenu {
    fun addOption(option: MenuOption)

    fun getOptions(): List<MenuOption>

    data class MenuOption(
        val id: String,
        val text: String,
        val action: MenuAction?
    )

    sealed class MenuAction {
        class ExecuteAction(val action: VoidAction) : MenuAction()

        class NavigationAction(val destination: ParcelableTarget) : MenuAction()
    }
}
