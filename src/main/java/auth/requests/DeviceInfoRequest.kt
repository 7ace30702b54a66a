package auth.requests

/**
 * The request for the device information before login; LoginMapperKt sends deviceInfo in the
 * before-login DTO. Built from the app id (PushNotificationRepository).
 */
data class DeviceInfoRequest(
    val deviceInfo: String
)
