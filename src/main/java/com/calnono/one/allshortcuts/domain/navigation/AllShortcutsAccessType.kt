/*
 * Defines the access type for reaching the edit-favourites screen.
 */
package com.calnono.one.allshortcuts.domain.navigation

import com.calnono.one.domain.type.access.AccessType

enum class AllShortcutsAccessType: AccessType {
    TO_EDIT_FAVOURITES
}
