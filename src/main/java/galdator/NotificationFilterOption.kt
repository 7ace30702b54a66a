package galdator

/**
 * The interface is sealed, so a when over these nine objects needs no else. Adding an option
 * breaks such whens until they are updated.
 */
sealed interface NotificationFilterOption {
    object First : NotificationFilterOption
    object Second : NotificationFilterOption
    object Third : NotificationFilterOption
    object Fourth : NotificationFilterOption
    object Fifth : NotificationFilterOption
    object Sixth : NotificationFilterOption
    object Seventh : NotificationFilterOption
    object Eighth : NotificationFilterOption
    object Ninth : NotificationFilterOption
}
