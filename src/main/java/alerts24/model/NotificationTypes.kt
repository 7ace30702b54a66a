/*
 * Pairs a category with an on/off flag that can be changed.
 */
package alerts24.model

data class NotificationTypes(
    val category: String,
    var value: Boolean
)
