/*
 * Renders the products part of the global history filters: a header with a clear link and a
 * dropdown whose text summarises how many products are selected. The summary is derived from the
 * products list on every composition, so the caller owns the selection and redraws by passing a
 * new list. Dropdown taps are throttled with the same TimestampHolder timestamp the period filter
 * dropdown uses. A tap on either dropdown within 450 ms of an accepted tap on the other is
 * ignored.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import android.os.SystemClock
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.globalhistory.GlobalHistoryFilterProduct
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.resources5.ResourceIds2
import app.util.android.TimestampHolder

@Composable
fun GlobalHistoryProductsFiltersView(
    localizedStrings: LocalizedStrings?,
    products: List<GlobalHistoryFilterProduct>,
    hasAllSelected: Boolean,
    onDropdownClick: () -> Unit,
    onClearClicked: () -> Unit,
) {
    Column(
        modifier = Modifier,
    ) {
        // With 3 of 5 selected, the count is 3 and the plural text is used. With 5 of 5 the
        // all-products label is shown, and an empty list gets it too, since 0 equals its size.
        val selectedCount = products.count { it.selected }
        val productModifier: CharSequence? =
            if (selectedCount == products.size) {
                StringLoader.getString(ResourceIds2.allProductsLabel)
            } else {
                // The count both chooses the plural form through getQuantityStringType and is
                // substituted as the number inside the text.
                localizedStrings?.formatQuantityString(
                    ResourceIds.selectedProductsPlural,
                    localizedStrings.getQuantityStringType(selectedCount),
                    StringReplacement.forValue()
                        .withNumber(selectedCount),
                )

            }
        // The clear link is hidden for an empty list, when every product is selected, or when
        // hasAllSelected is set, even if the list says otherwise.
        GlobalHistoryFiltersHeaderView(
            text = StringLoader.getString(ResourceIds2.productsFilterTitle).toString(),
            enabled = products.isEmpty() || products.all { it.selected } || hasAllSelected,
            onClearClick = onClearClicked,
        )

        // The dropdown shows only the summary text, with no helper line.
        FlameDropdown(
            data = DropdownDataBuilder()
                .setTextValue(
                    TextFieldValue(productModifier.toString()),
                ).build(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = FlameConfigState.config.spacing.verticalPadding),
            accessibility = DropdownAccessibilityBuilder().setFontScaling(true).build(),
            interaction = FlameDropdownInteractionBuilder().apply { setOnClickAction {
                // Ignore repeated taps within 450 ms
                if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450) {
                    // The new time is stored before onDropdownClick is called, so a second tap
                    // that arrives while the callback runs is measured against this tap.
                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                    onDropdownClick()
                }
            } }.build(),
        )
    }
}
