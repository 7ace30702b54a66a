/*
 * Immutable settings read by the antivirus core: two on/off switches, a notification factory, an
 * update policy and notification-channel settings. Each class copies its builder's values once in
 * a private constructor, so instances come only from build(). Builders start from fixed defaults:
 * scanning and notifications on, and updates realtime, automatic and Wi-Fi only every 120 hours.
 * Notification values come from NotificationDefaults and VisibilityDefaults.
 */
package antivirus

import java.util.concurrent.TimeUnit
import defaults.NotificationDefaults
import defaults.VisibilityDefaults
import notification.ChannelNotificationFactory
import notification.NotificationFactory

/**
 * Property initializers copy the builder's getter values once at construction, so a built instance
 * no longer depends on its builder.
 */
class AntivirusConfig private constructor(builder: Builder) {

        val realtimeScanEnabled = builder.getRealtimeScanEnabled()

        val threatNotificationsEnabled = builder.getThreatNotificationsEnabled()

        val scanStrategy = builder.getScanStrategy()

        val updatePolicy = builder.getUpdatePolicy()

        val notificationConfig = builder.getNotificationConfig()

    class Builder {

        private var realtimeScanEnabled = true

        private var threatNotificationsEnabled = true

        // Each builder creates its own ChannelNotificationFactory, so separately built configs
        // never share one default instance.
        private var scanStrategy: NotificationFactory = ChannelNotificationFactory()

        // The nested defaults are also built fresh for each builder, each from its own default
        // Builder.
        private var updatePolicy: UpdatePolicy = UpdatePolicy.Builder().build()

        private var notificationConfig: NotificationConfig = NotificationConfig.Builder().build()

        fun build(): AntivirusConfig = AntivirusConfig(this)

        fun getRealtimeScanEnabled() = realtimeScanEnabled

        fun getScanStrategy() = scanStrategy

        fun getUpdatePolicy() = updatePolicy

        fun getNotificationConfig() = notificationConfig

        fun getThreatNotificationsEnabled() = threatNotificationsEnabled
    }

    class UpdatePolicy private constructor(builder: Builder) {

        val realtimeUpdates = builder.getRealtimeUpdates()

        val autoUpdate = builder.getAutoUpdate()

        val updateIntervalHours = builder.getUpdateIntervalHours()

        val wifiOnly = builder.getWifiOnly()

        companion object {

        }

        class Builder {

            private var realtimeUpdates = true

            private var autoUpdate = true

            /**
             * Five days expressed in hours: TimeUnit.DAYS.toHours(5) = 120, held as a Long.
             */
            private var updateIntervalHours = TimeUnit.DAYS.toHours(5)

            private var wifiOnly = true

            fun build(): UpdatePolicy = UpdatePolicy(this)

            fun getWifiOnly() = wifiOnly

            fun getAutoUpdate() = autoUpdate

            fun getRealtimeUpdates() = realtimeUpdates

            fun getUpdateIntervalHours() = updateIntervalHours
        }
    }

    class NotificationConfig private constructor(builder: Builder) {

        val notificationId = builder.getNotificationId()

        val channelId = builder.getChannelId()

        val channelImportance = builder.getChannelImportance()

        val notificationPriority = builder.getNotificationPriority()

        val notificationVisibility = builder.getNotificationVisibility()

        val channelName = builder.getChannelName()

        class Builder {

            private var notificationId = NotificationDefaults.NOTIFICATION_ID

            private var channelId = "braladex-av-threat-mitigation"

            private var channelImportance = NotificationDefaults.CHANNEL_IMPORTANCE

            private var notificationPriority = NotificationDefaults.NOTIFICATION_PRIORITY

            private var notificationVisibility = VisibilityDefaults.VISIBILITY

            // Defaults to null, so readers of NotificationConfig.channelName must handle a missing
            // name.
            private var channelName: String? = null

            fun build(): NotificationConfig = NotificationConfig(this)

            fun getChannelName() = channelName

            fun getChannelId() = channelId

            fun getNotificationId() = notificationId

            fun getChannelImportance() = channelImportance

            fun getNotificationPriority() = notificationPriority

            fun getNotificationVisibility() = notificationVisibility
        }
    }
}
