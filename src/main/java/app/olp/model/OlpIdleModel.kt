/*
 * Singleton flow state without fields; there is only one instance.
 */
package app.olp.model

object OlpIdleModel : OlpModel
