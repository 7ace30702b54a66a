package app.pelvitor

/**
 * How the SDK's ongoing-call notification looks and what it opens: icons, colour, channel
 * identifier, texts and the activities it starts (PelvitorNotificationConfiguration holds them).
 */
interface NotificationConfiguration {
    var notificationIconHigherLollipop: Int
    var notificationIconLowerLollipop: Int
    var notificationBackgroundColor: Int
    var notificationIdentifier: String
    var notificationTitle: String
    var notificationMessage: String
    var notificationInitParams: String
    var notificationPackageName: String
    var notificationChatActivityName: String
    var notificationOngoingCallActivity: String
}
