package transfer.model2

/**
 * Sealed: implementations must share this module and package.
 */
sealed interface SwitchesSetUpMarker
