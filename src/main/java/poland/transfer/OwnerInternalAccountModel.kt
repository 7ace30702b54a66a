/*
 * Carries an account owner's name with a street and city address.
 */
package poland.transfer

data class OwnerInternalAccountModel(
    val customerName: String,
    val street: String,
    val city: String
)
