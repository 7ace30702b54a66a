/*
 * Registers ReservedMarkerFactory on the session as the ReservedMarker definition, with no
 * secondary types and options created by the session.
 */
package app.text11

import kotlin.jvm.functions.Function1

internal object DefaultCardSetupAction : Function1<SyncSession, Unit> {
    override fun invoke(p1: SyncSession) {
        ReservedMarkerFactory.also {
            p1.register<ReservedMarker>(it, emptyList(), p1.createOptions())
        }
    }
}
