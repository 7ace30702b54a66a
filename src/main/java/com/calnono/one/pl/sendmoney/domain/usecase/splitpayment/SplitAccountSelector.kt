package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.sendmoney.models.SplitPaymentBankAccountModel as SplitPaymentAccount

class SplitAccountSelector {
    // A single account is taken as is; otherwise the first flagged account is chosen
    fun select(accounts: List<SplitPaymentAccount>?): SplitPaymentAccount? {
        // A lone account is returned even when it is not flagged as default.
        if (accounts != null && accounts.size == 1) {
            return accounts.first()
        }
        if (accounts != null) {
            // An empty list, or a list with no default account, yields null.
            return accounts.firstOrNull { it.isDefault }
        }
        return null
    }
}
