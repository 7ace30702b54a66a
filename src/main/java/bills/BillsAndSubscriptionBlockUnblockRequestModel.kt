/*
 * Wraps one CardTokenModel as the payload for a block or unblock request.
 */
package bills

data class BillsAndSubscriptionBlockUnblockRequestModel(
    val cardToken: CardTokenModel
)
