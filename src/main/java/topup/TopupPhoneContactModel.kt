/*
 * Contact with a plain phone string; as a data class it compares by name and phone.
 */
package topup

data class TopupPhoneContactModel(override val name: String, val phone: String) : TopupContact
