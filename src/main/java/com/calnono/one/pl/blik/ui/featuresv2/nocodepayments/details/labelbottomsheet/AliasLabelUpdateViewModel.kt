/*
 * Edits the label of one stored alias in a bottom sheet and reports the outcome as one-shot
 * events. On save, the first press runs the form validator over the state and turns on live
 * validation, and any label error stops the save. If the label differs from the alias's current
 * one, an update request is built from the alias and run as a flow in viewModelScope. Each result
 * becomes a success or failure event on a channel that the UI collects through eventFlow. An
 * unchanged label only asks the sheet to close, and with no alias set nothing is sent.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.UpdateOcAliasLabelUseCase
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBaseViewModel
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelValidationError
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.blik.ocalias.OcAliasLabelRequestModel
import app.validation.Validatable

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class AliasLabelUpdateViewModel(
    private val updateUseCase: UpdateOcAliasLabelUseCase,
    private val formValidator: LabelFormValidator,
    private val safeFlowDelegate: PolandSafeFlowUseCaseDelegate,
) : UpdateLabelBaseViewModel(), PolandSafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Must be set through alias before save; while it is null, onSaveClicked neither sends a
     * request nor closes the sheet.
     */
    private var currentAlias: OcAliasesActiveModel? = null

    /**
     * A rendezvous channel, so send suspends until a collector of eventFlow takes the event, and
     * each event reaches one collector only.
     */
    private val eventChannel = Channel<UpdateEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    override val stateReducer: LabelFormValidator
        get() = formValidator

    var alias: OcAliasesActiveModel?
        get() = currentAlias
        set(value) {
            currentAlias = value
        }

    val labelValidation: Validatable<String, UpdateLabelValidationError>
        get() = state.value.label

    override fun onSaveClicked() {
        // The flag becomes true here, so this validation pass runs only on the first save press.
        if (!state.value.isLiveValidationEnabled) {
            mutableState.update {
                stateReducer.reduce(state.value).copy(isLiveValidationEnabled = true)
            }
        }

        // Reads the label after the update above, so the error reflects the validation just run.
        if (labelValidation.error != null) return

        // Example: stored label "Home" and typed "Home" closes the sheet without a request, while
        // typed "Work" starts an update.
        if (currentAlias?.aliasLabel != labelValidation.value) {
            currentAlias?.let { alias ->
                val newAliasName = labelValidation.value
                updateAliasName(alias, newAliasName)
            }
        } else {
            // send suspends, so it needs a coroutine; tying it to viewModelScope cancels it once
            // the view model is cleared.
            viewModelScope.launch {
                eventChannel.send(UpdateEvent.CloseBottomSheet)
            }
        }
    }

    private fun updateAliasName(alias: OcAliasesActiveModel, newAliasName: String) {
        // Every identifying field comes from the stored alias, and only the label takes the new
        // value.
        updateUseCase.safePrepare(
            OcAliasLabelRequestModel(
                aliasLabel = newAliasName,
                aliasValueType = alias.aliasValueType,
                alias = alias.alias,
                acquirerId = alias.acquirerId,
                merchantId = alias.merchantId,
            ),
        )
            .onStart { mutableState.update { it.copy(isLoading = true) } }
            .onEach { result ->
                result.onSuccess {
                    // Only one of onSuccess and onFailure runs for a given result, so each
                    // emission yields exactly one event.
                    eventChannel.send(UpdateEvent.AliasUpdateSuccess)
                }
                result.onFailure {
                    eventChannel.send(UpdateEvent.AliasUpdateFailure)
                }
            }
            .catch { mutableState.update { it.copy(isLoading = false) } }
            .launchIn(viewModelScope)
    }
}
