package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.state.PhoneModelState
import sendmoney.model.TransferPhoneCountryModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix.SendMoneyPrefixBottomSheetViewState as AmountAndRecipientAction

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class TransferPrefixBottomSheetViewModel(
    private val mobilePhoneManager: PhoneModelState,
) : ViewModel() {

    /**
     * The state starts from empty() and is filled with the phone models during init.
     */
    private val _state = MutableStateFlow(AmountAndRecipientAction.empty())
    val state: StateFlow<AmountAndRecipientAction> = _state.asStateFlow()

    init {
        initPrefix()
    }

    /**
     * The preselected entry is the current model's country code, or empty when there is no current
     * model.
     */
    private fun initPrefix() {
        _state.update {
            it.copy(
                prefixes = mobilePhoneManager.models,
                countrySelected = mobilePhoneManager.model?.countryCode.orEmpty(),
            )
        }
    }

    /**
     * This stores the country code, not the dial prefix, in countrySelected, to match the countryCode
     * comparison in the view.
     */
    fun selectPrefix(phoneCountryModel: TransferPhoneCountryModel) {
        _state.update {
            it.copy(countrySelected = phoneCountryModel.countryCode)
        }
    }
}
