/*
 * Keeps CylaRelFormResults state for a form dictionary, and changes it only by merging in a
 * TaxFormsDictionaryModel.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form

import androidx.lifecycle.ViewModel
import app.taxform.CylaRelFormResults
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
/**
 * Anvil adds this class to the AppScope multibinding under the ViewModel type, not under its own
 * class.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CylaRelFormDictionaryViewModel : ViewModel() {
    /**
     * Starts as CylaRelFormResults.empty. Only updateDictionary can change it, since the
     * setter is private.
     */
    var state: CylaRelFormResults = CylaRelFormResults.empty
        private set

    /**
     * Replaces state with the result of withDictionary on the current state, so each update builds
     * on the previous one.
     */
    fun updateDictionary(dictionary: TaxFormsDictionaryModel) {
        state = state.withDictionary(dictionary)
    }
}
