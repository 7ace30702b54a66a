/*
 * Push outcomes. Error may hold a null cause, and PushDelivered carries the payload string.
 */
package blik.result

sealed interface PushResult {

    data class Error(
        val cause: Exception?,
    ) : PushResult

    data class PushDelivered(
        val payload: String,
    ) : PushResult

    data object Success : PushResult

}
