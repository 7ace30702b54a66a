package app.menu

/**
 * Declares no members; it only tags types and is visible within this module.
 */
internal interface MenuMarker
