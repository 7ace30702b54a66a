package app.common2

/**
 * Marker interface.
 */
interface EmptyMarker
