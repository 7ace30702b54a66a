/*
 * Immutable source entry whose amount is held as text, not a number.
 */
package app.cardbinding

data class SourceAccount(val name: String, val contract: String, val favorite: Boolean, val amount: CharSequence)
