package model.contract

import com.calnono.one.domain.common.id.Identifiable

/**
 * Keeps the id of a selected contract (such as a stock account): save replaces it, getId reads it
 * back (null when nothing is selected).
 */
interface SelectedContractRepository {

    fun getId(): String?

    fun save(contract: Identifiable)
}
