/*
 * Callback contract with a single no-argument run action.
 */
package session.reload

interface SessionReloadListener {
    fun run()
}
