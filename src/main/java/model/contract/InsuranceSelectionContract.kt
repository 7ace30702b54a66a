package model.contract

import com.calnono.one.domain.common.id.Identifiable

/**
 * Keeps the insurance the user selected: add stores the selection.
 */
interface InsuranceSelectionContract {
    fun add(identifiable: Identifiable)
}
