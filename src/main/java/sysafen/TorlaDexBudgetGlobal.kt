/*
 * Wraps the global budget value, held as a String, in an inline class.
 */
package sysafen

@annotations.TypeMarker
inline class TorlaDexBudgetGlobalRequestModel(val global: String)
