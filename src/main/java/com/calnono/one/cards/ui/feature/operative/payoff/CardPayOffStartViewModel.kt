/*
 * Drives the start of the card pay-off flow. setUp first clears the pay-off model kept in the
 * shared Store, then runs the setup use case through the safe-flow delegate in viewModelScope.
 * Successes become the SCA configuration state and failures become one-shot UI effects. The
 * pay-off model lives in the Store rather than in the view model, so anything sharing that Store
 * sees the same entry.
 */
package com.calnono.one.cards.ui.feature.operative.payoff

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.usecase.operative.payoff.SetUpCardPayOffUseCase
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class CardPayOffStartViewModel(
    private val setUpCardPayOffUseCase: SetUpCardPayOffUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store
        get() = sharedDataInterface

    //region ScaConfig
    private val scaConfigState = MutableStateFlow<ScaConfigurationModel?>(null)
    /**
     * Stays null until the setup use case reports a success, and each later success replaces the
     * previous value.
     */
    val scaConfig = scaConfigState.asStateFlow()
    //endregion

    //region Effects
    private val effectChannel = Channel<UiEffect>()
    /**
     * The channel has the default rendezvous capacity, so send suspends until a collector takes
     * the effect. receiveAsFlow hands each effect to only one collector.
     */
    val effects = effectChannel.receiveAsFlow()

    sealed interface UiEffect {
        data class FailureEffect(val error: CardsOperativeErrorType) : UiEffect
        data class GlobalErrorEffect(val errorType: GlobalErrorType): UiEffect
        object RetryEffect : UiEffect
        object CloseEffect : UiEffect
        data class ServiceErrorEffect(val message: String): UiEffect
    }

    //endregion

    //region Wrapper
    private var wrapper: CardPayOffComposeModel? by WrapperDelegate()

    /**
     * Keys the Store entry by the model's canonical class name, falling back to the binary name,
     * so reads and writes always use the same key.
     */
    class WrapperDelegate : ReadWriteProperty<StoreHolder, CardPayOffComposeModel?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): CardPayOffComposeModel? = thisRef.store[CardPayOffComposeModel::class.java.canonicalName ?: CardPayOffComposeModel::class.java.name]

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: CardPayOffComposeModel?,
        ) {
            thisRef.store.put(CardPayOffComposeModel::class.java.canonicalName ?: CardPayOffComposeModel::class.java.name, value)
        }
    }
    //endregion

    fun setUp() = setUpCardPayOffUseCase.safePrepare()
        .onStart { wrapper = null }
        .onEach {
            if(it is Result2.Success) scaConfigState.value = it.data
            // Because send suspends, the setup flow pauses here until the UI collects the effect
            // built by mapError.
            if(it is Result2.Failure) effectChannel.send(mapError(it.error))
        }
        .launchIn(viewModelScope)
}
