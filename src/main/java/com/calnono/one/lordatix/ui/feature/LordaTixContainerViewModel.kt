/*
 * Runs the access-type use case and passes each result to the container fragment as a one-shot
 * event. The fragment calls fetchAccessType and collects events, and the channel behind events
 * delivers each element to a single collector. The Store passed in is exposed through StoreHolder,
 * and the safe-flow methods come from the delegated SafeFlowUseCaseDelegate.
 */
package com.calnono.one.lordatix.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.lordatix.common.navigation.LordaTixAccessType
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class LordaTixContainerViewModel(
    private val getLordaTixAccessTypeUseCase: GetAccessTypeUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store
        get() = sharedDataInterface

    /**
     * The default capacity is rendezvous, so send suspends inside viewModelScope until a collector
     * receives. Events therefore wait while the view is not collecting.
     */
    private val eventChannel = Channel<Event>()

    val events: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Each call starts another collection in viewModelScope. Results that are not
     * LordaTixAccessType are sent as null.
     */
    fun fetchAccessType() {
        getLordaTixAccessTypeUseCase.safePrepare()
            .onEach { eventChannel.send(Event.OnAccessType(it as? LordaTixAccessType)) }
            .launchIn(viewModelScope)
    }

    sealed class Event {
        data class OnAccessType(val accessType: LordaTixAccessType?) : Event()
    }
}
