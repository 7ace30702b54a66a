/*
 * Holds one page of push notifications along with the overall element and page totals.
 */
package galdator

data class GaldaTorResponseModel(
    val notifications: List<PushNotificationModel>,
    val totalElements: Int,
    val totalPages: Int
)
