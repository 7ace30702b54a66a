package app.menu

/**
 * Has no state or members, so instances compare only by identity.
 */
class TellaNexMarker
