package transfer.model2

/**
 * Result of loading the switches set-up; the Poland simulate response implements it.
 */
interface SwitchesSetUpMarker
