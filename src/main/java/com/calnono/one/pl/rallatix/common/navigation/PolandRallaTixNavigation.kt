/*
 * Declares internal navigation targets. Each entry uses its enum name as navigationName and can
 * name the access type needed to reach it, with null meaning none.
 */
package com.calnono.one.pl.rallatix.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.personalarea.navigation.PersonalAreaAccessType

enum class PolandRallaTixNavigation : InternalNavigation {

    SAVINGS_CHANGE_ALIAS;

    override val navigationName = name
    override val accessTypeTo: AccessType?
        get() = when (this) {
            SAVINGS_CHANGE_ALIAS -> PersonalAreaAccessType.TO_DISPLAY_OPTIONS
            else -> null
        }
}
