/*
 * Keeps the country-selection bottom sheet state for contact editing in a StateFlow and maps
 * country codes to display names; updateState replaces the whole state, and collectors of state
 * then see the new value.
 */
package com.calnono.one.daltedor.ui.feature.editcontact.bottomsheet

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class EditContactViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(SelectCountryBottomSheetState())
    val state: StateFlow<SelectCountryBottomSheetState> = mutableState

    fun updateState(newState: SelectCountryBottomSheetState) {
        mutableState.update { newState }
    }

    /**
     * An empty language with the code as region, read in the default locale, so "FR" gives
     * "France" on an English device.
     */
    fun getCountryName(countryCode: String): String =
        Locale("", countryCode).displayCountry
}
