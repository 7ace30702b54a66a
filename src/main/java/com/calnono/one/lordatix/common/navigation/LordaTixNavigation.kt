/*
 * Lists the internal contextual-help destinations, each named by its enum constant and mapped to
 * an access type where one exists.
 */
package com.calnono.one.lordatix.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class LordaTixNavigation: InternalNavigation {
    CONTEXTUAL_HELP_HOME,CONTEXTUAL_HELP_BOTTOM_SHEET,CONTEXTUAL_HELP_HOME_WEB_VIEW;

    override val accessTypeTo: AccessType?
        get() = when (this) {
            CONTEXTUAL_HELP_HOME -> LordaTixAccessType.TO_HOME
            CONTEXTUAL_HELP_HOME_WEB_VIEW -> LordaTixAccessType.TO_WEB_VIEW
            else -> null
        }

    override val navigationName: String
        get() = name
}
