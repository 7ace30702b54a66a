/*
 * Receipt navigation entries, each named after its enum constant; only some of them carry an
 * access type or a deep link.
 */
package com.calnono.one.receipts.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

/**
 * Navegación interna de Recibos.
 *
 * Añadir [InternalNavigation.deepLink] cuando el Feature proporciona uno.
 */
enum class ReceiptNavigation : InternalNavigation {

    SHORTCUT_BILLS,
    SHORTCUT_ACCOUNTS_PAYBILL,
    SHORTCUT_RETURNBILL,
    SHORTCUT_ACCOUNTS_PAYTAX,
    RECEIPT_CHANGE_DIRECT_DEBIT,
    SHORTCUT_CANCELBILL,
    RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT;

    override val navigationName: String = name

    /**
     * Three entries map to a ReceiptAccessType; the other four, such as SHORTCUT_BILLS, return
     * null.
     */
    override val accessTypeTo: AccessType?
        get() = when(this){
            SHORTCUT_ACCOUNTS_PAYTAX -> ReceiptAccessType.TO_ACCOUNT_PAY_TAX
            SHORTCUT_ACCOUNTS_PAYBILL -> ReceiptAccessType.TO_RECEIPTS_PAY_BILL
            RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT -> ReceiptAccessType.TO_RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT
            else -> null
        }

    /**
     * Three entries have a non-empty link, and this set differs from the access-type set.
     * SHORTCUT_BILLS has a link but no access type, while RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT has
     * an access type but returns an empty string.
     */
    override val deepLink
        get(): String =
            when (this) {
                SHORTCUT_BILLS -> "recimp"
                SHORTCUT_ACCOUNTS_PAYTAX -> "paytax"
                SHORTCUT_ACCOUNTS_PAYBILL -> "payrec"
                else -> ""
            }
}
