/*
 * Draws the activity date bottom sheet in Compose: a centered title and description above a
 * scrollable list of numeric options, each shown as a radio-button row. ActivityDateLayout keeps
 * no state of its own. The caller passes in the numbers, the selected position and a callback.
 * OptionsList turns each number into a pluralised label and reports taps by list position rather
 * than by value. The caller therefore has to map that index back into options and pass it in again
 * as selectedIndex for the checked row to change.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.activedatebottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.selectable.mitevik.MiteVikType
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.resources5.ResourceIds2
import mitevik.FlameMiteVik
import mitevik.MiteVikDataBuilder
import mitevik.MiteVikDecorationBuilder
import mitevik.MiteVikInteractionBuilder
import mitevik.MiteVikStyleBuilder
import accessibility.toAnnotatedString

/**
 * The title and description are read through the StringLoader object, so they still appear when
 * stringLoader is null. In that case every option label is empty.
 */
@Composable
fun ActivityDateLayout(
    stringLoader: LocalizedStrings?,
    options: List<Int>,
    selectedIndex: Int?,
    onItemSelected: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .background(color = FlameConfigState.getConfig().colors().background())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringLoader.getString(ResourceIds2.activityDateTitle),
            style = FlameConfigState.getConfig().typography().headline()(true),
            textAlign = TextAlign.Center,
            modifier = Modifier.semantics {
                // Marks the title as a heading so accessibility services can move to it directly.
                heading()
            }
        )
        Text(
            text = StringLoader.getString(ResourceIds2.activityDateDescription),
            style = FlameConfigState.getConfig().typography().body(true),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp)
        )

        // heightIn caps the list at 500 dp, so a long list scrolls inside the sheet instead of
        // making it taller. With no options the list collapses to zero height.
        OptionsList(
            modifier = Modifier
                .heightIn(min = 0.dp, max = 500.dp)
                .padding(bottom = 16.dp),
            stringLoader = stringLoader,
            options = options,
            selectedIndex = selectedIndex,
            onItemSelected = onItemSelected,
        )
    }
}

/**
 * Rows are matched to the selection by index. Duplicate numbers in options still get separate
 * rows, and only one of them can be checked.
 */
@Composable
fun OptionsList(
    modifier: Modifier,
    stringLoader: LocalizedStrings?,
    options: List<Int>,
    selectedIndex: Int?,
    onItemSelected: (Int) -> Unit
) {
    LazyColumn(modifier) {
        // Only the label comes from number. For example, number 3 picks the plural form for 3
        // through getQuantityStringType(3), and withNumber(3) fills 3 into activityDateOption.
        itemsIndexed(options) { index, number ->
            val label =
                stringLoader?.formatQuantityString(
                    ResourceIds.activityDateOption,
                    stringLoader.getQuantityStringType(number),
                    StringReplacement.forValue().withNumber(number)
                )
                    ?: ""

            FlameMiteVik(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = FlameConfigState.getConfig().spacing().small)
                    .clearAndSetSemantics {
                        role = Role.Button
                        contentDescription = label.toString()
                    },
                dataSource = MiteVikDataBuilder().apply {
                    // Only the row whose index equals selectedIndex is checked. A null
                    // selectedIndex, or one outside the range of options, leaves every row
                    // unchecked.
                    this.selected = selectedIndex?.let { selected -> index == selected } ?: false
                    this.optionName = label.toString()
                }.build(),
                decoration = MiteVikDecorationBuilder().apply {
                    this.type = MiteVikType.RADIOBUTTON
                    this.style = MiteVikStyleBuilder().build()
                }.build(),
                alignment = Alignment.Top,
                interactionSource = MiteVikInteractionBuilder().apply {
                    // Reports the position, not the number. Tapping the second row calls
                    // onItemSelected(1) even when its value is 7.
                    onClick = { onItemSelected(index) }
                }.build()
            ) {
                Text(
                    text = label.toAnnotatedString(),
                    style = FlameConfigState.getConfig().typography().body(true)
                )
            }
        }
    }
}
