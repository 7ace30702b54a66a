/*
 * Wraps the time of the app's last update as a Long.
 */
package app.update

data class ApplicationLastUpdate(val updateTime: Long)
