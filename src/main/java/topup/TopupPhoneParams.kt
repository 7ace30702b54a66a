/*
 * Phone number with an operator id and high-auth flag; a plain class, compared by identity.
 */
package topup

class TopupPhoneParams(val gsmOperatorId: Int,
                       val highAuthFlag: Boolean,
                       val phoneNo: String)
