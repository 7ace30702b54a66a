/*
 * Keeps the prefix list state for the bottom sheet. getPrefixes collects the use case flow through
 * the delegated safePrepare, caches each emitted list and publishes it. onSearchTextChanged
 * filters that cache into the exposed state, and the view collects the read-only uiState.
 */
package com.calnono.one.pl.ui.view.input.phonenumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.phoneprefix.GetPhoneNumberPrefixesUseCase
import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefix
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import injection.config.AppScope
import phoneprefix.search.PhoneNumberPrefixesViewState as PhoneNumberPrefixesUIState

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PhoneNumberPrefixesViewModel(
    private val getPrefixesUseCase: GetPhoneNumberPrefixesUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(PhoneNumberPrefixesUIState.empty)
    val uiState: StateFlow<PhoneNumberPrefixesUIState> = mutableState

    /**
     * The full unfiltered list; filtering always starts from here, so clearing the search brings
     * back every prefix.
     */
    private var prefixes = emptyList<PhoneNumberPrefix>()

    fun getPrefixes() {

        getPrefixesUseCase.safePrepare()
            .onEach { data ->
                prefixes = data

                // Each emission replaces the shown list with the full one, while searchText is
                // left unchanged.
                mutableState.update {
                    it.copy(prefixes = prefixes)
                }
            }
            .launchIn(viewModelScope)

    }

    fun onSearchTextChanged(searchText: String) {
        mutableState.update {
            // Matches against name, code and prefix joined together: "Poland"+"PL"+"+48" gives
            // "PolandPL+48", so "pl" matches it and an empty search matches every entry.
            val filteredPrefixes = prefixes.filter {
                (it.name + it.code + it.prefix).contains(searchText, ignoreCase = true)
            }

            it.copy(searchText = searchText, prefixes = filteredPrefixes)
        }
    }
}
