/*
 * Sealed sub-interface of Labeled, so each Title also exposes label.
 */
package norteto

sealed interface Title : Labeled
