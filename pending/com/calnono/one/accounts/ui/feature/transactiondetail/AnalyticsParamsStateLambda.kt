/*
 * Builds the view model's analytics parameter state, storing the given account alias as its
 * product alias.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

class AnalyticsParamsStateLambda {
    suspend operator fun invoke(pgType: String, accountAlias: String) =
        AccountTransactionDetailViewModel.AnalyticsParamsState(
            pgType = pgType,
            productAlias = accountAlias,
        )
}
