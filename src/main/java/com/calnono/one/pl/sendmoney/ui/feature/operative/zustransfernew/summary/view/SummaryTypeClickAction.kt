/*
 * A click action that passes SummaryType.toggle of the stored type to onTypeClick and always
 * returns true.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import app.summary4.SummaryType

internal class SummaryTypeClickAction(
    private val onTypeClick: (SummaryType) -> Unit,
    private val summaryType: SummaryType,
) : () -> Boolean {
    override fun invoke(): Boolean {
        onTypeClick(SummaryType.toggle(summaryType))
        return true
    }
}
