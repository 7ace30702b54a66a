/*
 * Deletes a standing order through the removal use case and drives the follow-up OAP step for the
 * screen. execute() collects the prepare flow: it shows the loader when collection starts, then
 * emits OperativeSuccess after a toast on success or Failure on a failed result. initOap() moves
 * the state to OAPLaunched and, when the shared store holds a wrapper with a scenario, emits
 * GoToOap with it. The wrapper is not held in a field; a property delegate reads it from the
 * shared Store through StoreHolder, keyed by the wrapper's class name, so any holder of the same
 * Store sees it.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ExecuteRemoveStandingOrderUseCaseV2
import com.squareup.anvil.annotations.ContributesMultibinding
import domain.error.DomainError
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove.ScaScenarioHolder as DeleteStandingOrderInfoWrapper
import app.resources5.LocalizedStrings

@ContributesMultibinding(
    AppScope::class,
    boundType = ViewModel::class
)
class DeleteStandingOrderOapViewModel(
    private val executeRemoveUseCase: ExecuteRemoveStandingOrderUseCaseV2,
    sharedDataInterface: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager,
    override val stringLoader: LocalizedStrings
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    DeleteStandingOrderToastHost {

    /**
     * Exposed through StoreHolder so that InfoWrapperDelegate can reach the shared store from
     * thisRef.
     */
    override val store: Store = sharedDataInterface

    sealed interface OapState {
        data object Start : OapState

        data object OAPLaunched : OapState
    }

    /**
     * Each read and write goes to the store, so the value is null until something is stored under
     * the wrapper's class-name key.
     */
    private var deleteStandingOrderInfoWrapper by InfoWrapperDelegate()

    sealed interface Effect {
        data class Failure(private val message: String? = null) : Effect

        data class OperativeSuccess(private val scaScenarioModel: ScaScenarioModel) : Effect

        data class GoToOap(val scaScenarioModel: ScaScenarioModel) : Effect
    }

    /**
     * With no replay or buffer, an effect emitted while nothing is collecting effects is dropped,
     * and emit suspends until active collectors take it.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()

    val effects = mutableEffects.asSharedFlow()

    /**
     * Starts as Start; only initOap changes it.
     */
    private val mutableState = MutableStateFlow<OapState>(OapState.Start)

    val state = mutableState.asStateFlow()

    fun execute() {
        executeRemoveUseCase.safePrepare(
            dismissAction = { restartExecute() }
        )
            .onStart {
                // onStart runs before the use case flow is collected, so the loader is visible
                // before any result arrives.
                loadingViewModelManager.showWithOpacity()
            }
            .onEach { result ->
                if (result is Result.Success) {
                    val scaScenarioModel = result.data
                    showToast {
                    }
                    mutableEffects.emit(Effect.OperativeSuccess(scaScenarioModel))
                }
                if (result is Result.Failure) {
                    val error: DomainError = result.error
                    // Failure is sent without a message, so collectors get a null message whatever
                    // the domain error was.
                    mutableEffects.emit(Effect.Failure())
                }
            }
            .catch {
                // Handles exceptions from upstream and from the onEach block; no effect is emitted
                // in that case, only the loader call.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    private fun restartExecute() {
        // Launched in a coroutine because the dismiss callback is a plain lambda and emit
        // suspends.
        viewModelScope.launch {
            mutableEffects.emit(Effect.Failure())
        }
    }

    fun initOap() {
        // The state changes before the launch, so it becomes OAPLaunched even when no scenario is
        // stored.
        mutableState.update { OapState.OAPLaunched }
        viewModelScope.launch {
            deleteStandingOrderInfoWrapper?.scaScenario?.let { scenario ->
                mutableEffects.emit(
                    Effect.GoToOap(
                        scaScenarioModel = scenario
                    )
                )
            }
        }
    }

    // Reads and writes the info wrapper in the shared store, keyed by its class name.
    private class InfoWrapperDelegate :
        ReadWriteProperty<StoreHolder, DeleteStandingOrderInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): DeleteStandingOrderInfoWrapper? {
            // Falls back to the binary name when canonicalName is null; the cast throws
            // ClassCastException if another type is stored under the key.
            return thisRef.store.get<Any>(DeleteStandingOrderInfoWrapper::class.java.canonicalName ?: DeleteStandingOrderInfoWrapper::class.java.name) as DeleteStandingOrderInfoWrapper?
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: DeleteStandingOrderInfoWrapper?
        ) {
            thisRef.store.put(DeleteStandingOrderInfoWrapper::class.java.canonicalName ?: DeleteStandingOrderInfoWrapper::class.java.name, value)
        }
    }
}
