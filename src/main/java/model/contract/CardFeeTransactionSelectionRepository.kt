package model.contract

import com.calnono.one.domain.common.id.Identifiable

/**
 * Keeps the selected card fee transaction: selecting one records its id (select is the one member
 * its implementer overrides).
 */
interface CardFeeTransactionSelectionRepository {
    fun select(data: Identifiable)
}
