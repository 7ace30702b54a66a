/*
 * Access targets for mobile authorization; PolandMobileAuthNavigation never maps to
 * TO_VALSAREX_AUTH or TO_WEB_VIEW.
 */
package com.calnono.one.pl.mobileauth.common

import com.calnono.one.domain.type.access.AccessType

enum class PolandMobileAuthAccessType : AccessType {
    TO_MENU_AUTH,
    TO_CHANGE_MAGIC_AUTH,
    TO_PUSH_AUTH,
    TO_NO_DETAILS_VIEW,
    TO_VALSAREX_AUTH,
    TO_BLIK_BEFORE_LOGIN,
    TO_WEB_VIEW
}
