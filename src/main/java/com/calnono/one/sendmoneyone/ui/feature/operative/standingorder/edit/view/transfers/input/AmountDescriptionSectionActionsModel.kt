/*
 * Adapts three view-model callbacks to StandingOrderInputCallbacks. Each override returns the
 * stored lambda unchanged.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.StandingOrderInputCallbacks

data class AmountDescriptionSectionActionsModel(
    private val onAmountChanged: (AmountModel) -> Unit,
    private val onDescriptionChanged: (String) -> Unit,
    private val onDescriptionHelp: (Int) -> Unit,
) : StandingOrderInputCallbacks {
    override val onAmountChange get() = onAmountChanged
    override val onTextChange get() = onDescriptionChanged
    /**
     * The Int handler is the description help callback.
     */
    override val onIntegerChange get() = onDescriptionHelp
}
