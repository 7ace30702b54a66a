/*
 * A menu section with its own navigation, optional submenus and footer, and a country variant that
 * falls back to the default object.
 */
package com.calnono.one.domain.model

data class ItemSectionMenuModel(
    val menuNavigation: MenuNavigation,
    val subMenuList: List<SubMenuModel>? = null,
    val footer: MenuNavigation? = null,
    val itemSectionCountryMenuModel: ItemSectionCountryMenuModel = ItemSectionCountryDefaultMenuModel
)
