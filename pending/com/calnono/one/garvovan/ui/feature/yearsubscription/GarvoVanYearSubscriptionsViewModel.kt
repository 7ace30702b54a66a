/*
 * Loads this year's subscriptions through a use case and exposes them as a state flow, and sends
 * failures as one-shot error events. A GarvoVanInfoWrapper lives in the shared store and is read
 * and written through a property delegate. A successful result is copied into that wrapper and
 * mapped into summary items. The loader is shown when collection starts and delayed-hidden on
 * completion. State is published once, at completion, and only if no failure arrived.
 */
package com.calnono.one.garvovan.ui.feature.yearsubscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.garvovan.domain.usecase.merchant.GetYearSubscriptionsUseCase
import com.calnono.one.garvovan.ui.feature.wrapper.GarvoVanInfoWrapper
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import mapping.toSummaryItems
import app.calnotra.MerchantItemData
import app.core.result.Result2 as Result
import app.store.Store as SharedDataInterface
import app.store.StoreHolder as SharedDataInterfaceHolder

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class GarvoVanYearSubscriptionsViewModel(
    private val getYearSubscriptionsUseCase: GetYearSubscriptionsUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val store: SharedDataInterface
)  : ViewModel(),
    SharedDataInterfaceHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate
{
    private val mutableState: MutableStateFlow<StateYearSubscriptions> = MutableStateFlow(StateYearSubscriptions())
    val state: StateFlow<StateYearSubscriptions> = mutableState.asStateFlow()
    // Buffers the latest result, which collectors of state see only when onCompletion emits it. It
    // keeps its defaults if no success arrives.
    var currentState: StateYearSubscriptions = StateYearSubscriptions()

    data class StateYearSubscriptions(val isLoading: Boolean = true,
                     val subscriptionsThisYear : List<MerchantItemData>? = null)

    // There is no replay, so an error emitted while nothing is collecting is not kept for later
    // collectors.
    private val mutableEvents = MutableSharedFlow<ShowError>()
    val events: SharedFlow<ShowError> = mutableEvents.asSharedFlow()

    private val infoWrapperDelegate = InfoWrapperDelegate()

    internal var infoWrapper by infoWrapperDelegate

    fun getYearSubscriptions(dismissAction: () -> Unit) {
        // Local to each call, so a failure suppresses the state emission for this load only.
        var isError = false
        getYearSubscriptionsUseCase.safePrepare(dismissAction = dismissAction)
            .onStart {
                loadingViewModelManager.showCustom()
             }
            .onEach {
                // If the store holds no wrapper, results are ignored entirely: no state change and
                // no error event. Completion then emits whatever currentState already holds.
                infoWrapper?.let { billsSummaryVariable ->
                    when (it) {
                        is Result.Success -> {
                            val yearSubscriptions = it.data
                            // The same data goes into both wrapper fields.
                            billsSummaryVariable.overdueBills = yearSubscriptions
                            billsSummaryVariable.merchantBills = yearSubscriptions
                            val yearSubscriptionsData = toSummaryItems(yearSubscriptions)
                            currentState = StateYearSubscriptions(isLoading = false, subscriptionsThisYear = yearSubscriptionsData)
                        }
                        is Result.Failure -> {
                            isError = true
                            mutableEvents.emit(ShowError.ShowErrorEvent)
                        }
                    }
                }
            }.onCompletion {
                // Publica el estado salvo que ya se haya notificado un error
                if (!isError) {
                    // StateFlow skips a value equal to the current one, so an unchanged data-class
                    // state reaches no collector.
                    mutableState.emit(currentState)
                }
                // Runs on any completion, whether success, failure or cancellation, so the loader
                // started in onStart is always handed back.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    sealed class ShowError {
        object ShowErrorEvent : ShowError()
    }

    // Holds no state of its own. The value lives in thisRef.store, so every holder sharing that
    // store sees the same wrapper.
    private class InfoWrapperDelegate :
        ReadWriteProperty<SharedDataInterfaceHolder, GarvoVanInfoWrapper?> {
        override operator fun getValue(
            thisRef: SharedDataInterfaceHolder,
            property: KProperty<*>
        ): GarvoVanInfoWrapper? {
            // Uses the same key expression as setValue so both sides match. A missing key yields
            // null, while a stored value of another type makes the cast throw.
            return thisRef.store.get(GarvoVanInfoWrapper::class.java.canonicalName ?: GarvoVanInfoWrapper::class.java.name) as GarvoVanInfoWrapper?
        }

        override operator fun setValue(
            thisRef: SharedDataInterfaceHolder,
            property: KProperty<*>,
            value: GarvoVanInfoWrapper?
        ) {
            thisRef.store.put(
                GarvoVanInfoWrapper::class.java.canonicalName
                    ?: GarvoVanInfoWrapper::class.java.name, value)
        }
    }
}
