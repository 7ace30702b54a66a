package app.menu

/**
 * Declares no members; it only tags types.
 */
interface MenuMarker
