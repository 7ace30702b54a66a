/*
 * Extension helpers that copy the identifying fields of a BLIK recurring payment into request
 * models for renaming an alias, fetching payment history and unregistering an alias.
 */
package transactionhistory

import app.blik.recurring.ChangeRecurringPaymentAliasNameRequestModel
import app.blik.recurring.GetRecurringPaymentHistoryRequestModel
import app.blik.recurring.UnregisterRecurringPaymentAliasRequestModel
import blik.recurring.BlikRecurringPaymentId
import blik.recurring.BlikRecurringPaymentItem

/**
 * aliasType is read from the item itself, while the merchant, acquirer and alias come from its id.
 */
fun BlikRecurringPaymentItem.toAliasedAccount(newAlias: String) =
    ChangeRecurringPaymentAliasNameRequestModel(
        aliasType = aliasType,
        merchantId = id.merchantId,
        acquirerId = id.acquirerId,
        alias = id.alias,
        newAlias = newAlias
    )

fun BlikRecurringPaymentItem.toAccountReference() =
    GetRecurringPaymentHistoryRequestModel(
        alias = id.alias,
        acquirerId = id.acquirerId,
        merchantId = id.merchantId,
        null
    )

/**
 * Works from the id alone, so the request carries only the acquirer, the merchant and the alias.
 */
fun BlikRecurringPaymentId.toSummary() =
    UnregisterRecurringPaymentAliasRequestModel(
        acquirerId = acquirerId,
        merchantId = merchantId,
        alias = alias
    )
