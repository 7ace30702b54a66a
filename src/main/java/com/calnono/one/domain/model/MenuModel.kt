/*
 * A menu entry that pairs a navigation with an optional, nullable list of child navigations.
 */
package com.calnono.one.domain.model

data class MenuModel(
    val menuNavigation: MenuNavigation,
    val subMenuList: List<MenuNavigation>? = null
)
