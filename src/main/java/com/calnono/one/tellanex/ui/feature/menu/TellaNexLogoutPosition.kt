/*
 * Supplies the menu's logout item through getLogoutPosition.
 */
package com.calnono.one.tellanex.ui.feature.menu

import compose.MenuLogoutItem

interface TellaNexLogoutPosition {
    fun getLogoutPosition() : MenuLogoutItem
}
