/*
 * Lists the subscription statuses that SubscriptionMapper keeps when building its UI lists.
 */
package subscription.presentation

object SubscriptionStatuses {
    /**
     * Matched with `in`, so a status must equal one of these strings exactly, including case.
     */
    val statuses = arrayOf("ACTIVE", "DELETED")
}
