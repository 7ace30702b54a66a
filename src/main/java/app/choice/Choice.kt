/*
 * Closed type with exactly two cases, the singleton objects FirstChoice and SecondChoice.
 */
package app.choice

sealed interface Choice {

	object FirstChoice : Choice

	object SecondChoice : Choice
}
