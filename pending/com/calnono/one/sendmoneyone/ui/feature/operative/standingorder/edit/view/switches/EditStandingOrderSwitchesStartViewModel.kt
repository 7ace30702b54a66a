/*
 * Prepares the switches edit of a standing order. setUp() collects the set-up use case and saves
 * the result, together with the transfer form config, in the shared Store, then tells the fragment
 * to load the operative. On failure it emits a global error instead. Events reach the fragment
 * through a shared flow, and the Store is exposed through StoreHolder.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.standingorder.edit.EditStandingOrderSwitchesSetUpModel
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.edit.SetUpEditSwitchesStandingOrderUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import standingorder2.StandingOrderEditEvent
import transferconfig.TransferFormConfig

/**
 * Registers this class in the ViewModel multibinding of AppScope.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
public class EditStandingOrderSwitchesStartViewModel(
  private val setUpEditSwitchesStandingOrderUseCase: SetUpEditSwitchesStandingOrderUseCase,
  private val sendMoneyConfig: TransferFormConfig,
  private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
  private val sharedDataInterface: Store,
  ) : ViewModel(), StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

  /**
   * Created with no replay and no buffer: emit waits for current collectors, and a value is
   * dropped when none are subscribed.
   */
  private val eventFlow = MutableSharedFlow<Event>()
  public val sharedEvents: SharedFlow<Event> = eventFlow.asSharedFlow()

  sealed interface Event {
    // setUp() emits only this default GENERIC_ERROR, whatever the failure was.
    data class GlobalError(val errorType: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : Event
    data object LoadOperative : Event
  }

  override val store: Store
    get() = sharedDataInterface

  /**
   * Wraps the set-up data and sendMoneyConfig in one StandingOrderEditEvent so a single store
   * entry carries both. The key falls back to the binary name when canonicalName is null.
   */
  private fun saveData(data: EditStandingOrderSwitchesSetUpModel) {
    val event: StandingOrderEditEvent =
      StandingOrderEditEvent.StandingOrderEditEventSwitches(
        EditStandingOrderSwitchesSetUp(
          setUpData = data,
          operativeConfig = sendMoneyConfig
        )
      )
    // Keyed by the base event type, not by the concrete subtype
    store.put(
      StandingOrderEditEvent::class.java.canonicalName ?: StandingOrderEditEvent::class.java.name,
      event,
    )
  }

  public fun setUp() {
    // Each call launches a new collection in viewModelScope, so calling setUp() twice runs the use
    // case twice and can emit two events. Collection ends when the view model is cleared.
    setUpEditSwitchesStandingOrderUseCase.safePrepare()
      .onEach { result ->
        when (result) {
          is Result2.Success -> {
            // The data is saved before LoadOperative is emitted, so it is already in the store
            // when the fragment navigates.
            saveData(result.data)
            eventFlow.emit(Event.LoadOperative)
          }
          is Result2.Failure -> {
            eventFlow.emit(Event.GlobalError())
          }
        }
      }.launchIn(viewModelScope)
  }
}
