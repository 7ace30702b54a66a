package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import androidx.lifecycle.SavedStateHandle
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import app.viewmodel.HandleBackedViewModel
import java.util.Date

/**
 * ViewModel holding the list of active aliases and allowing single aliases
 * (e.g. a changed label) to be updated in place.
 */
class AliasesViewModel(
    savedStateHandle: SavedStateHandle
) : HandleBackedViewModel(savedStateHandle) {

    /**
     * Kept through the saved state delegate.
     * List is mutable so we can update individual aliases in-place.
     */
    var aliasesList: MutableList<OcAliasesActiveModel>? by savedStateDelegate()

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): AliasesViewModel
    }

    /**
     * Finds a specific alias by its alias value.
     */
    fun findAliasByAlias(alias: String): OcAliasesActiveModel? =
        aliasesList?.firstOrNull { it.alias == alias }

    /**
     * Updates expiration date for a specific alias in the list.
     */
    fun updateExpirationDate(alias: String, expirationDate: Date) {
        // If aliasesList is unset, the method returns early. If no alias matches, indexOfFirst
        // gives -1 and the check below skips it, so unknown aliases are ignored.
        val index = aliasesList?.indexOfFirst { it.alias == alias } ?: return
        if (index >= 0) {
            // copy keeps every other field. The element is replaced in the same list rather than
            // the list being reassigned.
            aliasesList?.set(index, aliasesList!![index].copy(expirationDate = expirationDate))
        }
    }

    /**
     * Updates label for a specific alias in the list.
     */
    fun updateAliasLabel(alias: String, label: String) {
        // Only the first matching alias is changed. Later duplicates keep their old label.
        val index = aliasesList?.indexOfFirst { it.alias == alias } ?: return
        if (index >= 0) {
            aliasesList?.set(index, aliasesList!![index].copy(aliasLabel = label))
        }
    }
}
