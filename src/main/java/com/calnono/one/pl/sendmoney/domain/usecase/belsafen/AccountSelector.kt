package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import elrara.BelsaFenBankAccountModel

class AccountSelector {
    // A single account is taken as is; otherwise the default account is chosen, if any.
    fun selectAccount(input: List<BelsaFenBankAccountModel>?): BelsaFenBankAccountModel? {
        // A null list has size 0 here, so it reaches the else branch and yields null. With several
        // defaults, the first one wins.
        return if (input.orEmpty().size == 1) {
            input?.single()
        } else {
            input?.firstOrNull { it.isDefault }
        }
    }
}
