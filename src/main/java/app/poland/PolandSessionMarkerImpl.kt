/*
 * Binds PolandSessionMarkerImpl as the app-scoped PolandSessionMarker and stores the Poland
 * session state passed to its constructor.
 */
package app.poland

import injection.config.AppScope
import app.poland.session.PolandSessionState
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class PolandSessionMarkerImpl
constructor(private val sessionLocalDataSource: PolandSessionState) : PolandSessionMarker
