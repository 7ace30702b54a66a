/*
 * Turns per-activity events into app-wide ones by counting live activities in activeCount.
 * Creation raises the count and destruction lowers it. Listeners hear onAppStarted when the count
 * rises to 1 and onAppFinished when it falls to 0 or below. Foreground and background events reach
 * listeners only while exactly one activity is counted.
 */
package app.lifecycle2

import injection.config.AppScope
import java.util.concurrent.atomic.AtomicInteger
import lifecycle.AppLifecycleListener
import timber.log.Timber

@AppScope
class AppLifecycleMonitorImpl : AppLifecycleMonitor {
    private val listeners = mutableListOf<AppLifecycleListener>()
    @Volatile
    private var activeCount = AtomicInteger()

    override fun onActivityForegrounded() {
        Timber.d("onActivityForegrounded")
        // For example, with two activities alive the count is 2, so this foreground event reaches
        // no listener.
        if (activeCount.get() == 1) {
            Timber.d("Calling onAppForegrounded")
            listeners.forEach { it.onAppForegrounded() }
        }
    }

    override fun onActivityBackgrounded() {
        Timber.d("onActivityBackgrounded")
        if (activeCount.get() == 1) {
            Timber.d("Calling onAppBackgrounded")
            listeners.forEach { it.onAppBackgrounded() }
        }
    }

    override fun onActivityCreated() {
        Timber.d("onActivityCreated ${activeCount.get()}")
        if (activeCount.incrementAndGet() == 1) {
            Timber.d("Calling onAppStarted")
            listeners.forEach { it.onAppStarted() }
        }
    }

    override fun attachListener(listener: AppLifecycleListener) {
        // A listener already in the list is not added again, so each listener hears each event
        // once.
        if (!listeners.contains(listener)) {
            Timber.d(" attachLifecycleAppStateListener, listener: $listener, listeners: $listeners")
            listeners.add(listener)
        }
    }

    override fun detachListener(listener: AppLifecycleListener) {
        listeners.remove(listener)
        Timber.d("detachLifecycleAppStateListener, listener: $listener, listeners: $listeners")

    }

    override fun onActivityDestroyed() {
        Timber.d("onActivityDestroyed ${activeCount.get()}")
        if (activeCount.decrementAndGet() < 1) {
            Timber.d("Calling onAppFinished")
            listeners.forEach { it.onAppFinished() }
        }
    }
}
