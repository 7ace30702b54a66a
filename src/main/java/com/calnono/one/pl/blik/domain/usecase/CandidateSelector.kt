package com.calnono.one.pl.blik.domain.usecase

import blik2.BlikBankAccountModel

class CandidateSelector {
    // Takes the only account when there is exactly one, otherwise the first default one.
    fun selectFirstActive(input: List<BlikBankAccountModel>): BlikBankAccountModel? {
        // An empty list gives null, and so do two accounts with neither default. A single account
        // is taken even if not default.
        return input.singleOrNull() ?: input.firstOrNull { it.isDefault }
    }
}
