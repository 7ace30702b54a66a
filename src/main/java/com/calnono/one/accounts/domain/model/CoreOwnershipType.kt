/*
 * Lists the ownership roles, with NONE last, as an AccountNameSource. The empty companion object
 * lets extension functions be hung on the type.
 */
package com.calnono.one.accounts.domain.model

import app.account2.AccountNameSource

enum class CoreOwnershipType : AccountNameSource {
    HOLDER,
    ATTORNEY,
    AUTHORIZED,
    LEGAL_REPRESENTATIVE,
    REPRESENTATIVE,
    ADDITIONAL_MEMBER,
    TUTOR,
    BENEFICIARY,
    NONE;

    companion object
}
