/*
 * Drives the no-code payments screen. onInit reads the under-13 flag and the onboarding status in
 * parallel: when onboarding is completed it loads the active aliases, and otherwise it shows
 * ActionExecutor.Executable and marks onboarding as completed. UI state goes out through state,
 * and one-off results go out through events. The userUnder13 field is shared between the two flows
 * and is read only when alias results are turned into Action3. Nothing leaves LoadingState until
 * onInit has been called.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import blik.aliasmapping.AliasModelMapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.CompleteNoCodePaymentsOnboardingUseCase
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.FetchOcAliasesActiveUseCase
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.IsBlikNoCodePaymentsOnboardingCompletedUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import app.core.result.Result2 as Result

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class NoCodePaymentsViewModel(
    private val isBlikNoCodePaymentsOnboardingCompletedUseCase: IsBlikNoCodePaymentsOnboardingCompletedUseCase,
    private val completeNoCodePaymentsOnboardingUseCase: CompleteNoCodePaymentsOnboardingUseCase,
    private val fetchOcAliasesActiveUseCase: FetchOcAliasesActiveUseCase,
    private val activeAliasMapper: AliasModelMapper,
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
    private val getIsUserUnder13UseCase: GetIsUserUnder13UseCase
) : ViewModel(), PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts as LoadingState and stays there if the onboarding check fails.
     */
    private val mutableState = MutableStateFlow<ActionExecutor>(ActionExecutor.LoadingState)
    val state: StateFlow<ActionExecutor>
        get() = mutableState

    /**
     * The channel uses the default rendezvous capacity, so each send suspends until a collector of
     * events receives it. receiveAsFlow hands each event to only one collector.
     */
    private val channel = Channel<ScreenSharingComponent>()
    val events: Flow<ScreenSharingComponent> = channel.receiveAsFlow()

    /**
     * Alias results use whatever value this field holds when they arrive. If the under-13 flow has
     * not yet succeeded, that value is false.
     */
    private var userUnder13: Boolean = false
    fun onInit() {
        getIsUserUnder13UseCase.flow()
            .onEach {
                // A Failure keeps the previous value.
                if (it is Result.Success) {
                    userUnder13 = it.data
                }
            }.launchIn(viewModelScope)
        isBlikNoCodePaymentsOnboardingCompletedUseCase.flow()
            .onEach {
                when (it) {
                    is Result.Success -> {
                        if (it.data) {
                            fetchOcAliasesActive()
                        } else {
                            // Onboarding not done yet: show it and mark it as completed
                            mutableState.value = ActionExecutor.Executable
                            // The completion result is ignored. The screen does not reload after
                            // it.
                            completeNoCodePaymentsOnboardingUseCase.flow().launchIn(viewModelScope)
                        }
                    }

                    is Result.Failure -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts a new collection in viewModelScope. Earlier collections are not cancelled.
     */
    fun refreshOcAliases() {
        fetchOcAliasesActive()
    }

    private fun fetchOcAliasesActive() {
        fetchOcAliasesActiveUseCase.resultFlow()
            .onStart {
                // Resets to LoadingState before the first emission, so a refresh shows loading
                // again.
                mutableState.value = ActionExecutor.LoadingState
            }.onEach {
                when (it) {
                    is Result.Success -> {
                        val data = it.data
                        // An empty result sets AppInfoItemScope and sends no event.
                        if (data.isEmpty()) {
                            mutableState.value = ActionExecutor.AppInfoItemScope
                        } else {
                            // For example, three aliases give three mapped items, and the unmapped
                            // list is then sent as AliasesLoaded.
                            val viewModels = data.map(activeAliasMapper::map)
                            mutableState.value =
                                ActionExecutor.Action3(
                                    viewModels,
                                    userUnder13 = userUnder13
                                )
                            // This suspends inside onEach until events is collected, which delays
                            // this flow's next emission.
                            channel.send(ScreenSharingComponent.AliasesLoaded(data))
                        }
                    }

                    is Result.Failure -> {
                        val error = it.error
                        // Errors reuse Action3 with an empty list and isError set to true.
                        // userUnder13 is passed by position as the third argument.
                        mutableState.value = ActionExecutor.Action3(
                            emptyList(),
                            isError = true,
                            userUnder13
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }
}
