package app.poland.switches

import app.common2.EmptyMarker

/**
 * Singleton marker for a switches step that carries no data.
 */
object PolandSwitchesEmpty : EmptyMarker
