/*
 * Implemented by child fragments that findBackHandler looks up to receive back presses.
 */
package app.navigation26

interface BackHandler {

    fun handleBackPressed(): Boolean
}
