/*
 * Holds a single composable lambda, with a LazyItemScope receiver, for use as a lazy-list item. It
 * shows the other-accounts section title as a full-width colored bar. As a property of an object,
 * the lambda is created once and reused each time the item is composed.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import resources.ResourceIds
import app.theme2.AppColorPalette
import com.calnono.one.ui.compose.text.stringloader.StringLoader

internal object ProductsDisplayOptionsComposableSingletons {
    val composableLambda: @Composable LazyItemScope.() -> Unit = {
        /* Display options - Other accounts separate title */
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The background and fillMaxWidth come before the padding, so the colored bar spans
            // the full width while the text is inset 16dp on each side. There is no vertical
            // padding. The explicit color argument takes precedence over any color in the style.
            Text(
                text = StringLoader.getString(ResourceIds.otherAccountsTitle),
                modifier = Modifier
                    .background(color = AppColorPalette.color06)
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    ),
                color = AppColorPalette.color02,
                style = OneTextStyle.textStyle(true)
            )
        }
    }
}
