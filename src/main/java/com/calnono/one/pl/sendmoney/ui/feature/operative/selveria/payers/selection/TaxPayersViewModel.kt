/*
 * Holds the tax payer list's selection state and turns payer clicks into one-off actions. A
 * clicked item is matched against the supplied payers. A payer that fails the tax-number check is
 * routed to ID entry. Any other payer is first redrawn as selected, then after a short pause it is
 * emitted as the selection. State goes out as a StateFlow and actions come from a channel read as
 * a flow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource.ID_TYPE_NUMBER
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource.TAX_NUMBER
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import selveria.payers.TaxPayerSelection
import selveria.payers.TaxPayersViewState
import minezo.TaxPayerItem
import minezo.TaxPayerItemMapper

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TaxPayersViewModel(private val payersItemMapper: TaxPayerItemMapper) : ViewModel() {

    private val mutableState = MutableStateFlow(TaxPayersViewState.EMPTY)
    val state = mutableState as StateFlow<TaxPayersViewState>

    /**
     * A default Channel has no buffer, so each send suspends inside its launched coroutine until a
     * collector takes the action, and receiveAsFlow gives each action to only one collector.
     */
    private val actionChannel = Channel<TaxPayerSelection>()
    val actions = actionChannel.receiveAsFlow() as Flow<TaxPayerSelection>

    /**
     * Passes when the tax number is null or blank, or equals the ID number. For example, tax "A"
     * with ID "A" passes, while tax "A" with ID "B" fails.
     */
    private fun validateTaxPayer(payer: TaxPayerModel) = payer.taxNumber == payer.idNumber ||
            payer.taxNumber.isNullOrBlank()

    fun onOtherPayerClick() {
        viewModelScope.launch {
            actionChannel.send(TaxPayerSelection.Back)
        }
    }

    fun onPayerItemClick(item: TaxPayerItem, payers: List<TaxPayerModel>) {
        viewModelScope.launch {
            // Both the ID number and the short name must match. If no payer matches, the click is
            // dropped with no state change and no action.
            val payer = payers.firstOrNull {
                item.idNumber == it.idNumber && item.shortName == it.shortName
            } ?: return@launch
            if (!validateTaxPayer(payer)) {
                actionChannel.send(TaxPayerSelection.PayerIdEntry(payer.idNumber))
            } else {
                updateSelection(payers, payer)

                // The new selection is published first, then there is a 250 ms pause before the
                // action is sent.
                delay(SELECTION_DELAY)

                // Without a tax number the payer is identified by ID type and number
                val payerIdSource =
                    if (payer.taxNumber.isNullOrBlank()) ID_TYPE_NUMBER else TAX_NUMBER

                actionChannel.send(TaxPayerSelection.SelectPayer(payer, payerIdSource))
            }
        }
    }

    /**
     * Replaces the whole state with freshly mapped items instead of changing the previous state.
     */
    fun updateSelection(payers: List<TaxPayerModel>, selectedPayer: TaxPayerModel) {
        mutableState.value = payersItemMapper.mapToItems(payers, selectedPayer).let(::TaxPayersViewState)
    }

    companion object {
        private const val SELECTION_DELAY = 250L
    }
}
