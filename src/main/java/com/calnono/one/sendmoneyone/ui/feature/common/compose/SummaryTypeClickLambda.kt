/*
 * On invoke, hands onSelected the result of SummaryType.toggle applied to the type captured at
 * construction.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import app.summary4.SummaryType

private class SummaryTypeClickLambda(
    private val onSelected: (SummaryType) -> Unit,
    private val summaryType: SummaryType
) : Function0<Unit> {
    override fun invoke() {
        onSelected.invoke(SummaryType.toggle(summaryType))
    }
}
