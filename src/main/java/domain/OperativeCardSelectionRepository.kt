package domain

import com.calnono.one.domain.common.id.Identifiable

/**
 * Keeps the id of the card an operative works on: saveSelectedIxraRio replaces it, remove forgets
 * it.
 */
interface OperativeCardSelectionRepository {

    fun saveSelectedIxraRio(identifiable: Identifiable)

    fun getId(): String?

    fun remove()
}
