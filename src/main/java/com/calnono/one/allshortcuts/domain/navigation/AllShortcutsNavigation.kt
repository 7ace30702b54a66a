/*
 * Lists the internal navigation targets for the shortcuts screens. Each target uses its enum name
 * as navigationName, and only EDIT_FAVOURITES carries an access type.
 */
package com.calnono.one.allshortcuts.domain.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class AllShortcutsNavigation : InternalNavigation {
    ALL_SHORTCUTS,
    EDIT_FAVOURITES;

    override val navigationName: String = name

    override val accessTypeTo: AccessType?
        get() = when (this) {
            EDIT_FAVOURITES -> AllShortcutsAccessType.TO_EDIT_FAVOURITES
            else -> null
        }
}
