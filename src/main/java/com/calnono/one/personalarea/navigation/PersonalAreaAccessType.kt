/*
 * Lists the access types that PersonalAreaNavigation destinations report as accessTypeTo; several
 * destinations can share one value.
 */
package com.calnono.one.personalarea.navigation

import com.calnono.one.domain.type.access.AccessType

enum class PersonalAreaAccessType : AccessType {
    TO_MAIN_OPTIONS, TO_SETTINGS, TO_CONFIGURE_PG, TO_DISPLAY_OPTIONS, TO_SETTINGS_PERMISSION_OPTIONS, TO_SECURITY_OPTIONS, TO_SECURITY_ZONE,
    TO_USER_DATA, TO_EXPENSE_BUDGET, TO_SELECT_LANGUAGE, TO_SELECT_PHOTO_THEME, TO_APP_INFO, TO_PG_SHORTCUT_DIALOG, AUTOLOGOUT
}
