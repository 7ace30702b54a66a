/*
 * Turns the payees whose destination account contains a mask into selectable bank account items,
 * and marks the item that matches the current selection.
 */
package pI

import app.accounts2.BankAccountItem
import transfer.PayeeModel

class PelbeDexAccountMapper {

    fun toSelectableAccounts(
        accounts: List<PayeeModel>,
        selectedAccount: BankAccountItem?,
        zusMask: String
    ): List<BankAccountItem> {
      // This is a case-sensitive substring test that keeps the payees in their input order.
      val filterZus = accounts.filter { account ->
         account.accountDestination.contains(zusMask)
      }

        return filterZus.map { account ->
            BankAccountItem(
                id = account.payeeId,
                alias = account.beneficiaryName,
                title = account.transactionTitle,
                iban = account.accountDestination,
                availableBalance = "",
                isSelected = account.payeeId == selectedAccount?.id,
                accountType = account.bankIdentifierType,
                bankBic = account.isValid
            )
        }
    }
}
