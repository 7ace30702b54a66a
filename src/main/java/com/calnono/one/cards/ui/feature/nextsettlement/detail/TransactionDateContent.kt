/*
 * Shows a single transaction date line in a lazy list item, using small, muted text on a color06
 * background.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette

/**
 * The date is displayed exactly as given, with no parsing or formatting here.
 */
class TransactionDateContent(private val date: String) {

    @Composable
    fun LazyItemScope.Content() {
        Text(
            text = date,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColorPalette.color06)
                .padding(start = 21.dp, top = 8.dp)
                .tag("nextSettlementTransactionDate"),
            color = AppColorPalette.color22,
            fontSize = LocalDensity.current.run { 12.dp.toSp() },
            maxLines = 1,
            style = OneTextStyle.smallTextStyle()
        )
    }
}
