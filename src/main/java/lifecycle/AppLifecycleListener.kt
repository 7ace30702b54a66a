/*
 * Callback contract for app start, finish, foreground and background transitions.
 */
package lifecycle

interface AppLifecycleListener {

    fun onAppStarted()
    fun onAppFinished()

    fun onAppForegrounded()
    fun onAppBackgrounded()
}
