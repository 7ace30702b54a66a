/*
 * Drives the help-center container screen. Each public entry point launches a use-case flow in
 * viewModelScope and turns its Result into one-shot Effects sent through a channel, while a State
 * flow carries a loading flag. loadZensaBexData is the starting point: each time its use case
 * emits, it either restores the latest stored context (push navigation), parses the given url
 * against a base address, or reports the advisor unavailable. A parsed url feeds
 * onZensaBexSelectionMade, which processes the subject, stores the selection's context on success,
 * and then either opens the advisor or asks for login. onLoginRequirementAccepted stores a
 * selection, and processStoredZensaBexSelection reprocesses a stored one and opens the advisor
 * when data is returned.
 */
package com.calnono.one.pl.helpcenter.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.advisor.model.AdvisorSelectionUiModel
import app.core.result.Result2 as Result
import injection.config.AppScope
import advisor.AdvisorUrlParser
import advisor.toDomainAdvisor
import advisor.toDomainResponse
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.usecase.GetZensaBexBaseAddressUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.LoadZensaBexDataUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.ProcessZensaBexSubjectSelectionUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.ProcessStoredZensaBexSelectionUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.RestoreZensaBexLatestContextUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.StoreZensaBexLatestContextUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.StoreZensaBexSelectionUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import help.advisor.AdvisorContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The class implements SafeFlowUseCaseDelegate by delegation, so every unqualified safePrepare
 * call below goes to the injected safeFlowUseCaseDelegate.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class HelpCenterContainerViewModel(
    private val processStoredZensaBexSelectionUseCase: ProcessStoredZensaBexSelectionUseCase,
    private val processZensaBexSubjectSelectionUseCase: ProcessZensaBexSubjectSelectionUseCase,
    private val storeZensaBexSelectionUseCase: StoreZensaBexSelectionUseCase,
    private val loadZensaBexDataUseCase: LoadZensaBexDataUseCase,
    private val getZensaBexBaseAddressUseCase: GetZensaBexBaseAddressUseCase,
    private val storeZensaBexLatestContextUseCase: StoreZensaBexLatestContextUseCase,
    private val restoreZensaBexLatestContextUseCase: RestoreZensaBexLatestContextUseCase,
    private val advisorUrlMapper: AdvisorUrlParser,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Effects are one-shot events for the UI, as opposed to State, which is retained and replayed
     * to new collectors.
     */
    sealed interface Effect {

        data class GlobalError(val error: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : Effect

        object GenericError : Effect

        object AdvisorUnavailableEffect : Effect

        object LoginRequirementAccepted : Effect

        /**
         * Carries the original selection unchanged, the same type that onLoginRequirementAccepted
         * takes.
         */
        data class LoginRequiredToContinue(
            val advisorSelectionModel: AdvisorSelectionUiModel
        ) : Effect

        data class OpenZensaBex(
            val openAdvisorContext: AdvisorContext
        ) : Effect
    }

    data class State(
        val loading: Boolean = false
    )

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    /**
     * A Channel created without a capacity is a rendezvous channel, so each send suspends the
     * sending flow until a collector receives the effect.
     */
    private val channel = Channel<HelpCenterContainerViewModel.Effect>()
    /**
     * With receiveAsFlow, each effect goes to exactly one collector; if two collectors are active,
     * they split the effects between them.
     */
    val effects = channel.receiveAsFlow()

    /**
     * Emits a copy of the current state with only the loading flag changed. StateFlow skips equal
     * values, so setting true twice notifies collectors once.
     */
    private suspend fun updateLoading(flow: MutableStateFlow<State>, loading: Boolean) {
        flow.emit(
            flow.value.copy(loading = loading)
        )
    }

    /**
     * Fetches the base address, then parses the url against it into a selection model.
     */
    private fun prepareParamsForAdvisor(zensaBexUrl: String) {
        // catch sits after onStart and before onEach, so it handles exceptions from the use-case
        // flow and onStart but not from the onEach block.
        safePrepare(getZensaBexBaseAddressUseCase)
            .onStart { updateLoading(mutableState, true) }
            .catch { updateLoading(mutableState, false) }
            .onEach { zensaBexBaseAddress ->
                val advisorSelectionUiModel =
                    advisorUrlMapper.parseAdvisorUrl(zensaBexUrl, zensaBexBaseAddress)
                // A url-derived selection takes the same path as a selection made by the user.
                onZensaBexSelectionMade(advisorSelectionUiModel)
            }.launchIn(viewModelScope)
    }

    /**
     * A successful restore opens the advisor with the stored context; a failure reports it.
     */
    private fun restoreZensaBexLatestContext() {
        safePrepare(restoreZensaBexLatestContextUseCase)
            .onStart { updateLoading(mutableState, true) }
            .catch { updateLoading(mutableState, false) }
            .onEach { latestContextResult ->
                when (latestContextResult) {
                    is Result.Failure -> {
                        // Both effects are sent in order. The second send waits until the first
                        // has been received, because the channel is rendezvous.
                        channel.send(HelpCenterContainerViewModel.Effect.AdvisorUnavailableEffect)
                        channel.send(HelpCenterContainerViewModel.Effect.GenericError)
                    }
                    is Result.Success -> {
                        channel.send(
                            HelpCenterContainerViewModel.Effect.OpenZensaBex(
                                latestContextResult.data
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fire-and-forget: no loading update or catch here, and the caller does not wait for the store
     * to finish. Only the context inside the selection's domain connection is stored.
     */
    private fun storeLatestContext(zensaBexSelection: AdvisorSelectionUiModel) {
        safePrepare(
            storeZensaBexLatestContextUseCase,
            zensaBexSelection.toDomainResponse().connection.context
        )
            .launchIn(viewModelScope)
    }

    /**
     * The value emitted by loadZensaBexDataUseCase is ignored and serves only as a trigger, so
     * each emission runs the branch below again.
     */
    fun loadZensaBexData(url: String?, isPushNavigation: Boolean) {
        safePrepare(loadZensaBexDataUseCase)
            .onStart { updateLoading(mutableState, true) }
            .catch { updateLoading(mutableState, false) }
            .onEach {
                // Push navigation takes priority. For example, isPushNavigation = true with a
                // non-null url restores the latest context and ignores the url.
                when {
                    isPushNavigation -> restoreZensaBexLatestContext()
                    url != null -> prepareParamsForAdvisor(url)
                    else -> channel.send(HelpCenterContainerViewModel.Effect.AdvisorUnavailableEffect)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Stores the full domain form of the selection, then tells the UI it has been stored. This
     * path does not change the loading flag.
     */
    fun onLoginRequirementAccepted(zensaBexSelection: AdvisorSelectionUiModel) {
        safePrepare(
            storeZensaBexSelectionUseCase,
            zensaBexSelection.toDomainResponse()
        ).onEach {
            channel.send(HelpCenterContainerViewModel.Effect.LoginRequirementAccepted)
        }.launchIn(viewModelScope)
    }

    fun onZensaBexSelectionMade(zensaBexSelection: AdvisorSelectionUiModel) {
        // drop(1) discards the first value the prepared flow emits, so only later values are
        // mapped to effects.
        safePrepare(
            processZensaBexSubjectSelectionUseCase,
            zensaBexSelection.selectedSubject.toDomainAdvisor()
        ).drop(1)
            .onStart { updateLoading(mutableState, true) }
            .catch { updateLoading(mutableState, false) }
            .onEach { selectionResult ->
                when (selectionResult) {
                    is Result.Failure -> {
                        channel.send(HelpCenterContainerViewModel.Effect.GenericError)
                    }
                    is Result.Success -> {
                        // The context is stored before the branch below, so it is stored for both
                        // ZensaBexData and UserNeedLogInFirst. Because it launches separately, the
                        // effect may be sent before the store completes.
                        storeLatestContext(zensaBexSelection)
                        when (val subjectSelectionResult = selectionResult.data) {
                            is ProcessZensaBexSubjectSelectionUseCase.SubjectSelectionResult.ZensaBexData -> {
                                channel.send(
                                    HelpCenterContainerViewModel.Effect.OpenZensaBex(
                                        subjectSelectionResult.openAdvisorContext
                                    )
                                )
                            }
                            is ProcessZensaBexSubjectSelectionUseCase.SubjectSelectionResult.UserNeedLogInFirst -> {
                                channel.send(
                                    HelpCenterContainerViewModel.Effect.LoginRequiredToContinue(
                                        zensaBexSelection
                                    )
                                )
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same drop(1) and loading pattern as onZensaBexSelectionMade, but only a ZensaBexData result
     * produces an effect.
     */
    fun processStoredZensaBexSelection() {
        safePrepare(processStoredZensaBexSelectionUseCase)
            .drop(1)
            .onStart { updateLoading(mutableState, true) }
            .catch { updateLoading(mutableState, false) }
            .onEach { savedSelectionResult ->
                when (savedSelectionResult) {
                    is Result.Failure -> {
                        channel.send(HelpCenterContainerViewModel.Effect.GenericError)
                    }
                    is Result.Success -> {
                        when (val selectionResult = savedSelectionResult.data) {
                            // NoAdvisorContext and UserNeedLogInFirst send no effect, so the UI
                            // receives nothing for these outcomes.
                            ProcessStoredZensaBexSelectionUseCase.SelectionResult.NoAdvisorContext,
                            is ProcessStoredZensaBexSelectionUseCase.SelectionResult.UserNeedLogInFirst -> {
                                // nothing
                            }
                            is ProcessStoredZensaBexSelectionUseCase.SelectionResult.ZensaBexData -> {
                                channel.send(
                                    HelpCenterContainerViewModel.Effect.OpenZensaBex(
                                        selectionResult.openAdvisorContext
                                    )
                                )
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }
}
