/*
 * Holds one nullable integer type for payee validation.
 */
package app.poland.payee2

data class ValidatePayeeModel(
    val type: Int?
)
