/*
 * Turns the access-type use case result into navigation events for the container fragment.
 * getAccessType runs the use case through the delegated safePrepare and launches it in
 * viewModelScope, so the work runs until it completes or the view model is cleared. Each value
 * becomes an OnAccessType event on a shared flow.
 */
package com.calnono.one.sendmoneyone.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.navigation.SendMoneyAccessType
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(scope = Singleton::class, boundType = ViewModel::class)
class SendMoneyOneContainerViewModel @Inject constructor(
    private val getSendMoneyAccessTypeUseCase: GetAccessTypeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Has no replay or buffer, so an event emitted with no subscriber is dropped, and emit
     * suspends until active subscribers take it.
     */
    private val accessTypeEvents = MutableSharedFlow<Event>()
    val events = accessTypeEvents.asSharedFlow()

    /**
     * Each call starts a separate job, so repeated calls can emit duplicate events.
     */
    fun getAccessType() =
        getSendMoneyAccessTypeUseCase.safePrepare()
            .onEach {
                // A value that is not a SendMoneyAccessType, including null, falls back to
                // TO_SEND_MONEY_HOME.
                val accessType =
                    (it as? SendMoneyAccessType) ?: SendMoneyAccessType.TO_SEND_MONEY_HOME
                accessTypeEvents.emit(Event.OnAccessType(accessType))
            }.launchIn(viewModelScope)

    sealed class Event {
        data class OnAccessType(val accessType: SendMoneyAccessType) : Event()
    }
}
