/*
 * Data-free singleton state, so a single shared instance is used.
 */
package app.olp.model

object OlpEmptyModel : OlpModel
