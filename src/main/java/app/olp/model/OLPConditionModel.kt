/*
 * One condition's text, whether it is obligatory, and the user's check, which defaults to false.
 */
package app.olp.model

data class OLPConditionModel(val content: String, val obligatory: Boolean, val userChecked: Boolean = false)
