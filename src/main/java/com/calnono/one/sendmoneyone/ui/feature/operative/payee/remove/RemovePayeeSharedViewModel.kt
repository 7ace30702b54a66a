/*
 * Prepares the remove-payee operation and shares its outcome with screens. setUp collects the use
 * case's flow in viewModelScope. On success it saves an ScaPayeeState, built from the result, in
 * the shared Store and then emits SetUpOk. A failure, a generic error or no network emits
 * SetUpError. infoWrapper reads and writes that Store entry through a delegate, so any holder of
 * the same Store sees the saved state.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.usecase.operative.payee.remove.SetUpRemovePayeesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import country.error.CountryErrorResult
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sca.payee.ScaPayeeState
import app.core.result.Result2 as OperationResult
import app.payees.removal.RemoveCalleTecModel
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class RemovePayeeSharedViewModel(
    private val sharedDataInterface: Store,
    private val setUpRemovePayeesUseCase: SetUpRemovePayeesUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * With no replay or buffer, a state emitted while nothing collects is dropped, so stateFlow
     * should be collected before setUp runs.
     */
    private val mutableState = MutableSharedFlow<SetUpState>()
    val stateFlow = mutableState.asSharedFlow()

    /**
     * The delegate holds no value of its own; every read and write of infoWrapper goes to the
     * store.
     */
    private val infoWrapperDelegate = SharedInfoWrapperDelegate()
    var infoWrapper by infoWrapperDelegate

    override val store: Store
        get() = sharedDataInterface

    private fun saveSetUpModel(data: RemoveCalleTecModel) {
        infoWrapper = ScaPayeeState(data.scaScenarioModel, data.payeeDetail)
    }

    fun setUp() {
        setUpRemovePayeesUseCase
            .safePrepare(
                onGenericError = {
                    mutableState.emit(SetUpState.SetUpError())
                },
                onNetworkUnavailable = {
                    mutableState.emit(SetUpState.SetUpError())
                }
            )
            .onEach { result ->
                when (result) {
                    is OperationResult.Success -> {
                        with(result.data) {
                            // Saving happens before SetUpOk is emitted, so a collector reacting to
                            // SetUpOk can already read infoWrapper.
                            saveSetUpModel(this)
                            mutableState.emit(
                                SetUpState.SetUpOk(scaScenarioModel = scaScenarioModel)
                            )
                        }
                    }

                    is OperationResult.Failure -> {
                        // Only a GeneralError yields a message here; any other error gives null,
                        // and SetUpError keeps its null default.
                        val errorMessage =
                            (result.error as? CountryErrorResult.GeneralError)?.message
                        mutableState.emit(SetUpState.SetUpError(errorMessage))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    sealed class SetUpState {
        data class SetUpError(val errorMessage: String? = null) : SetUpState()
        data class SetUpOk(val scaScenarioModel: ScaScenarioModel) : SetUpState()
    }

    // Keeps the info wrapper in the shared store, keyed by its class name.
    private class SharedInfoWrapperDelegate :
        ReadWriteProperty<StoreHolder, ScaPayeeState?> {
        /**
         * The key is the canonical class name, or the binary name when there is none; the getter
         * and setter use the same expression, so both reach one entry.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ScaPayeeState? {
            return thisRef.store.get(
                ScaPayeeState::class.java.canonicalName
                    ?: ScaPayeeState::class.java.name
            ) as ScaPayeeState?
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ScaPayeeState?
        ) {
            thisRef.store
                .put(
                    ScaPayeeState::class.java.canonicalName
                        ?: ScaPayeeState::class.java.name,
                    value
                )
        }
    }
}
