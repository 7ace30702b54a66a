/*
 * Closed set of nine singleton options. Because the interface is sealed, a when over it can be
 * exhaustive without an else branch, and adding an object makes each such when handle it.
 */
package galdator

sealed interface NotificationFilterOption {
    object Generic : NotificationFilterOption
    object InvalidId : NotificationFilterOption
    object MediaNotFound : NotificationFilterOption
    object NotificationDeleted : NotificationFilterOption
    object NotificationExpired : NotificationFilterOption
    object DeviceInfoUnavailable : NotificationFilterOption
    object DeviceDataUnavailable : NotificationFilterOption
    object MarkAsReadFailed : NotificationFilterOption
    object Ninth : NotificationFilterOption
}
