/*
 * Runs the removal of a payee and reports the outcome to the screen as one-off events. The payee
 * data comes from a shared store through a property delegate, so whatever sits there under the
 * ScaPayeeState key is what gets removed. executeRemovePayee builds the use case input from that
 * data, shows a loader when collection starts, and maps each Result2 to a success, country error
 * or general error event. initOap moves the state flow to processing and emits an init event.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.view.oap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import app.transfer.model.ReceiverData
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.usecase.operative.payee.remove.ExecuteRemovePayeeUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import country.error.CountryErrorResult
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import sca.payee.ScaPayeeState
import tracking2.ProviderFactories

/**
 * Anvil adds this class to the ViewModel multibinding of AppScope, so the app's factory can build
 * it by type.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
internal class RemovePayeeOapViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val executeRemovePayeeUseCase: ExecuteRemovePayeeUseCase,
    private val payeeOperativeRequestProvider: ProviderFactories,
    private val loadingViewModelManager: LoadingViewModelManager,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Every read and write goes straight to the store; nothing is cached in the view model.
     */
    var infoWrapper: ScaPayeeState? by SharedDataDelegate()
        private set

    private val mutableState: MutableStateFlow<UiState> = MutableStateFlow(UiState.IdleState)
    /**
     * With no replay and no buffer, an event emitted while nothing collects is lost, and emit
     * suspends until the current collectors take it.
     */
    private val mutableEvents: MutableSharedFlow<Event> = MutableSharedFlow<Event>()
    val state = mutableState.asStateFlow()
    val events = mutableEvents.asSharedFlow()

    override val store: Store get() = sharedDataInterface

    fun executeRemovePayee() {
        // With no payee in the store the call does nothing: no loader and no event.
        infoWrapper?.run {
            executeRemovePayeeUseCase.safePrepare(
                input = payeeOperativeRequestProvider.createScreenTracker(this),
                dismissAction = {
                    viewModelScope.launch {
                        mutableEvents.emit(RemovePayeeOapViewModel.Event.LoadingEvent)
                    }
                }
            ).onEach { loadingResult ->
                when (loadingResult) {
                    is Result2.Success -> {
                        mutableEvents.emit(
                            RemovePayeeOapViewModel.Event.ExecuteOK(
                                scaScenarioModel = loadingResult.data
                            )
                        )
                    }

                    is Result2.Failure -> {
                        when (val loadingError = loadingResult.error) {
                            is CountryErrorResult.CountryError -> {
                                mutableEvents.emit(
                                    RemovePayeeOapViewModel.Event.CountryError(
                                        countryError = loadingError.countryError
                                    )
                                )
                            }

                            else -> {
                                // Any failure other than CountryError ends up here; only a
                                // GeneralError supplies its message, and every other error type
                                // gives null.
                                mutableEvents.emit(
                                    RemovePayeeOapViewModel.Event.ExecuteError(
                                        (loadingError as? CountryErrorResult.GeneralError)?.message
                                    )
                                )
                            }
                        }
                    }
                }
            }.onStart {
                // Runs before the use case flow is collected, so the loader is up before any
                // result arrives.
                loadingViewModelManager.showWithOpacity()
            }.catch {
                // Catches exceptions thrown upstream, including those from the emits in onEach; in
                // that case no event is sent, only the loader call is made.
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
        }
    }

    fun initOap() {
        // The state changes at once, while InitEvent waits for the launched coroutine and reaches
        // only the collectors present at that moment.
        mutableState.value = UiState.ProcessingState
        viewModelScope.launch {
            mutableEvents.emit(
                Event.InitEvent
            )
        }
    }

    sealed interface Event {
        object LoadingEvent : Event
        data class ExecuteOK(val scaScenarioModel: ScaScenarioModel) :
            Event

        data class ExecuteError(val messageError: String?) :
            Event

        data class CountryError(val countryError: ReceiverData) :
            Event

        object InitEvent : Event
    }

    sealed interface UiState {
        object IdleState : UiState
        object ProcessingState : UiState
    }

    // Keeps the value in the shared store under the class name of ScaPayeeState.
    class SharedDataDelegate: ReadWriteProperty<StoreHolder, ScaPayeeState?> {

        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ScaPayeeState? {
            // The key ignores the property, so every property using this delegate shares one store
            // slot; canonicalName is null for local or anonymous classes, hence the fallback to
            // name.
            return thisRef.store[ScaPayeeState::class.java.canonicalName ?: ScaPayeeState::class.java.name]
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ScaPayeeState?) {
            thisRef.store[ScaPayeeState::class.java.canonicalName ?: ScaPayeeState::class.java.name] = value
        }

    }
}
