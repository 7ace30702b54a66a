/*
 * A single navigation target whose navigationName is its enum name, marked for kids navigation.
 */
package com.calnono.one.logout.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class LogoutNavigation: InternalNavigation {
    LOGOUT_HOME;

    override val navigationName = name
    override val kidsNavigation = true
}
