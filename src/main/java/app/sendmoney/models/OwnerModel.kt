/*
 * Holds an owner's customer name, street and city, all as non-null strings.
 */
package app.sendmoney.models

data class OwnerModel(
    val customerName: String,
    val street: String,
    val city: String
)
