/*
 * Holds five default tag strings for a cancel-subscription view, each ending in an underscore.
 */
package app.bills.tags

data class GarvoVanCancelSubscriptions(
    val image: CharSequence = "cancelSubscriptionImage_",
    val title: CharSequence = "cancelSubscriptionTitle_",
    val message: CharSequence = "cancelSubscriptionMessage_",
    val alert: CharSequence = "cancelSubscriptionAlert_",
    val button: CharSequence = "cancelSubscriptionBtn_",
)
