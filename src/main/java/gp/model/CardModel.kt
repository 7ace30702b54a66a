/*
 * Immutable card snapshot keyed by id through Identifiable; imageUrl, every amount and
 * creditProgress are nullable, so consumers must handle their absence.
 */
package gp.model

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.cards.CardTypeModel

data class GpCardModel(
    override val id: String,
    val name: String,
    val pan: String,
    val type: CardTypeModel,
    val status: GpCardStatus,
    val imageUrl: String?,
    val balance: AmountModel?,
    val available: AmountModel?,
    val creditLimit: AmountModel?,
    val creditBalance: AmountModel?,
    val creditProgress: Float?,
) : Identifiable
