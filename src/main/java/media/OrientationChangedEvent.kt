package media

/**
 * Published through the interaction event aggregator when the screen turns; [orientation] is a
 * Configuration.ORIENTATION_* value (PelviTorMainActivity sends LANDSCAPE or PORTRAIT).
 */
data class OrientationChangedEvent(val orientation: Int)
