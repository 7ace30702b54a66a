/*
 * Bundles a contactless transaction with its data, an advice value and whether the user is
 * authenticated; only the transaction and its data can be read from outside. D2_2 and E2_2 are
 * import aliases for the data and transaction types.
 */
package app.contactless.advice

import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessAdvice
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransactionData as D2_2
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessTransaction as E2_2

class ContactlessDecision(
    private val isUserAuthenticated: Boolean,
    private val recommendedAdvice: ContactlessAdvice,
    private val transactionInformation: E2_2,
    private val transactionData: D2_2,
) {
    fun getTransactionData(): D2_2 = transactionData
    fun getTransactionInformation(): E2_2 = transactionInformation
}
