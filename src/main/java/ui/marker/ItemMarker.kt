package ui.marker

/**
 * Marker interface for adapter items.
 */
interface ItemMarker
