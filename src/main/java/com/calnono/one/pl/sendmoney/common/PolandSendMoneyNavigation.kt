/*
 * Lists the send-money navigation destinations. Each constant gives its enum name as
 * navigationName and a deep-link key from deepLink.
 */
package com.calnono.one.pl.sendmoney.common

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class PolandSendMoneyNavigation : InternalNavigation {
    PAYMENT_BATCHES, PENDING_SIGNATURES, POLAND_TRANSFER_PERIODIC,
    SPLIT_PAYMENT, TAX_TRANSFER, ZUS_SME_TRANSFER, ZUS_SME_TRANSFER_NEW_FLAME, ZUS_TRANSFER, ZUS_TRANSFER_NEW_FLAME,
    OPERATE_ACCOUNT_DONATE, OPERATE_ACCOUNT_ZUS_TRANSFER, OPERATE_ACCOUNT_ZUS_SME_TRANSFER,
    SCAN_PAY_NEW_FLAME, SEND_MONEY_TRANSFER, SEND_MONEY_NATIONAL_TRANSFER,
    SEND_MONEY_NATIONAL_REGULAR_TRANSFER,
    SEND_MONEY_NATIONAL_REGULAR_INTERNAL_TRANSFER, SEND_MONEY_INTERNATIONAL_TRANSFER;

    /**
     * Taken from the constant's name, so renaming a constant changes this value.
     */
    override val navigationName: String
        get() = name
    /**
     * The when is exhaustive, so adding a constant requires a new branch here.
     * POLAND_TRANSFER_PERIODIC, PAYMENT_BATCHES and the two regular national transfers return an
     * empty string.
     */
    override val deepLink: String
        get() = when (this) {
            SPLIT_PAYMENT -> "split_payment"
            POLAND_TRANSFER_PERIODIC -> ""
            PENDING_SIGNATURES -> "pending_signatures"
            TAX_TRANSFER -> "tax_transfer"
            ZUS_TRANSFER_NEW_FLAME -> "zus_transfer_new_flame"
            ZUS_TRANSFER -> "zus_transfer"
            ZUS_SME_TRANSFER_NEW_FLAME -> "zus_sme_transfer_new_flame"
            ZUS_SME_TRANSFER -> "zus_sme_transfer"
            OPERATE_ACCOUNT_DONATE -> "operate_account_donate"
            OPERATE_ACCOUNT_ZUS_TRANSFER -> "operate_account_zus_transfer"
            OPERATE_ACCOUNT_ZUS_SME_TRANSFER -> "operate_account_zus_sme_transfer"
            SCAN_PAY_NEW_FLAME -> "scan_pay_new_flame"
            // Unlike most branches, these two keys are not the constant name in lower case; for
            // example, SEND_MONEY_NATIONAL_TRANSFER gives domestic_transfer.
            SEND_MONEY_NATIONAL_TRANSFER -> "domestic_transfer"
            SEND_MONEY_INTERNATIONAL_TRANSFER -> "international_transfer"
            SEND_MONEY_TRANSFER -> "send_money_transfer"
            PAYMENT_BATCHES,
            SEND_MONEY_NATIONAL_REGULAR_TRANSFER,
            SEND_MONEY_NATIONAL_REGULAR_INTERNAL_TRANSFER,
            -> "" }
}
