/*
 * A mobile number with its international dialing code, both as strings.
 */
package alerts.model

data class PhoneAddressModel(
    val mobileNumber: String,
    val internationalCode: String,
)
