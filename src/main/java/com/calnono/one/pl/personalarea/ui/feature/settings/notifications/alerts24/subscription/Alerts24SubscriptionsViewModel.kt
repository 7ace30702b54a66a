/*
 * View model for an alert subscription list. selectSubscriptionType records the product type and
 * currency, then loads that type's subscriptions through the use case. The loaded list is kept
 * apart as a baseline. Each toggle or amount edit rebuilds the list in state and sets isChanged by
 * comparing it with that baseline. Errors leave the state and go out as one-off effects on a
 * channel.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription

import alerts24.model.Alerts24SubscriptionModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionsNonProductType
import com.calnono.one.pl.personalarea.domain.notification.usecase.GetAlerts24SubscriptionsUseCase
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.Alerts24SubscriptionsType
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.core.result.Result2 as Result

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class Alerts24SubscriptionsViewModel @Inject constructor(
    private val getAlerts24SubscriptionsUseCase: GetAlerts24SubscriptionsUseCase,
    private val safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
) : ViewModel(),
    PolandSafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Single source of screen state. Every change goes through update with copy, so collectors of
     * state always receive whole snapshots.
     */
    private val stateFlow = MutableStateFlow(Alerts24SubscriptionsState())
    val state: StateFlow<Alerts24SubscriptionsState>
        get() = stateFlow

    /**
     * Created with no capacity, so each send suspends until the screen collects it.
     */
    private val effectChannel = Channel<Alerts24SubscriptionsEffect>()
    val effects = effectChannel.receiveAsFlow()

    /**
     * The list as last loaded. It is compared by equality against the edited list to decide
     * isChanged, and only a successful load replaces it.
     */
    private var subscriptions: List<Alerts24SubscriptionModel> = emptyList()

    private fun getSubscriptions(accountId: String?, systemId: Long?) {
        // Reads the type from state, so selectSubscriptionType must store the new type before
        // calling here. Product types pass the account and system ids. The other types pass only a
        // non-product kind and ignore both ids.
        val input = when (stateFlow.value.subscriptionsType) {
            Alerts24SubscriptionsType.ACCOUNT_AND_CARDS,
            Alerts24SubscriptionsType.SAVINGS_ACCOUNT,
            Alerts24SubscriptionsType.CREDIT_CARD,
            -> GetAlerts24SubscriptionsUseCase.Input(accountId, systemId)

            Alerts24SubscriptionsType.ONLINE_BANKING_AND_APP -> GetAlerts24SubscriptionsUseCase.Input(nonProductType = Alerts24SubscriptionsNonProductType.ONLINE_BANKING)
            Alerts24SubscriptionsType.FX_EXCHANGE -> GetAlerts24SubscriptionsUseCase.Input(nonProductType = Alerts24SubscriptionsNonProductType.FX)
        }

        // Every call launches a separate collection in viewModelScope. onStart shows the skeleton
        // again for each reload.
        getAlerts24SubscriptionsUseCase.safePrepare(input).onStart {
            stateFlow.update { it.copy(showSkeleton = true) }
        }
            .onEach {
                // A success replaces both the baseline and the shown list with the same data, so
                // isChanged goes back to false. hasOtherChannel is true if any item has SMS or
                // email on.
                if (it is Result.Success) {
                    subscriptions = it.data
                    stateFlow.update { state ->
                        state.copy(
                            showSkeleton = false,
                            subscriptions = it.data,
                            hasOtherChannel = it.data.any { it.smsChannel || it.emailChannel },
                            isChanged = false,
                        )
                    }
                }
                // On failure the skeleton is hidden, the last list stays shown, and the error is
                // sent as an effect rather than stored in state.
                if (it is Result.Failure) {
                    stateFlow.update { state ->
                        state.copy(showSkeleton = false)
                    }
                    effectChannel.send(Alerts24SubscriptionsEffect.ShowGenericError)
                }
            }.launchIn(viewModelScope)
    }

    fun selectSubscriptionType(
        subscriptionsType: Alerts24SubscriptionsType,
        selectedProductContractCode: String?,
        selectedProductIdentity: Long?,
        selectedProductCurrency: String?,
    ) {
        stateFlow.update {
            it.copy(
                subscriptionsType = subscriptionsType,
                currencyCode = selectedProductCurrency,
            )
        }
        // Both ids may be null. They only matter for the product types.
        getSubscriptions(selectedProductContractCode, selectedProductIdentity)
    }

    /**
     * Flips pushChannel on every item whose type matches. An unknown type leaves the list equal to
     * before. Example: with the baseline item 3 off, the first toggle turns it on and isChanged
     * becomes true. A second toggle makes the list equal to the baseline again, so isChanged goes
     * back to false.
     */
    fun toggleSubscription(subscriptionType: Int) {
        val newSubscriptions = stateFlow.value.subscriptions.map {
            if (it.type == subscriptionType) {
                it.copy(pushChannel = !it.pushChannel)
            } else {
                it
            }
        }
        // Builds the new list from stateFlow.value before update runs, so the copy lambda does not
        // rebuild the list.
        stateFlow.update {
            it.copy(subscriptions = newSubscriptions, isChanged = this.subscriptions != newSubscriptions)
        }
    }

    /**
     * Sets parameterValue on matching items, where a null amount clears it. Re-entering the loaded
     * value makes isChanged false again.
     */
    fun updateAmount(uniqueType: Int, amount: String?) {
        val newSubscriptions = stateFlow.value.subscriptions.map {
            if (it.type == uniqueType) {
                it.copy(parameterValue = amount)
            } else {
                it
            }
        }
        stateFlow.update {
            it.copy(subscriptions = newSubscriptions, isChanged = this.subscriptions != newSubscriptions)
        }
    }
}
