/*
 * Backs the global search screen with two results: a contextualised search id, loaded once when
 * the view model is built, and AML-requirement events, produced on demand. checkAmlRequirement
 * reads a boolean setting. When the setting is off it sends AmlRequirement(false) at once. When it
 * is on it asks the use case and maps its error callbacks to false. Both results are collected
 * within viewModelScope and stop when the view model is cleared.
 */
package es.landatec.apps.mobile.features.garvalix.global_search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsStore
import app.resources5.ResourceIds2
import injection.config.AppScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.home.GetIsAmlRequirementUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import es.landatec.apps.domain.use_cases.global_search.GetGlobalSearchContextualisedSearchUseCase
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Contributed into the AppScope multibinding as a ViewModel, so the instance comes from injection.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class GlobalSearchViewModel @Inject constructor(
    delegate: SafeFlowUseCaseDelegate,
    private val isAmlRequirementUseCase: GetIsAmlRequirementUseCase,
    private val contextualisedSearchUseCase: GetGlobalSearchContextualisedSearchUseCase,
    private val loadingManager: LoadingViewModelManager,
    private val staticAppConfig: SettingsStore,
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    /**
     * Rendezvous means no buffer: every send suspends until a collector takes the event. If
     * nothing collects, the sending coroutine waits rather than dropping the event.
     */
    private val amlRequirementChannel =
        Channel<GlobalSearchViewModel.AmountAndRecipientAction>(Channel.RENDEZVOUS)
    /**
     * receiveAsFlow lets each event reach only one collector, even when several collect at once.
     */
    val amlRequirementFlow =
        amlRequirementChannel.receiveAsFlow()

    /**
     * Stays null until the use case emits, and each later id replaces the previous one.
     */
    private val searchIdState = MutableStateFlow<String?>(null)
    val searchIdFlow = searchIdState.asStateFlow()

    init {
        getContextualizedSearchId()
    }

    private fun isAmlRequirementEnabled() =
        staticAppConfig.getBoolean("isAMLrequirementEnabled", false)

    /**
     * The answer comes through amlRequirementFlow, not as a return value. For example, with the
     * setting false, collectors get AmlRequirement(false) and the use case never runs.
     */
    fun checkAmlRequirement() {
        if (isAmlRequirementEnabled()) handleAmlRequirementEnabled() else handleAmlRequirementDisabled()
    }

    /**
     * Generic, unauthorized and network errors each become AmlRequirement(false). An exception
     * that reaches catch only calls showDelay and sends no event.
     */
    private fun handleAmlRequirementEnabled() {
        isAmlRequirementUseCase.safePrepare(
            onGenericError = { emitAmlRequirementDisabled() },
            onUnauthorized = { emitAmlRequirementDisabled() },
            onNetworkUnavailable = { emitAmlRequirementDisabled() },
        ).onStart {
            loadingManager.showFooter(ResourceIds2.need_additional_info_title, ResourceIds2.need_additional_info_text)
        }.onEach {
            amlRequirementChannel.send(
                GlobalSearchViewModel.AmountAndRecipientAction.AmlRequirement(it),
            )
        }.catch {
            loadingManager.showDelay()
        }.launchIn(viewModelScope)
    }

    private fun handleAmlRequirementDisabled() {
        // send suspends, so this plain function starts a coroutine to call it.
        viewModelScope.launch {
            amlRequirementChannel.send(
                GlobalSearchViewModel.AmountAndRecipientAction.AmlRequirement(false),
            )
        }
    }

    /**
     * Suspending because it calls send directly, so the error lambdas that use it must be able to
     * suspend.
     */
    private suspend fun emitAmlRequirementDisabled() {
        amlRequirementChannel.send(
            GlobalSearchViewModel.AmountAndRecipientAction.AmlRequirement(false),
        )
    }

    private fun getContextualizedSearchId() {
        contextualisedSearchUseCase.safePrepare().onEach {
            searchIdState.emit(it)
        }.launchIn(viewModelScope)
    }

    /**
     * AmlRequirement is the only variant at present.
     */
    internal sealed interface AmountAndRecipientAction {
        data class AmlRequirement(val isRequiredAml: Boolean) : AmountAndRecipientAction
    }
}
