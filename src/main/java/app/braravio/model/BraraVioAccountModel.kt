/*
 * Carries an account's id, number, integer amount and position used for ordering.
 */
package app.braravio.model

data class BraraVioAccountModel (
        val id: String,
        val number: String,
        val amount: Int,
        val itemOrder: Int
)
