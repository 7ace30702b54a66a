/*
 * Singleton that keeps the interface default, so its onClick is null.
 */
package toggleswitch

object DefaultToggleSwitchInteraction : ToggleSwitchInteraction
