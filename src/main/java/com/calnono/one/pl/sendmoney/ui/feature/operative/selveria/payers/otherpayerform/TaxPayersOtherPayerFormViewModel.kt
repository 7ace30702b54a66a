/*
 * Holds the state of the other payer form in a StateFlow and sends one-time navigation actions
 * through a channel. Text and type handlers update a field, clear its validation message and then
 * recompute whether the save button is enabled. When a field loses focus, or when continue is
 * clicked, validation messages are written into the state. The continue step emits a save action
 * only when both messages are still null after that validation.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform

import injection.config.AppScope
import app.sendmoney.selveria.DefaultIdTypeOption
import app.sendmoney.selveria.IdTypeOption
import app.sendmoney.selveria.OtherPayerFormViewState
import app.sendmoney.selveria.SelveRiaAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ValidatorChain
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TaxPayersOtherPayerFormViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(OtherPayerFormViewState.empty())
    val state: StateFlow<OtherPayerFormViewState> = mutableState

    /**
     * A default Channel has no buffer, so each send suspends until a collector of eventFlow
     * receives it, and each action goes to only one collector.
     */
    private val eventChannel = Channel<SelveRiaAction>()
    val eventFlow: Flow<SelveRiaAction> = eventChannel.receiveAsFlow()

    /**
     * Example: name "Jan", id "" and a type chosen give false, because the id is blank; the name
     * and id must both be non-blank and a type must be set.
     */
    private fun updateValidity() {
        mutableState.update { currentState ->
            val isPayerNameValid = currentState.payerName.isNotBlank()
            val isNumberLengthValid = currentState.idNumber.isNotBlank()
            val isTypeValid = currentState.selectedFormIdType != null
            val validity = isPayerNameValid && isNumberLengthValid && isTypeValid
            currentState.copy(saveButtonEnabled = validity)
        }
    }

    private fun sendEvent(event: SelveRiaAction) {
        // The send runs in a coroutine so that callers do not suspend; it is cancelled if the view
        // model is cleared.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * The check runs only when the selected type is a ValidatorChain; a null result from validate
     * leaves the existing message unchanged.
     */
    private fun updateMaxLength() {
        val idNumber = state.value.idNumber
        val selectedIdType = state.value.selectedFormIdType as? ValidatorChain
        val validationMaxLength = selectedIdType?.validate(idNumber)
        validationMaxLength?.let {
            mutableState.update { currentState ->
                currentState.copy(idNumberValidationMessage = validationMaxLength.toInt())
            }
        }
    }

    private fun formatNumber() {
        mutableState.update { currentState ->
            currentState.copy(payerNameValidationMessage = DefaultIdTypeOption.validate(currentState.payerName))
        }
    }

    /**
     * Validation runs when the field loses focus, not on each keystroke.
     */
    fun onNumberFocusChange(hasFocus: Boolean) {
        if (!hasFocus) {
            updateMaxLength()
        }
    }

    fun onNumberChanged(number: String) {
        // Each edit clears the old message, so an error does not stay after the text changes; it
        // comes back only at the next blur or continue.
        mutableState.update { currentState ->
            currentState.copy(idNumber = number, idNumberValidationMessage = null)
        }
        updateValidity()
    }

    fun onSearchClicked() {
        sendEvent(SelveRiaAction.GoToIdTypesSelection(idType = state.value.selectedFormIdType?.idType))
    }

    fun onValueFocusChange(hasFocus: Boolean) {
        if (!hasFocus) {
            formatNumber()
        }
    }

    fun onNameChanged(name: String) {
        mutableState.update { currentState ->
            currentState.copy(payerName = name, payerNameValidationMessage = null)
        }
        updateValidity()
    }

    /**
     * Both checks update mutableState synchronously, so state.value below already holds their
     * messages. The !! assumes a type has been selected.
     */
    fun onContinueClicked() {
        updateMaxLength()
        formatNumber()
        state.value.run {
            val isValidPayer = idNumberValidationMessage == null && payerNameValidationMessage == null
            if (isValidPayer) {
                val newPayer = TaxPayerModel(payerName, null, null, selectedFormIdType!!.idType, idNumber)
                sendEvent(SelveRiaAction.SaveAndNavigateToSelveRiaForm(newPayer))
            }
        }
    }

    fun onIdTypeSelected(idType: TaxPayerModel.IdType?) {
        // Picking a different type clears the typed number, because it may not fit the new type;
        // picking the same type again keeps it.
        val idNumber = if (state.value.selectedFormIdType?.idType != idType) {
            ""
        } else {
            state.value.idNumber
        }

        mutableState.update { currentState ->
            currentState.copy(
                selectedFormIdType = idType?.let { IdTypeOption.fromIdType(it) },
                idNumber = idNumber,
                idNumberValidationMessage = null
            )
        }
        updateValidity()
    }

    fun selectPayer(payers: List<TaxPayerModel>, selectedPayer: TaxPayerModel?) {
        selectedPayer?.let {
            // Prefills the form only when the selected payer is not null and is not equal to any
            // payer in the list.
            if (payers.none { it == selectedPayer }) {
                mutableState.update { currentState ->
                    currentState.copy(
                        selectedFormIdType = IdTypeOption.fromIdType(selectedPayer.idType),
                        idNumber = selectedPayer.idNumber,
                        payerName = selectedPayer.shortName
                    )
                }
                updateValidity()
            }
        }
    }
}
