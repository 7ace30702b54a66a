/*
 * Provides a combine-style transform that pairs the detail output with the filter model and leaves
 * both values unchanged.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.usecase.transactiondetail.GetTelbeRexUseCase

private fun TelbeRexViewModel.pairDetailWithFilter(): suspend (GetTelbeRexUseCase.DetailOutput, BraveTecModel) -> Pair<GetTelbeRexUseCase.DetailOutput, BraveTecModel> = { output, filter ->
    Pair(output, filter)
}
