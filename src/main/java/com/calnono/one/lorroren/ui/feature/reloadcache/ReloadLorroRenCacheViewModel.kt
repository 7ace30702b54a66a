/*
 * Runs a clear-then-reload sequence for the LorroRen cache and reports progress as one-shot
 * events. clearCache starts the clear flow, and each value that flow yields launches a load whose
 * values each emit Reload. Both flows go through safePrepare from the delegated
 * SafeFlowUseCaseDelegate and run in viewModelScope, so they end when the view model is cleared.
 */
package com.calnono.one.lorroren.ui.feature.reloadcache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.ClearLorroRenCacheUseCase
import com.calnono.one.lorroren.domain.usecase.LoadLorroRenUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(
    injection.config.AppScope::class,
    boundType = ViewModel::class
)
class ReloadLorroRenCacheViewModel(
    private val loadLorroRenUseCase: LoadLorroRenUseCase,
    private val clearLorroRenCacheUseCase: ClearLorroRenCacheUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed interface CacheEvent {
        object Reload : CacheEvent
        object ClearCache : CacheEvent
    }

    /**
     * With no replay or buffer, emit waits for the current collectors, and an event emitted while
     * nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<CacheEvent>()
    val events = mutableEvents.asSharedFlow()

    private fun loadLorroRen() {
        loadLorroRenUseCase.safePrepare()
            .onEach { mutableEvents.emit(CacheEvent.Reload) }
            .launchIn(viewModelScope)
    }

    // Clears the cache and loads the other banks again once it is cleared.
    fun clearCache() {
        // ClearCache is emitted before the clear work is collected, and a repeated call while a
        // run is active starts a second, independent collection.
        clearLorroRenCacheUseCase.safePrepare()
            .onStart { mutableEvents.emit(CacheEvent.ClearCache) }
            .onEach { loadLorroRen() }
            .launchIn(viewModelScope)
    }
}
