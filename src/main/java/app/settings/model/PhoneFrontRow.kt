/*
 * Contract for phone front rows with container, icon, title, description and corner icon.
 */
package app.settings.model

interface PhoneFrontRow {
    val container: String
    val icon: String
    val title: String
    val description: String
    val cornerIcon: String
}
