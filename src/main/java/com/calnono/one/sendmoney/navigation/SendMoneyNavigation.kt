/*
 * Lists the in-app send-money destinations and gives each a navigation name, a deep-link string
 * and, for seven entries, a SendMoneyAccessType. SEND_MONEY_HISTORIC and
 * SEND_MONEY_SCHEDULED_AND_PERIODIC produce the two access types that the container fragment acts
 * on.
 */
package com.calnono.one.sendmoney.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class SendMoneyNavigation: InternalNavigation {
    SHORTCUT_SENDMONEY,
    SHORTCUT_ACCOUNTS_FAVORITETRANSFER,
    SEND_MONEY_RECEIVED_TRANSACTION_PDF,
    SEND_MONEY_EMITTED_TRANSACTION_PDF,
    SEND_MONEY_FAVORITES,
    SEND_MONEY_PAYEE_DETAIL,
    SEND_MONEY_PAYEE_NO_SEPA_DETAIL,
    SEND_MONEY_HISTORIC,
    SEND_MONEY_SCHEDULED_AND_PERIODIC,
    SEND_MONEY_REMOVE_SCHEDULED_AND_PERIODIC,
    SEND_MONEY_EDIT_SCHEDULED_AND_PERIODIC,
    SEND_MONEY_REISSUED,
    SEND_MONEY_CREATE_PAYEE,
    SEND_MONEY_EDIT_PAYEE,
    SEND_MONEY_REMOVE_PAYEE,
    SEND_MONEY_TRANSFER,
    SEND_MONEY_AML_REQUIREMENT,
    SHORTCUT_ACCOUNTS_INTERNALTRANSFERS,
    SEND_MONEY_REISSUED_FROM_SUMMARY;

    /**
     * This equals the constant's name; for example, SEND_MONEY_HISTORIC gives
     * "SEND_MONEY_HISTORIC", so renaming a constant changes this value.
     */
    override val navigationName: String = name

    /**
     * Only four entries have their own string, and the other fifteen share the else value; the
     * getter is evaluated on every read.
     */
    override val deepLink: String
        get() = when(this) {
            SHORTCUT_SENDMONEY -> "thab"
            SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> "trasp"
            SEND_MONEY_TRANSFER -> "tnac"
            SEND_MONEY_SCHEDULED_AND_PERIODIC -> "transper"
            else -> ""
        }

    /**
     * Both shortcut entries map to TO_SEND_MONEY_HOME, and the remaining twelve unlisted entries
     * return null.
     */
    override val accessTypeTo: AccessType?
        get() = when(this) {
            SHORTCUT_SENDMONEY -> SendMoneyAccessType.TO_SEND_MONEY_HOME
            SHORTCUT_ACCOUNTS_FAVORITETRANSFER -> SendMoneyAccessType.TO_SEND_MONEY_HOME
            SEND_MONEY_FAVORITES -> SendMoneyAccessType.TO_SEND_TO_FAVORITE
            SEND_MONEY_PAYEE_DETAIL -> SendMoneyAccessType.TO_USUAL_SEPA_TRANSFER
            SEND_MONEY_PAYEE_NO_SEPA_DETAIL -> SendMoneyAccessType.TO_USUAL_NO_SEPA_TRANSFER
            SEND_MONEY_HISTORIC -> SendMoneyAccessType.TO_TRANSFER_HISTORIC
            SEND_MONEY_SCHEDULED_AND_PERIODIC -> SendMoneyAccessType.TO_SCHEDULED_AND_PERIODIC
            else -> null
        }
}
