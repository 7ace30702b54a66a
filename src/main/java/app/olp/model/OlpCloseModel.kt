/*
 * Singleton state with no data; every reference is one instance.
 */
package app.olp.model

object OlpCloseModel : OlpModel
