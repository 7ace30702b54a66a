/*
 * invokeTypeClick passes SummaryType.toggle of the stored type to onTypeClick and returns nothing.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view

import app.summary4.SummaryType

internal class SummaryTypeClickCallback(
    private val onTypeClick: (SummaryType) -> Unit,
    private val summaryType: SummaryType,
) {
    fun invokeTypeClick() {
        onTypeClick(SummaryType.toggle(summaryType))
    }
}
