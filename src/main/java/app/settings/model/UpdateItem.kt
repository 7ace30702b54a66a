/*
 * Contract for update items exposing icon, title and update button strings.
 */
package app.settings.model

interface UpdateItem {
    val icon: String
    val title: String
    val updateButton: String

}
