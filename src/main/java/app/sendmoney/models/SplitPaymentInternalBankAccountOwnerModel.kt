/*
 * Carries an internal account's number, owner, branch, currency and VAT flags, several of them
 * nullable.
 */
package app.sendmoney.models

data class SplitPaymentInternalBankAccountOwnerModel(
    val number: String?,
    val owner: OwnerModel?,
    val branch: BranchModel,
    val currency: Int,
    val currencyCode: String?,
    val isVat: Boolean?,
    val hasVat: Boolean?,
)
