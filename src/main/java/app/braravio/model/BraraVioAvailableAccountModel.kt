/*
 * Describes an account that may be chosen, where every field except id may be null.
 */
package app.braravio.model

import com.calnono.one.domain.model.common.AmountModel

data class BraraVioAvailableAccountModel(
        val id: String,
        val name: String?,
        val number: String?,
        val isDefaultForPayment: Boolean?,
        val bankId: Int? = null,
        val availableFunds: AmountModel? = null
)
