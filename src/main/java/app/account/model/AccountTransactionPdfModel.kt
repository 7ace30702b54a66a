/*
 * Groups transactions with their account and holder name, as input for a PDF.
 */
package app.account.model

import app.account2.AccountModel

data class AccountTransactionPdfModel(
    val accountTransactions: List<AccountTransactionModel>,
    val accountModel: AccountModel,
    val holder: String
)
