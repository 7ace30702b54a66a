/*
 * Singleton state carrying no data; all uses share one instance.
 */
package app.olp.model

object OlpCompletedModel : OlpModel
