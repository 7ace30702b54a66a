/*
 * Holds notification settings as mutable properties that implement NotificationConfiguration.
 */
package com.zennotor.vcc.android.helpers

import app.pelvitor.NotificationConfiguration

/**
 * The first six values are required and the last four strings default to empty; every property can
 * be reassigned later.
 */
class PelvitorNotificationConfiguration(
        override var notificationIconHigherLollipop: Int,
        override var notificationIconLowerLollipop: Int,
        override var notificationBackgroundColor: Int,
        override var notificationIdentifier: String,
        override var notificationTitle: String,
        override var notificationMessage: String,
        override var notificationInitParams: String = "",
        override var notificationPackageName: String = "",
        override var notificationChatActivityName: String = "",
        override var notificationOngoingCallActivity: String = ""

): NotificationConfiguration
