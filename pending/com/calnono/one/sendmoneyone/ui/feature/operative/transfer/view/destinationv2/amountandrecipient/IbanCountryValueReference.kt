package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Runs [TransferAmountAndRecipientViewModel.extractIbanCountryAndCurrency] for each
 * IBAN country value, ignoring its result.
 */
private fun TransferAmountAndRecipientViewModel.extractOnEachIbanCountryValue(
    ibanCountryValue: Flow<String>
): Flow<String> = ibanCountryValue.onEach(::extractIbanCountryAndCurrency)
