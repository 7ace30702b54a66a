/*
 * Renders a title above a scrollable list of selectable text cards, one per label. Each tap
 * reports only the row's index through onItemClick. The card whose index equals selectedIndex is
 * drawn as selected. No selection state is kept here: the caller owns selectedIndex and must pass
 * a new value for the tick to move. SelectionContent lays out the title, a 4dp gap and the
 * LazyColumn, and builds each row with Item.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.res2.ColorIds
import app.theme2.FontFamilies
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable.SelectableTickCard

@Composable
private fun Item(
    index: Int,
    label: String,
    onItemClick: (Int) -> Unit,
    selected: Boolean,
) {
    SelectableTickCard(
        isSelected = selected,
        onClick = { onItemClick(index) },
    ) { textColor ->
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 22.dp)
        ) {
            // The label takes the text color the card passes in, not a fixed color resource.
            Text(
                text = label,
                color = textColor,
                // Fixed text size that does not follow the system font scale
                fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.mediumFontFamily
            )
        }
    }
}

@Composable
private fun SelectionContent(
    titleRes: Int,
    onItemClick: (Int) -> Unit,
    items: List<String>,
    selectedIndex: Int?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(start = 18.dp, top = 16.dp, end = 18.dp),
            color = colorResource(ColorIds.titleText),
            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.boldFontFamily
        )
        Spacer(modifier = Modifier.height(4.dp))
        LazyColumn(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 128.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            itemsIndexed(items) { index, label ->
                Item(
                    index = index,
                    label = label,
                    onItemClick = onItemClick,
                    selected = index == selectedIndex
                )
            }
        }
    }
}
