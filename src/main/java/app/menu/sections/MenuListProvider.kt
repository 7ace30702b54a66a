/*
 * Declares a single operation that returns the list of MenuModel entries.
 */
package app.menu.sections

import com.calnono.one.domain.model.MenuModel

interface MenuListProvider {
    fun getMenus(): List<MenuModel>
}
