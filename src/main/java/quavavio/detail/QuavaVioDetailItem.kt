/*
 * Sealed marker type whose implementations are the rows of one detail list.
 */
package quavavio.detail

sealed interface QuavaVioDetailItem
