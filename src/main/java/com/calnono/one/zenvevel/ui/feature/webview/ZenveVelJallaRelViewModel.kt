/*
 * Holds the web configuration for a web view screen and turns intercepted URLs into in-app
 * navigation. A screen starts by calling getSavedStateOrConfig(id), which prefers a config saved
 * under that id and otherwise loads the default one. Both paths end in updateWebConfig, which
 * publishes UiState.Loaded and keeps the config in currentConfig. onUrlIntercepted and saveUrl
 * read only currentConfig, so before a config arrives they return false or do nothing. Deep-link
 * requests go out once through effectFlow, while stateFlow keeps the latest state.
 */
package com.calnono.one.zenvevel.ui.feature.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.zenvevel.domain.model.HttpMethod
import com.calnono.one.zenvevel.domain.usecase.GetZenveVelHybridWebEngineSaveDataUseCase
import com.calnono.one.zenvevel.domain.usecase.GetZenveVelUseCase
import com.calnono.one.zenvevel.domain.usecase.SetZenveVelHybridWebEngineSaveDataUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.ixlator.JallaRelConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(
    scope = AppScope::class, boundType = ViewModel::class
)
class ZenveVelJallaRelViewModel(
    private val getZenveVelJallaRelConfigUseCase: GetZenveVelUseCase,
    private val setZenveVelHybridWebEngineSaveDataUseCase: SetZenveVelHybridWebEngineSaveDataUseCase,
    private val getZenveVelHybridWebEngineSaveDataUseCase: GetZenveVelHybridWebEngineSaveDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Last config published as Loaded; it stays null until the first load completes, and that null
     * is the guard in onUrlIntercepted and saveUrl.
     */
    private var currentConfig: JallaRelConfig? = null

    /**
     * With no replay or buffer, emit waits for active collectors, and an effect emitted while
     * nobody collects is lost.
     */
    private val effects = MutableSharedFlow<UiEffect>()
    val effectFlow = effects.asSharedFlow()

    private val state = MutableStateFlow<UiState>(UiState.Idle)
    val stateFlow = state.asStateFlow()

    private fun getConfig() {
        getZenveVelJallaRelConfigUseCase.safePrepare().onEach { updateWebConfig(it) }
            .launchIn(viewModelScope)
    }

    private fun updateWebConfig(webConfig: JallaRelConfig) {
        state.update { UiState.Loaded(webConfig) }
        currentConfig = webConfig
    }

    fun getSavedStateOrConfig(id: String) {
        getZenveVelHybridWebEngineSaveDataUseCase.safePrepare(id)
            .onEach {
                // A null result means nothing is saved under this id, so the default config is
                // fetched instead.
                if (it != null) updateWebConfig(it) else getConfig()
            }.launchIn(viewModelScope)
    }

    // Returns true when the url maps to an in-app navigation, which is then emitted as an effect
    fun onUrlIntercepted(url: String): Boolean {
        val config = currentConfig ?: return false
        val navigationList = config.navigationList ?: return false
        // Lookup is by the exact URL string, so a trailing slash or an extra query parameter
        // misses; first is the destination and second its optional data.
        val deepLinkTarget = navigationList[url] ?: return false

        // Emission is launched in a coroutine because this method answers its caller
        // synchronously; true is returned before the effect is delivered.
        viewModelScope.launch {
            effects.emit(
                UiEffect.GoToDeepLink(deepLinkTarget.first, deepLinkTarget.second)
            )
        }
        return true
    }

    // Stores the current config, pointed at the given url with a GET request, under the given id
    fun saveUrl(id: String, url: String) {
        val config = currentConfig ?: return
        // Every other field is kept, and the method is forced to GET so a reopened page is a plain
        // load of url even if the config used another method.
        val updatedConfig = config.copy(url = url, valueMethod = HttpMethod.GET)
        setZenveVelHybridWebEngineSaveDataUseCase.safePrepare(id to updatedConfig).launchIn(viewModelScope)
    }

    sealed interface UiEffect {
        data class GoToDeepLink(
            val navigation: InternalNavigation, val data: NavigationData?
        ) : UiEffect
    }

    sealed class UiState {
        data object Idle : UiState()
        data class Loaded(val config: JallaRelConfig) : UiState()
    }
}
