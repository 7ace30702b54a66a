package model.contract

import com.calnono.one.domain.common.id.Identifiable

/**
 * The transaction chosen in an operative flow, kept by its id only: saved on selection, read back
 * (null when none is selected) and removed when the flow ends.
 */
interface SelectedTransactionRepository {
    fun getId(): String?
    fun saveSelectedTransaction(identifiable: Identifiable)
    fun remove()
}
