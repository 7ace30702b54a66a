/*
 * Singleton state without data; every use refers to one object.
 */
package app.olp.model

object OlpRetryModel : OlpModel
