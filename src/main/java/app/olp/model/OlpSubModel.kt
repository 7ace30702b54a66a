/*
 * Sealed, so only types in this module and package, such as OLPHintModel, can implement it.
 */
package app.olp.model

sealed interface OlpSubModel : OlpModel
