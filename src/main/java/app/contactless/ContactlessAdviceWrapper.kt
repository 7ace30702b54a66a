/*
 * Pairs a contactless advice with an optional transaction result, which defaults to null.
 */
package app.contactless

import blik.result.TransactionResult
import pl.tallatia.module.ucp.api.facade.models.contactless.ContactlessAdvice

data class ContactlessAdviceWrapper(
    val advice: ContactlessAdvice,
    val event: TransactionResult? = null
)
