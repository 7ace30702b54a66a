package app.settings.model

/**
 * Marks the security zone row whose tag is type (a WelmeNoTypeTag string).
 */
data class TaggedZoneRowMarker(val type: String) : ZoneRowMarker
