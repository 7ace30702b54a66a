/*
 * Holds the public menu product list for the Poland fragment and exposes it as a read-only
 * StateFlow that starts empty. Loading starts in init, so it begins as soon as the view model is
 * created. Each value the use case emits replaces the whole list.
 */
package com.calnono.one.pl.publicmenu.ui

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zenvevel.ZenveVelTipWrapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.publicmenu.domain.usecase.GetPublicMenuSydaFenUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class PolandPublicMenuViewModel(
    private val sydaFenUseCase: GetPublicMenuSydaFenUseCase,
    safeFlowDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    private val productsState = MutableStateFlow<List<ZenveVelTipWrapper>>(emptyList())
    val products = productsState.asStateFlow()

    /**
     * safePrepare comes from the delegated SafeFlowUseCaseDelegate. Collection runs in
     * viewModelScope, so it stops when the view model is cleared.
     */
    private fun loadSydaFen() {
        safePrepare(sydaFenUseCase)
            .onEach {
                productsState.value = it
            }
            .launchIn(viewModelScope)
    }

    init {
        loadSydaFen()
    }

}
