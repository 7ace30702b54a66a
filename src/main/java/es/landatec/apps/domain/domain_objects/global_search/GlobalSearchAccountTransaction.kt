/*
 * Adapts an account transaction to the global search result shape, reading each field from the
 * wrapped transaction every time it is accessed.
 */
package es.landatec.apps.domain.domain_objects.global_search

import com.calnono.one.domain.model.common.AmountModel

import es.landatec.apps.domain.domain_objects.products.account.AccountTransaction

import java.util.Date

class GlobalSearchAccountTransaction(
    transaction: AccountTransaction
) : GlobalSearchTransaction<AccountTransaction>(transaction) {
    /**
     * No logo provider is passed to the base class, so account results never show an image.
     */
    override val searchTransactionImageUrl: String?
        get() = null
    override val id: String
        get() = transaction.product.pfmID
    override val description: String
        get() = transaction.description
    /**
     * The secondary info line is the short IBAN, where card results use the short PAN.
     */
    override val info: CharSequence
        get() = transaction.product.ibanShort
    override val concept: String
        get() = transaction.description
    override val alias: CharSequence
        get() = transaction.product.aliasCamelCase
    override val operationDate: Date
        get() = transaction.operationDate
    override val amount: AmountModel
        get() = transaction.amount
}
