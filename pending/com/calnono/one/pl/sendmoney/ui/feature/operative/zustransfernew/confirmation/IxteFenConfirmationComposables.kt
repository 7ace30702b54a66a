/*
 * Exposes one summary row for the confirmation screen, with a label and text taken from fixed
 * string resources and default accessibility settings.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources5.ResourceIds2
import app.figures.AccessibilityBuilder
import app.figures.SummaryDataBuilder
import app.figures.FlameSummaryItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader

object IxteFenConfirmationComposables {
    /**
     * The lambda is created once per object, so getComposable returns the same instance on every
     * call; its strings are resolved each time it composes.
     */
    private val composable = @Composable { modifier: Modifier ->

        val accessibility = AccessibilityBuilder().build()
        // The label and text are set in this order and then frozen by build, so the summary item
        // always receives both values.
        val item = SummaryDataBuilder()
            .setLabel(StringLoader.getString(ResourceIds2.zusConfirmationSummaryLabel))
            .setText(StringLoader.getString(ResourceIds2.zusConfirmationSummaryText))
            .build()

        FlameSummaryItem(
            item,
            modifier,
            accessibility
        )
    }

    fun getComposable(): @Composable (Modifier) -> Unit {
        return composable
    }
}
