/*
 * Holds the feature flag list for the screen and writes changes back. Loading starts in init: the
 * get use case's flow is collected in viewModelScope, and each emission replaces state. A boolean
 * change runs the update use case and starts a new load after the update emits.
 */
package com.calnono.one.featureflags.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.featureflags.domain.usecase.GetFeatureFlagsUseCase
import com.calnono.one.featureflags.domain.usecase.UpdateFeatureFlagsValueUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.featureflag.AbstractFeatureFlag
import app.featureflag.FeatureFlag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class FeatureFlagsViewModel(
    private val getFeatureFlagsUseCase: GetFeatureFlagsUseCase,
    private val updateFeatureFlagsValueUseCase: UpdateFeatureFlagsValueUseCase,
) : ViewModel() {

    /**
     * A null list means nothing has loaded yet, and an empty list comes either from an empty
     * result or from a failed load.
     */
    class UiState(
        val featureFlags: List<FeatureFlag>? = null
    )

    private val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState

    init {
        loadFeatureFlags()
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    private fun loadFeatureFlags() {
        getFeatureFlagsUseCase.prepare()
            .onEach {
                mutableState.value = UiState(it)
            }
            .catch {
                // On a failure the state becomes an empty list rather than staying null, so the
                // screen shows that loading has ended.
                mutableState.value = UiState(emptyList())
            }
            .launchIn(viewModelScope)
    }

    /**
     * A failed update is caught and dropped, so no reload happens and state keeps the old value.
     */
    fun onBooleanFlagChange(key: String, enabled: Boolean) {
        // Reload the whole list once the new value has been stored
        updateFeatureFlagsValueUseCase.prepare(AbstractFeatureFlag.BooleanFlag(key, enabled))
            .onEach { loadFeatureFlags() }
            .catch {  }
            .launchIn(viewModelScope)
    }
}
