/*
 * Turns the access type use case into one-shot events. fetchAccessType runs the use case through
 * the safe flow delegate and sends each result into a channel, which the container fragment
 * collects as eventFlow.
 */
package com.calnono.one.personalarea.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.access.AccessType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PersonalAreaContainerViewModel(
    private val getPersonalAreaAccessTypeUseCase: GetAccessTypeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {


    /**
     * This is a rendezvous channel, so send suspends until a collector receives. receiveAsFlow
     * hands each event to only one collector.
     */
    private val eventChannel = Channel<AccessEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun fetchAccessType() {
        // Each call launches a new collection in viewModelScope, which is cancelled when the view
        // model is cleared.
        safePrepare(getPersonalAreaAccessTypeUseCase)
            .onEach {
                eventChannel.send(AccessEvent(it))
            }.launchIn(viewModelScope)
    }


    class AccessEvent(val accessType: AccessType?)
}
