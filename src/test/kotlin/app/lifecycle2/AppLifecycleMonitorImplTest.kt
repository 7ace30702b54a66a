package app.lifecycle2

import lifecycle.AppLifecycleListener
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The video SDK's app lifecycle, as its factory builds the monitor, told of each activity the SDK shows: the app
 * starts with the first activity and finishes when none is left; going to the foreground or background is reported
 * only while a single activity exists; a listener attached twice hears each event once, and a detached one nothing.
 */
class AppLifecycleMonitorImplTest {

    private class Recorder : AppLifecycleListener {
        val events = mutableListOf<String>()
        override fun onAppStarted() { events += "started" }
        override fun onAppFinished() { events += "finished" }
        override fun onAppForegrounded() { events += "foreground" }
        override fun onAppBackgrounded() { events += "background" }
    }

    @Test
    fun theAppStartsWithItsFirstActivityAndFinishesWithItsLast() {
        val monitor = AppLifecycleMonitorImpl_Factory.create().get()
        val listener = Recorder()
        monitor.attachListener(listener)
        monitor.attachListener(listener)

        monitor.onActivityCreated()
        monitor.onActivityForegrounded()
        monitor.onActivityCreated()
        monitor.onActivityBackgrounded()
        monitor.onActivityDestroyed()
        monitor.onActivityBackgrounded()
        monitor.onActivityDestroyed()

        assertEquals(listOf("started", "foreground", "background", "finished"), listener.events)
    }

    @Test
    fun aDetachedListenerHearsNothing() {
        val monitor = AppLifecycleMonitorImpl_Factory.newInstance()
        val listener = Recorder()
        monitor.attachListener(listener)
        monitor.detachListener(listener)

        monitor.onActivityCreated()

        assertEquals(emptyList<String>(), listener.events)
    }
}
