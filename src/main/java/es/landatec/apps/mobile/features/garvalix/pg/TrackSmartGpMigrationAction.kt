/*
 * Calls the tracker's trackAcceptNewDefaultPg once per invocation, so it can be passed wherever a
 * plain no-argument callback is expected.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import globalposition.tracking.GlobalPositionTracker

class TrackSmartGpMigrationAction(private val tracker: GlobalPositionTracker) : Function0<Unit> {
    override fun invoke() {
        tracker.trackAcceptNewDefaultPg()
    }
}
