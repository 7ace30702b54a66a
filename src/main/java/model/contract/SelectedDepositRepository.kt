package model.contract

import com.calnono.one.domain.common.id.Identifiable

/**
 * Keeps the selected deposit: adding one selects it (the callers and the implementer use add only).
 */
interface SelectedDepositRepository {
    fun add(identifiable: Identifiable)
}
