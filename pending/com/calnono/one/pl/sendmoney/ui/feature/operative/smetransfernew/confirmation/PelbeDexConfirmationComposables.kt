/*
 * Builds the summary row for the confirmation screen. The composable lambda takes the caller's
 * Modifier and fills a SummaryDataBuilder with a label and a text, each loaded from its own
 * resource key. It then passes the result, with an accessibility object built with no settings, to
 * FlameSummaryItem.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.SummaryDataBuilder
import app.resources5.ResourceIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader

object PelbeDexConfirmationComposables {
	val confirmationComposable: @Composable (Modifier) -> Unit = { modifier ->
		val builder = AccessibilityBuilder()
		val accessibility = builder.build()
		val builder2 = SummaryDataBuilder()
		val key = ResourceIds.zus_preview_title
		val label = StringLoader.getString(key)
		builder2.setLabel(label)
		val key2 = ResourceIds.zus_rtp_authorization_data_title
		val text = StringLoader.getString(key2)
		builder2.setText(text)
		val summaryData = builder2.build()
		FlameSummaryItem(summaryData, modifier, accessibility)
	}
}
