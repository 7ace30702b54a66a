/*
 * Converts the easy-pay options with the fragment's divide-payment mapper and hands the result to
 * setSplitCost. The conversion isn't remembered, so it runs on every recomposition.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import androidx.compose.runtime.Composable
import com.calnono.one.cards.ui.feature.transactiondetail.compose.setSplitCost
import com.calnono.one.domain.model.easypay.EasyPayOptionsModel

class SplitCostContent(
    private val fragment: OldTelbeRexFragment,
    private val list: List<EasyPayOptionsModel>
) {
    @Composable
    fun RenderSplitCost() {
        setSplitCost(fragment.mapDividePaymentItems(list))
    }
}
