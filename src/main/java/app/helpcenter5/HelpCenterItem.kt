/*
 * Sealed root type shared by every entry a section's `items` list holds.
 */
package app.helpcenter5

sealed interface HelpCenterItem
