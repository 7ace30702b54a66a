/*
 * Loads the discreet-mode setting for the product home screen and exposes it both as a state flow
 * and as a plain boolean flag. loadDiscreetMode either forces the disabled state directly or
 * subscribes to the global user preferences, where isShowBiometricsDialog decides between enabled
 * and disabled. The flag and the flow are updated together, and the caller's callback runs after
 * each result. Until the first load, the state stays at loading.
 */
package com.calnono.one.storage.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

interface ProductHomeDiscreetModeDelegate {

    sealed interface DiscreetModeState {
        object EnabledState: DiscreetModeState
        object LoadingState: DiscreetModeState
        object DisabledState: DiscreetModeState
    }

    val state: Flow<DiscreetModeState>
    fun isDiscreetModeEnabled(): Boolean
    fun loadDiscreetMode(discreetModeLoaded: () -> Unit, enable: Boolean)

    @ContributesBinding(
        scope = injection.config.AppScope::class,
        boundType = ProductHomeDiscreetModeDelegate::class
    )
    class DefaultViewModel(
        private val userPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
    ): ViewModel(), ProductHomeDiscreetModeDelegate, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

        // This starts in LoadingState, so collectors see loading until loadDiscreetMode produces
        // its first value.
        private val _state = MutableStateFlow<DiscreetModeState>(DiscreetModeState.LoadingState)
        override val state: Flow<DiscreetModeState> = _state.asStateFlow()

        // This mirrors _state as a boolean and is written just before each state change, so
        // isDiscreetModeEnabled matches the latest emission.
        private var discreetModeEnabled = false
        override fun isDiscreetModeEnabled(): Boolean { return discreetModeEnabled }
        fun setDiscreetModeEnabled(enable: Boolean) { discreetModeEnabled = enable }

        override fun loadDiscreetMode(discreetModeLoaded: () -> Unit, enable: Boolean) {
            if (!enable) {
                viewModelScope.launch {
                    setDiscreetModeEnabled(false)
                    _state.emit(DiscreetModeState.DisabledState)
                }
                // This is called from the caller's path, outside the launched coroutine, while the
                // flag and the DisabledState emission happen inside that coroutine.
                discreetModeLoaded()
            } else {
                // The subscription lasts as long as viewModelScope. Every new preferences value
                // re-evaluates the mode and calls discreetModeLoaded again, and each call with
                // enable true adds another subscription.
                userPrefsFlowUseCase.safePrepare()
                    .onEach { userPrefs ->
                        if (userPrefs?.isShowBiometricsDialog == true) {
                            setDiscreetModeEnabled(true)
                            _state.update { DiscreetModeState.EnabledState }
                        } else {
                            setDiscreetModeEnabled(false)
                            _state.update { DiscreetModeState.DisabledState }
                        }
                        discreetModeLoaded()
                    }
                    .launchIn(viewModelScope)
            }
        }
    }
}
