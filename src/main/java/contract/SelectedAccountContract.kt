package contract

import com.calnono.one.domain.common.id.Identifiable

/**
 * Keeps which account the user picked for an operative (only its id is kept): add replaces the
 * choice, remove forgets it.
 */
interface SelectedAccountContract {

    fun add(identifiable: Identifiable)

    fun remove()
}
