/*
 * Runs the migration action against a proxy tracker that records every two-argument trackEvent
 * call and raises an error for any other method it does not handle. The accept method is answered
 * by the tracker defaults, so the trackEvent call made by the default comes back through the proxy
 * and is recorded.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import com.calnono.one.gp.domain.tracker.GpTrackerTag.GP
import globalposition.tracking.GlobalPositionTracker
import globalposition.tracking.GlobalPositionTracker.GlobalPositionTrackerDefaults
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackSmartGpMigrationActionTest {

    @Test
    fun acceptingTheNewDefaultPgSendsSaveChangesWithTheAcceptLabel() {
        val sent = mutableListOf<Pair<Any?, Any?>>()
        // lateinit because the handler has to pass the proxy itself to the defaults, and the proxy
        // only exists after this assignment.
        lateinit var tracker: GlobalPositionTracker
        // Answers as an implementation delegating to GlobalPositionTrackerDefaults does.
        tracker = Proxy.newProxyInstance(
            GlobalPositionTracker::class.java.classLoader, arrayOf(GlobalPositionTracker::class.java)
        ) { _, m, a ->
            when {
                m.name == "trackAcceptNewDefaultPg" -> GlobalPositionTrackerDefaults.trackAcceptNewDefaultPg(tracker)
                m.name == "trackEvent" && a?.size == 2 -> sent += a[0] to a[1]
                else -> error(m.name)
            }
            // Unit is returned for every handled call.
            Unit
        } as GlobalPositionTracker

        // The action is invoked as a function with no arguments.
        TrackSmartGpMigrationAction(tracker)()

        assertEquals(listOf(GP.CommonEvent.GLOBAL_POSITION_EVENT_SAVE_CHANGES to
            GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_ACCEPT_NEW_DEFAULT_PG), sent)
    }
}
