/*
 * Single-method contract returning public menu items that vary with the isTrusted flag.
 */
package app.menu3

import com.calnono.one.domain.model.MenuModel

fun interface PublicMenuDataSource {

    fun getMenuItems(isTrusted: Boolean): List<MenuModel>
}
