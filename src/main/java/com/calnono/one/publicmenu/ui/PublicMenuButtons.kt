/*
 * Holds the menu entries to show, plus a flag telling the view whether to redraw.
 */
package com.calnono.one.publicmenu.ui

import com.calnono.one.domain.model.MenuModel

data class PublicMenuButtons(val list: List<MenuModel> = emptyList(), val updateView: Boolean = true)
