package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SelectedOriginAccountData
import transfer.state.ViewConfigurationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Combines the latest values of the sources into a
 * [TransferAmountAndRecipientViewState], using its constructor as the transform.
 */
private fun combineViewState(
    selectedOriginAccountData: Flow<SelectedOriginAccountData?>,
    recipientState: Flow<RecipientState?>,
    transferState: Flow<TransferState>,
    viewConfigurationState: Flow<ViewConfigurationState>,
    isEnabled: Flow<Boolean>
): Flow<TransferAmountAndRecipientViewState> = combine(
    selectedOriginAccountData,
    recipientState,
    transferState,
    viewConfigurationState,
    isEnabled,
    ::TransferAmountAndRecipientViewState
)
