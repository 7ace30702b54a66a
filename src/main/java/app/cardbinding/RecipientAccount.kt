/*
 * Immutable recipient entry; the icon flag and extra info may be null.
 */
package app.cardbinding

data class RecipientAccount(val name: String, val contract: String, val iconFlag: Int?, val otherInfo: CharSequence?)
