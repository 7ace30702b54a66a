package app.settings.model

/**
 * Marker interface.
 * */
interface ZoneRowMarker
