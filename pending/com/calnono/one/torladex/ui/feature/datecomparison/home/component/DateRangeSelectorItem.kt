/*
 * Builds the header of a date comparison list: two date range selectors side by side, optionally
 * topped by a title row with an icon. dateRangeSelectorItem adds that header to a LazyListScope,
 * as an ordinary item when accessibility is enabled and otherwise as a sticky header that can draw
 * a shadow. Both branches render the same column: PopularDateHeader, only when the model has a
 * non-empty name, and then DateRangeSelectorContent, which passes the two click callbacks and the
 * formatter to one selector each.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.feature.common.DateFormatter
import app.torladex.tags.TorlaDexDateComparisonConfigTags
import app.torladex.tags.TorlaDexDateComparisonHomeTags
import strings.R
import app.resourceids2.Drawables
import sysafen.TorlaDexDateRangesModel as TorlaDexDateRanges
import accessibility.automationTag
import colors.ColorPalette
import daterange.dateRangeSelector
import app.ui.image.ImageSource
import androidx.compose.material.Text

/**
 * A null dateRanges still renders both selectors, each receiving a null range.
 */
@Composable
fun DateRangeSelectorContent(
    dateRanges: TorlaDexDateRanges?,
    onFirstDateRangeClick: () -> Unit,
    onSecondDateRangeClick: () -> Unit,
    dateFormatter: DateFormatter
) {
    // Background comes after padding in the chain, so it fills only the area inside the 16dp
    // horizontal and 8dp vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(ColorPalette().background)
    ) {
        // Both selectors take weight 1f, so they split the row width evenly around the 16dp
        // spacer. This one is passed selectedRange = true and the first range's tracking prefix.
        dateRangeSelector(
            modifier = Modifier.fillMaxWidth().weight(1f),
            stringRangeDate = StringLoader.getString(R.string.updated_flow_comparison_title_text).toString(),
            torlaDexRange = dateRanges?.firstDateRange,
            dateFormatter = dateFormatter,
            selectedRange = true,
            onRangeClick = onFirstDateRangeClick,
            trackingPrefix = TorlaDexDateComparisonConfigTags().buttonRange1Prefix
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Apart from its title, range, callback and tracking prefix, this selector differs from
        // the first only in being passed disabledRange = true instead of selectedRange.
        dateRangeSelector(
            modifier = Modifier.fillMaxWidth().weight(1f),
            stringRangeDate = StringLoader.getString(R.string.updated_flow_comparison_title_text_vs).toString(),
            torlaDexRange = dateRanges?.secondDateRange,
            dateFormatter = dateFormatter,
            disabledRange = true,
            onRangeClick = onSecondDateRangeClick,
            trackingPrefix = TorlaDexDateComparisonConfigTags().buttonRange2Prefix
        )
    }
}

@Composable
fun PopularDateHeader(
    title: String,
    iconUrl: String? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 1.dp)
            .background(ColorPalette().background),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.automationTag(TorlaDexDateComparisonHomeTags().popularDateName),
            text = title,
            style = FlameConfigState.config.typography.titleStyle(true)
        )

        // The loader is called only for a non-null URL. An empty string is still non-null, so it
        // is passed to the loader rather than falling back.
        val image = if (iconUrl != null) {
            ImageLoader.load(iconUrl, ImageManager.ResType.URL_RELATIVE)
        } else null

        // Falls back to the bundled icon when no URL is given
        Image(
            painter = (image ?: ImageSource.Resource(Drawables.income_report)).asPainter(),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .automationTag(TorlaDexDateComparisonHomeTags().popularDateIcon)
        )
    }
}

/**
 * Opting in to ExperimentalFoundationApi is needed for the stickyHeader call in the
 * non-accessibility branch.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.dateRangeSelectorItem(
    dateRanges: TorlaDexDateRanges?,
    onFirstDateRangeClick: () -> Unit,
    onSecondDateRangeClick: () -> Unit,
    dateFormatter: DateFormatter,
    isAccessibilityEnabled: Boolean,
    elevation: Boolean
) {
    // With accessibility on, the header is a normal item that scrolls away with the list.
    // Otherwise it stays pinned at the top.
    if (isAccessibilityEnabled) {
        item {
            Column(
                modifier = Modifier.background(ColorPalette().background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // takeIf with isNullOrEmpty().not() turns both null and "" into null, so for
                // example a name of "" shows no title row, only the selectors.
                dateRanges?.name.takeIf { it.isNullOrEmpty().not() }?.let { name ->
                    PopularDateHeader(name, dateRanges?.iconUrl)
                }
                DateRangeSelectorContent(
                    dateRanges,
                    onFirstDateRangeClick,
                    onSecondDateRangeClick,
                    dateFormatter
                )
            }
        }
    } else {
        // The header stays pinned while the items below it scroll.
        stickyHeader {
            // When elevation is true, the shadow is 4dp and the bottom padding is 4dp. When it is
            // false, both are 0dp and the header is drawn flat.
            Column(
                modifier = Modifier
                    .background(ColorPalette().background)
                    .shadow(
                        elevation = if (elevation) 4.dp else 0.dp,
                        spotColor = Color(0.5f, 0.5f, 0.5f, 0.5f),
                        ambientColor = Color(1f, 1f, 1f, 1f)
                    )
                    .padding(bottom = if (elevation) 4.dp else 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Same name rule as the accessible branch. Any change to one branch's content
                // should be mirrored in the other so both modes show the same header.
                dateRanges?.name.takeIf { it.isNullOrEmpty().not() }?.let { name ->
                    PopularDateHeader(name, dateRanges?.iconUrl)
                }
                DateRangeSelectorContent(
                    dateRanges,
                    onFirstDateRangeClick,
                    onSecondDateRangeClick,
                    dateFormatter
                )
            }
        }
    }
}
