package alerts.model

/**
 * Alert settings whose validity period may be absent and channels default empty.
 */
data class SettingsModel(
    val validityPeriod: ValidityPeriodModel? = null,
    val notificationChannels: List<NotificationChannelModel> = emptyList()
)
