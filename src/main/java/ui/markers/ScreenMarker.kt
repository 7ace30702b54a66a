/*
 * Empty marker interface with no members; implementing types gain only the type itself.
 */
package ui.markers

interface ScreenMarker
