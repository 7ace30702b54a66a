/*
 * Declares the single PRIVATE_MENU navigation target, marked as kids navigation and named by its
 * constant.
 */
package com.calnono.one.menu.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class TellaNexNavigation: InternalNavigation {

    PRIVATE_MENU;

    override val kidsNavigation: Boolean = true

    override val navigationName: String = name
}
