/*
 * Declares DynamicActionsMarker, a memberless interface; implementing it requires no members at
 * all.
 */
package markers

interface DynamicActionsMarker
