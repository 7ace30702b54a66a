/*
 * Sealed root type, so its subclasses must sit in this package and module.
 */
package standingorders

sealed class StandingOrderBase
