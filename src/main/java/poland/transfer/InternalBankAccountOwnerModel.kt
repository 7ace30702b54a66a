/*
 * Internal bank account number with optional owner, branch and numeric or coded currency.
 */
package poland.transfer

data class InternalBankAccountOwnerModel(
    val number: String,
    val owner: OwnerInternalAccountModel?,
    val branch: BranchInternalAccountModel,
    val currency: Int,
    val currencyCode: String?,
)
