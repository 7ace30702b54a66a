/*
 * Holds one menu screen's content: required sections plus an optional header, footer, logout
 * entry, search entry and fixed shortcut, all null by default.
 */
package app.menu

import compose.MenuLogoutItem

data class TellaNexComposeVO(
        val header: TellaNexHeaderItem? = null,
        val itemList: List<TellaNexSection>,
        val footer: MenuFooterItem? = null,
        val logoutItem: MenuLogoutItem? = null,
        val globalSearchComposeItem: GlobalSearchComposeItem? = null,
        val shortCutFixedItem: ShortCutFixedItem? = null
)
