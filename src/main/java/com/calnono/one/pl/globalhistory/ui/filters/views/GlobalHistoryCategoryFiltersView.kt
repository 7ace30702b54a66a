/*
 * Renders the category filter section of the global history filters: a header from
 * GlobalHistoryFiltersHeaderView sits above a FlameDropdown that shows the chosen category, or a
 * placeholder title when none is chosen. The dropdown does not list categories itself. A click is
 * debounced through the timestamp in TimestampHolder and then reported through onClickCategory,
 * and the header's clear action goes to onClearClicked. The caller owns the selection and passes
 * it in as selectedCategory.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import android.os.SystemClock
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import accessibility.plainToAnnotatedString
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownIconDataBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.one.pl.globalhistory.ui.filters.SelectedCategoryState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ui.wrapper.FlameImage
import resources.ResourceIds
import app.util.android.TimestampHolder

@Composable
fun renderCategoryFilters(
    selectedCategory: SelectedCategoryState?,
    onClickCategory: () -> Unit,
    onClearClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder is only for display: it has an empty key and no icon, and it is never
        // passed back to the caller.
        val category = selectedCategory ?: SelectedCategoryState(
            key = "",
            title = StringLoader.getString(ResourceIds.global_history_filter_category_placeholder)
                .toString(),
            icon = null
        )
        val title = category.title
        val icon = category.icon
        // The header is enabled only when no category is selected, which is exactly when the
        // placeholder is showing.
        GlobalHistoryFiltersHeaderView(
            text = StringLoader.getString(ResourceIds.global_history_categories_title).toString(),
            enabled = selectedCategory == null,
            onClearClick = onClearClicked
        )

        FlameDropdown(
            data = DropdownDataBuilder().apply {
                setTextValue(TextFieldValue(plainToAnnotatedString(title)))
                // The left symbol is built only when the category has an icon, so the placeholder,
                // whose icon is null, shows text alone.
                setSymbolLeft(
                    if (icon != null) {
                        // The icon is converted to an Int image resource. The same image is set
                        // for the enabled, disabled and read-only states, so the icon looks the
                        // same in every state of the dropdown.
                        val image = FlameImage.Resource(icon.toInt())
                        FlameDropdownIconDataBuilder().apply {
                            setImageEnabled(image)
                            setImageDisabled(image)
                            setImageReadOnly(image)
                        }.build()
                    } else {
                        null
                    }
                )
            }.build(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 0.dp,
                    vertical = FlameConfigState.config.spacing.small
                ),
            accessibility = DropdownAccessibilityBuilder()
                .apply { setFontScaling(true) }
                .build(),
            interaction = FlameDropdownInteractionBuilder()
                .apply {
                    setOnClickAction {
                        // Ignore clicks arriving within 450 ms of the last accepted one
                        val curTime = SystemClock.elapsedRealtime()
                        // Example: if the last accepted click was at 1000 ms, a click at 1400 ms
                        // gives 400, which is not above 450, so it is dropped. A click at 1451 ms
                        // gives 451 and is accepted. The timestamp is kept in TimestampHolder
                        // rather than in composition state, so it survives recomposition.
                        if (curTime - TimestampHolder.getTimestamp() > 450L) {
                            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                            onClickCategory()
                        }
                    }
                }.build()
        )
    }
}
