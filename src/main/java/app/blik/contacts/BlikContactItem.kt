/*
 * Immutable contact row with id, name, phone number and hasBlik flag, compared by value.
 */
package app.blik.contacts

data class BlikContactItem(val id: Long, val name: String, val phoneNumber: String, val hasBlik: Boolean)
