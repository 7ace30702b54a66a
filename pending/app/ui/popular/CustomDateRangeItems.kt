/*
 * Builds the lazy-list content for picking two custom date ranges: a row of two equal-weight
 * selector cards, then a full-width button. Each card writes its measured pixel width into
 * remembered state through onGloballyPositioned, and both widths go to setCardHeight for both
 * cards, so the two cards get the same input. The nullable TorlaDexDateRanges is only read. It
 * sets the second card's clickAreEnable flag and the button's colours. Every click is passed on to
 * the caller's lambdas.
 */
package app.ui.popular

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.feature.common.DateFormatter
import app.torladex.datecomparison.setCardHeight
import app.torladex.daterange.dateRangeSelector
import app.torladex.tags.TorlaDexDateComparisonConfigTags
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import sysafen.TorlaDexDateRanges

internal fun LazyListScope.addPopularDatesItems() {
    item {
        Column {
        }
    }
}

/**
 * A null dateRanges behaves like two unset ranges: both cards get a null range, the second card's
 * flag is false, and the button uses PrimaryColors.
 */
internal fun LazyListScope.addCustomDateRangeSelectorItem(
    dateRanges: TorlaDexDateRanges?,
    onPickDateRange1Click: () -> Unit,
    onPickDateRange2Click: () -> Unit,
    onCalculateCustomDateRangesClick: () -> Unit,
    dateFormatter: DateFormatter
) {
    item {
        // Both widths start at 0 and are set only after layout. They are Compose state read during
        // composition, so setCardHeight first gets (0, 0) and is called again with the measured
        // widths once both cards are placed.
        var firstCardWidth by remember { mutableIntStateOf(0) }
        var secondCardWidth by remember { mutableIntStateOf(0) }
        val firstDateRange =
            dateRanges?.firstDateRange
        val secondDateRange =
            dateRanges?.secondDateRange
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // toString drops the annotated styling, so the card title is given plain text.
            val leftCardTitle =
                StringLoader.loadAnnotatedString(id = ResourceIds2.firstDateRangeTitle).toString()
            // weight(1f) on both cards splits the width left after the 16 dp spacer evenly. For
            // example, a 360 dp row gives each card (360 - 16) / 2 = 172 dp.
            dateRangeSelector(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .onGloballyPositioned { coordinates ->
                        firstCardWidth = coordinates.size.width
                    }
                    .then(
                        setCardHeight(
                            firstCardWidth,
                            secondCardWidth
                        )
                    ),
                title = leftCardTitle,
                dateRange = firstDateRange,
                dateFormatter = dateFormatter,
                onClick = onPickDateRange1Click,
                tagPrefix = TorlaDexDateComparisonConfigTags().buttonRange1Prefix
            )
            Spacer(modifier = Modifier.width(16.dp))
            val rightCardTitle =
                StringLoader.loadAnnotatedString(id = ResourceIds2.secondDateRangeTitle).toString()
            // setCardHeight gets the same arguments in the same order (first width, then second
            // width) as on the left card, so both cards are sized from identical values.
            dateRangeSelector(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .onGloballyPositioned { coordinates ->
                        secondCardWidth = coordinates.size.width
                    }
                    .then(
                        setCardHeight(
                            firstCardWidth,
                            secondCardWidth
                        )
                    ),
                title = rightCardTitle,
                dateRange = secondDateRange,
                dateFormatter = dateFormatter,
                clickAreEnable = firstDateRange != null,
                onClick = onPickDateRange2Click,
                tagPrefix = TorlaDexDateComparisonConfigTags().buttonRange2Prefix
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The annotated token is used as the button title, and its plain-text form serves as the
        // content description. Both therefore come from one resource.
        val token = StringLoader.loadAnnotatedString(id = ResourceIds2.acceptDatesButton)
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // onClick is passed whatever the ranges hold. Only the colours react to the selection
            // state.
            PelmeTor(
                Modifier,
                colors =
                    if (dateRanges?.firstDateRange != null &&
                        dateRanges.secondDateRange != null
                    ) {
                        // Both ranges set gives SecondaryColors. Any missing range, for example
                        // first set and second null, falls to PrimaryColors. The non-safe call on
                        // dateRanges compiles because the first check already proves it non-null.
                        ButtonColors2.SecondaryColors
                    } else {
                        ButtonColors2.PrimaryColors
                    },
                buttonSize = ButtonSize.Medium(fullWidth = true),
                title = token,
                shouldShowLoading = true,
                contentDescription = token.toString(),
                tagValue = TorlaDexDateComparisonConfigTags().acceptDatesButton,
                onClick = onCalculateCustomDateRangesClick
            )
        }
    }
}
