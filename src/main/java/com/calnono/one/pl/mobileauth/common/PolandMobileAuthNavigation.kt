/*
 * Lists the internal mobile-authorization destinations and, for each one, the access type,
 * deep-link string and public flag. Each property is computed with a when over this, so a new
 * constant must be added to every when that has no else branch, or compilation fails.
 */
package com.calnono.one.pl.mobileauth.common

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class PolandMobileAuthNavigation : InternalNavigation {
    MOBILE_AUTHORIZATION_MENU,
    MOBILE_AUTHORIZATION_CHANGE_MAGIC,
    MOBILE_AUTHORIZATION_PUSH,
    MOBILE_AUTHORIZATION_NO_DETAILS_CONTAINER,
    MOBILE_AUTHORIZATION_BLIK_BEFORE_LOGIN;

    /**
     * Equals the constant's own name, for example MOBILE_AUTHORIZATION_PUSH.
     */
    override val navigationName = name

    /**
     * Five entries map one-to-one onto five of the seven access types.
     */
    override val accessTypeTo: AccessType get() = when (this) {
        MOBILE_AUTHORIZATION_MENU -> PolandMobileAuthAccessType.TO_MENU_AUTH
        MOBILE_AUTHORIZATION_PUSH -> PolandMobileAuthAccessType.TO_PUSH_AUTH
        MOBILE_AUTHORIZATION_NO_DETAILS_CONTAINER -> PolandMobileAuthAccessType.TO_NO_DETAILS_VIEW
        MOBILE_AUTHORIZATION_CHANGE_MAGIC -> PolandMobileAuthAccessType.TO_CHANGE_MAGIC_AUTH
        MOBILE_AUTHORIZATION_BLIK_BEFORE_LOGIN -> PolandMobileAuthAccessType.TO_BLIK_BEFORE_LOGIN
    }

    /**
     * Only three entries have their own link, and PUSH uses mobile_authorization rather than its
     * constant name; CHANGE_MAGIC and BLIK_BEFORE_LOGIN fall to else.
     */
    override val deepLink: String get() = when (this) {
        MOBILE_AUTHORIZATION_MENU -> "mobile_authorization_menu"
        MOBILE_AUTHORIZATION_PUSH -> "mobile_authorization"
        MOBILE_AUTHORIZATION_NO_DETAILS_CONTAINER -> "mobile_authorization_no_details_container"
        else -> ""
    }

    /**
     * Every current entry is public.
     */
    override val publicNavigation: Boolean
        get() = when (this) {
            MOBILE_AUTHORIZATION_MENU,
            MOBILE_AUTHORIZATION_PUSH,
            MOBILE_AUTHORIZATION_NO_DETAILS_CONTAINER,
            MOBILE_AUTHORIZATION_CHANGE_MAGIC,
            MOBILE_AUTHORIZATION_BLIK_BEFORE_LOGIN -> true
        }
}
