/*
 * Groups menu navigation entries under an optional section list type.
 */
package com.calnono.one.domain.model

data class SubMenuModel(
    val menuModelListType: MenuModelListType? = null,
    val navigationList: List<MenuNavigation>
)
