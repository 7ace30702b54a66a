/*
 * Contact carrying structured phone parameters; it is not a data class, so instances compare by
 * identity.
 */
package topup

class TopupContactModel(override val name: String, val phone: TopupPhoneParams) :
    TopupContact
