/*
 * Declares the activity lifecycle events an app-wide monitor receives, and how
 * AppLifecycleListener instances attach to and detach from it.
 */
package app.lifecycle2

import lifecycle.AppLifecycleListener

interface AppLifecycleMonitor {
    fun onActivityForegrounded()

    fun onActivityBackgrounded()

    fun onActivityCreated()

    fun attachListener(listener: AppLifecycleListener)

    fun detachListener(listener: AppLifecycleListener)

    fun onActivityDestroyed()
}
