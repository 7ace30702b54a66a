/*
 * Loads the card data for the activation flow and exposes it as state. getCardData collects the
 * confirm-card-data use case, mapping each success to Data and each failure to Error, while
 * scenarioModel is a plain mutable holder that the shown code never reads or writes. The class
 * also implements SafeFlowUseCaseDelegate by forwarding every member of that interface to the
 * injected delegate.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card2.CardData
import com.calnono.one.cards.domain.usecase.operative.activate.GetConfirmCardDataUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.core.result.Result2 as Result

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class SharedActivateCardViewModel(
    private val getConfirmCardDataUseCase: GetConfirmCardDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class ViewState {
        object Initial : ViewState()
        data class Data(val data: CardData) : ViewState()
        object Error : ViewState()
    }

    var scenarioModel: ScaScenarioModel? = null

    private val mutableState: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState.Initial)

    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * State stays Initial until the first result; each later result overwrites the one before, and
     * a failure keeps none of its error details. Each call launches a new collection in
     * viewModelScope.
     */
    fun getCardData(): Job =
        getConfirmCardDataUseCase.safePrepare()
            .onEach { result ->
                when (result) {
                    is Result.Success -> mutableState.value = ViewState.Data(result.data)
                    is Result.Failure -> mutableState.value = ViewState.Error
                }
            }
            .launchIn(viewModelScope)
}
