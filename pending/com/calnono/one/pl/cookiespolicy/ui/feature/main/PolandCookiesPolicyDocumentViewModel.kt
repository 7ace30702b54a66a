/*
 * Holds the cookies policy screen state and loads the document. getCookiesPolicy runs the download
 * use case through the delegated safePrepare. It sets state back to Loading when collection starts
 * and stores each emitted document as Loaded through withState. The UI reads uiState, a read-only
 * view of the same flow.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.cookies.usecase.DownloadCookiesPolicyUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Anvil adds this class to the AppScope multibinding for ViewModel.
 */
@ContributesMultibinding(scope = injection.config.AppScope::class, boundType = ViewModel::class)
class PolandCookiesPolicyDocumentViewModel @Inject constructor(
    private val downloadCookiesPolicyUseCase: DownloadCookiesPolicyUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts at Loading, so collectors see a loading state before getCookiesPolicy is ever called.
     */
    private val state: MutableStateFlow<StringLoader> = MutableStateFlow(StringLoader(DocumentState.Loading))
    val uiState: StateFlow<StringLoader> = state.asStateFlow()

    fun getCookiesPolicy() {
        // Every call starts its own collection in viewModelScope, which ends when the ViewModel is
        // cleared. Two calls mean two collections updating the same state.
        downloadCookiesPolicyUseCase.safePrepare()
            .onStart {
                // Runs at the start of each collection, so a repeated call shows Loading again
                // even after a document was loaded.
                state.update { it.withState(DocumentState.Loading) }
            }
            .onEach { document ->
                state.update { it.withState(DocumentState.Loaded(document)) }
            }
            .launchIn(viewModelScope)
    }
}
