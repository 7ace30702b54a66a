/*
 * Holds two composable lambdas stored as values, so callers can pass them wherever a RowScope or
 * LazyItemScope content block is expected. One draws a bold, localized title. The other draws a
 * thin, inset divider for lazy list items.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype

import androidx.compose.foundation.layout.RowScope as a0_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import designsystem.AppColors
import designsystem.AppFonts
import localization.StringIds

internal object AmountAndRecipientAction {
    val titleText: @Composable a0_2.() -> Unit = {
        Text(
            text = stringResource(StringIds.transferTypeTitle),
            color = AppColors.getColor06(),
            fontSize = LocalDensity.current.run { 14.dp.toSp() },
            fontWeight = FontWeight.a(),
            fontFamily = AppFonts.getBoldFontFamily()
        )
    }

    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier =
                Modifier.height(1.dp).padding(
                    vertical = 0.dp,
                    horizontal = 16.dp
                ),
            color = AppColors.getColor21(),
            startIndent = 0.dp
        )
    }
}
