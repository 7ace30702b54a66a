/*
 * Sealed marker for history rows, so implementations must share this package and module.
 */
package app.history.ui

sealed interface GlobalHistoryItem
