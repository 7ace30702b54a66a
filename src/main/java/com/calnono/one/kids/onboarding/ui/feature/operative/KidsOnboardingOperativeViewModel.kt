/*
 * Keeps the operative state as a read-only StateFlow that starts as Idle. When an
 * OperativeFinished event reaches the core event bus, the state becomes OperativeEnded carrying
 * that event's completed flag. It is contributed to the ViewModel multibinding in AppScope.
 */
package com.calnono.one.kids.onboarding.ui.feature.operative

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.presentation.event.CoreEventBus
import com.squareup.anvil.annotations.ContributesMultibinding
import app.events6.OperativeFinished
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import injection.config.AppScope
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class KidsOnboardingOperativeViewModel @Inject constructor(
    coreEventBus: CoreEventBus,
) : ViewModel() {
    private val mutableState = MutableStateFlow<OperativeState>(OperativeState.Idle)
    val state = mutableState.asStateFlow()

    init {
        // Collection is launched in viewModelScope, so it stops when the view model is cleared.
        coreEventBus
            .sharedEventFlow
            .filterIsInstance<OperativeFinished>()
            .onEach { mutableState.value = OperativeState.OperativeEnded(it.completed) }
            .launchIn(viewModelScope)
    }

    fun resetState() {
        // A later OperativeFinished event can move the state out of Idle again.
        mutableState.value = OperativeState.Idle
    }
}
