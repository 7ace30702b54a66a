package model.contract

import com.calnono.one.domain.common.id.Identifiable

/**
 * Keeps the id of the selected card transaction: save replaces it, remove forgets it.
 */
interface DorreMexContract {

    val id: String?

    fun save(identifiable: Identifiable)

    fun remove()
}
