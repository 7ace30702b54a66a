/*
 * Prepares the removal of a standing order and reports the outcome to the dialog as one-shot
 * events. setUp collects safePrepare in viewModelScope. A Failure emits GenericError. A Success
 * carrying NoScaValidation emits OperativeSuccess. Any other SCA scenario is first put into the
 * store under the holder's class name, then LoadOperative is emitted.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.SetUpRemoveStandingOrderUseCaseV2
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder

/**
 * Anvil contributes this class to the ViewModel multibinding in AppScope, which is how the
 * injected factory can build it.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class DeleteStandingOrderStartDialogViewModel @Inject constructor(
    private val setUpRemoveStandingOrderUseCase: SetUpRemoveStandingOrderUseCaseV2,
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * No replay and no buffer: with no subscriber an emitted event is dropped, and with
     * subscribers emit suspends until each has taken it.
     */
    private val mutableEvents = MutableSharedFlow<Event>()

    val events: Flow<Event> = mutableEvents.asSharedFlow()

    fun setUp() {
        // Each call starts a new collection in viewModelScope, so calling setUp twice runs the
        // preparation and its events twice.
        setUpRemoveStandingOrderUseCase.safePrepare().onEach {
            if (it is Result.Success) {
                when (it.data) {
                    is ScaScenarioModel.NoScaValidation -> mutableEvents.emit(Event.OperativeSuccess)
                    else -> {
                        // Stored before LoadOperative is emitted, so the scenario is already in
                        // the store when the fragment reacts to that event.
                        preloadData(it.data)
                        mutableEvents.emit(Event.LoadOperative)
                    }
                }
            }

            if (it is Result.Failure) mutableEvents.emit(Event.GenericError)
        }.launchIn(viewModelScope)
    }

    private fun preloadData(scaScenario: ScaScenarioModel) {
        val scaScenarioHolder = ScaScenarioHolder()
        scaScenarioHolder.scaScenario = scaScenario
        // Uses the canonical name, falling back to the binary name for classes that have no
        // canonical name.
        store.put(
            ScaScenarioHolder::class.java.canonicalName ?: ScaScenarioHolder::class.java.name,
            scaScenarioHolder,
        )
    }

    /**
     * Hands the injected Store to StoreHolder, so preloadData writes into that same instance.
     */
    override val store: Store get() = sharedDataInterface

    sealed interface Event {
        data object GenericError : Event
        data object LoadOperative : Event
        data object OperativeSuccess : Event
    }
}
