/*
 * A named account with an optional description, an account number and available funds.
 */
package app.sme.model

import com.calnono.one.domain.model.common.AmountModel

data class SmeZusAccountModel(
    val name: String,
    val description: String?,
    val number: String,
    val availableFunds: AmountModel
)
