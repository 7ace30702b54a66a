/*
 * Loads the access type through the use case's safePrepare flow and turns each value into a
 * one-shot event for the container fragment to collect. A load failure is mapped to a global error
 * type and sent as an error event. Events exist only as emissions on a shared flow, with no stored
 * state.
 */
package com.calnono.one.lorroren.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.common.navigation.LorroRenAccessType
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import injection.config.AppScope
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class LorroRenContainerViewModel @Inject constructor(
    private val getLorroRenAccessTypeUseCase: GetAccessTypeUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and it is
     * dropped when none are subscribed.
     */
    private val mutableEvents = MutableSharedFlow<LorroRenEvent>()
    val events = mutableEvents.asSharedFlow()

    fun loadAccessType() {
        // Each call starts a new collection in viewModelScope, so repeated calls run side by side.
        // Placing catch after onEach also maps failures thrown while emitting, and the flow stops
        // after the first error.
        getLorroRenAccessTypeUseCase.safePrepare()
            .onEach { accessType ->
                mutableEvents.emit(LorroRenEvent.OnAccessType(accessType as? LorroRenAccessType))
            }.catch { throwable ->
                mutableEvents.emit(LorroRenEvent.GlobalError(errorMapper.map(throwable)))
            }.launchIn(viewModelScope)
    }

    /**
     * Sealed, so the fragment's when covers both cases without an else branch.
     */
    sealed class LorroRenEvent {
        data class OnAccessType(val accessType: LorroRenAccessType?) : LorroRenEvent()
        data class GlobalError(val error: GlobalErrorType) : LorroRenEvent()
    }
}
