/*
 * Provides two Compose building blocks: a fixed-height block of centred text, and a wrapper that
 * stacks its children in a column or wraps them in a flow row depending on whether a screen reader
 * is on. A private set of tag strings and a public pound currency value are also defined here.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import app.common.view.isScreenReaderEnabled
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calnono.one.domain.model.common.CurrencyModel

/**
 * The five strings are passed by position, so their order must match the constructor's parameter
 * order.
 */
private val carouselTags = CardCarouselColors(
    "containerTag",
    "expandableCardTag",
    "cardTag",
    "contentDescription",
    "aliasContentDescription"
)

val poundCurrency: CurrencyModel = CurrencyModel.POUND

@Composable
fun CoreContentExample(
    modifier: Modifier = Modifier,
) {
    // Width fills the parent while height stays at 200dp, and both arrangements centre the single
    // Text inside that box.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "This is an example of core content"
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CustomFlowRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // With a screen reader on, items are stacked in one column instead of wrapping in a row.
    if (LocalContext.current.isScreenReaderEnabled) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }

    } else {
        // SpaceBetween pushes each row's first and last items to the edges and shares the free
        // space between the items.
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The same content lambda is used in both branches, so children must not rely on
            // row-only or column-only scope.
            content()
        }
    }
}
