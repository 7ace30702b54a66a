/*
 * Immutable value pairing a device and a timestamp with the miniEnabled flag.
 */
package alerts24.model

data class SetNotificationModel (
    val device: Device,
    val timestamp: Long,
    val miniEnabled: Boolean
)
