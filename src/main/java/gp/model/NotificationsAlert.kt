/*
 * Singleton AlertType whose title is always the string Notifications.
 */
package gp.model

data object NotificationsAlert : AlertType {
    override val title: String = "Notifications"
}
