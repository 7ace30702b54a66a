package model.contract

import com.calnono.one.domain.common.id.Identifiable

/**
 * Keeps the saving insurance the user selected: add replaces the selection.
 */
interface InsuranceSavingSelectionContract {

    fun add(identifiable: Identifiable)
}
