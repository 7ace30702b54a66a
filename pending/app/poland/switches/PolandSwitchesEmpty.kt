package app.poland.switches

import app.markers.EmptyMarker

object PolandSwitchesEmpty : EmptyMarker
