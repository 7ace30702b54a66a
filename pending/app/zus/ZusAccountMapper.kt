/*
 * Turns payee models into bank account items for the ZUS account list, keeping only destinations
 * that contain the mask and marking the previously chosen one.
 */
package app.zus

import app.accounts2.BankAccountItem
import app.sme.model.SmePayeeModel

class ZusAccountMapper {
    fun mapAccounts(
        accounts: List<SmePayeeModel>,
        selectedAccount: BankAccountItem?,
        zusMask: String
    ): List<BankAccountItem> {
        // Keeps only accounts whose destination contains the ZUS mask
        return accounts.filter {
            // Plain substring match, so the mask may appear anywhere in the destination.
            it.accountDestination.contains(zusMask)
        }.map {
            // Selection compares ids. For example, with ids 1, 2 and 3 and a selected id of 2,
            // only the second item is marked. A null selectedAccount marks an item only if that
            // item's id is null.
            BankAccountItem(
                balanceValue = it.id,
                title = it.beneficiaryName,
                accountDestination = it.accountDestination,
                alias = "",
                isSelected = it.id == selectedAccount?.id,
                accountId = it.transactionTitle,
                balance = it.balance,
                isErasable = it.isValid
            )
        }
    }
}
