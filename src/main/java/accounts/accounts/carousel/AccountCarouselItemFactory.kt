/*
 * Maps an AccountModel to a carousel item by type. Joint accounts become non-operative items
 * holding only id, balance, alias, hidden flag and IBAN, while individual accounts become regular
 * items.
 */
package accounts.carousel

import app.account2.AccountModel
import app.account2.AccountType2

fun AccountModel.toCarouselItem(overdraftAvailable: Boolean): AccountCarouselItem = when (type) {
    AccountType2.JointType -> NotOperativeAccountCarouselItem(
        id = id,
        availableBalance = availableBalance,
        alias = alias,
        isHidden = isHidden,
        iban = iban
    )

    // The withholding pair starts with false, which lets RegularAccountViewHolder.bind send one
    // request while the model is null.
    AccountType2.IndividualType -> RegularAccountCarouselItem(
        id = id,
        availableBalance = availableBalance,
        alias = alias,
        isHidden = isHidden,
        iban = iban,
        realBalance = realBalance,
        overdraftBalance = overdraftBalance,
        ownershipType = ownershipType,
        accountWithHoldingBalanceModel = false to accountWithHoldingBalanceModel,
        showOverdraft = overdraftAvailable,
        bankId = bankId
    )
}
