/*
 * Failure cases a notification operation can report, each a singleton.
 */
package alerts24.model

sealed class NotificationError {
    data object AccountNotConfiguredError: NotificationError()
    data object GenericError: NotificationError()
}
