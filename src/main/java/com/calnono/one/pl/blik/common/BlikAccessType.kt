/*
 * Lists the access types for BLIK screens; BlikNavigation maps its entries to these through
 * accessTypeTo.
 */
package com.calnono.one.pl.blik.common

import com.calnono.one.domain.type.access.AccessType

enum class BlikAccessType : AccessType {
    BLIK_CODE,
    BLIK_DELETE_ALIAS,
    BLIK_ALIAS_LIST,
    BLIK_REGISTRATION,
    BLIK_LIMITS_SETTINGS,
    BLIK_OTHER_SETTINGS,
    BLIK_PHONE_TRANSFER_SETTINGS,
    BLIK_CHECKS,
    BLIK_CONTACTLESS_SETTINGS,
    BLIK_RECURRING_PAYMENTS,
    BLIK_SETTINGS
}
