/*
 * Shows language choices as tappable selector cards and picks the layout from the accessibility
 * state. When accessibility is on, LanguageGrid stacks horizontal cards in one column; otherwise
 * it places vertical cards in square cells of a fixed-column grid. Both layouts report the tapped
 * item's position in items through onItemClick. Each card wraps a flag and a label in
 * FlameMiteVik, which gets the selected state, option name, spoken selected and unselected texts,
 * and the click handler. The vertical card measures its own width and feeds it back as the label's
 * maximum width.
 */
package app.language.selector

import accessibility.automationTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.ThemeConfigHolder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import grid.StaticVerticalGrid
import resources.R
import mitevik.FlameMiteVik
import mitevik.MiteVikDataBuilder
import mitevik.MiteVikInteractionBuilder
import mitevik.SelectorDescriptionsBuilder
import app.common.view.isAccessibilityEnabledComposable

/**
 * Item order sets the index passed to onItemClick, and a null callback makes taps do nothing.
 * columns matters only in the non-accessibility grid branch.
 */
@Composable
fun LanguageGrid(
    items: List<LanguageSelectorItem>,
    onItemClick: ((Int) -> Unit)? = null,
    columns: Int = 3
) {
    // An empty list emits nothing, not even the padded container.
    if (items.isEmpty()) return
    if (isAccessibilityEnabledComposable()) {
        Column(
            modifier = Modifier.padding(ThemeConfigHolder.config.layout.layout24),
            verticalArrangement = Arrangement.spacedBy(ThemeConfigHolder.config.layout.layout24),
            horizontalAlignment = Alignment.Start,
        ) {
            // The index here is the item's position in items, so both branches report the same
            // number for the same item.
            items.forEachIndexed { index, item ->
                LanguageItemHorizontal(
                    item = item,
                    onClick = {
                        onItemClick?.invoke(index)
                    }
                )
            }
        }
    } else {
        // The content lambda gets the item index as it, which selects items[it] and is passed
        // unchanged to onItemClick.
        StaticVerticalGrid(
            itemCount = items.size,
            columns = columns,
            modifier = Modifier.padding(ThemeConfigHolder.config.layout.layout24),
            verticalArrangement = Arrangement.spacedBy(ThemeConfigHolder.config.layout.layout24),
            horizontalArrangement = Arrangement.spacedBy(ThemeConfigHolder.config.layout.layout8)
        ) {
            // aspectRatio of 1 makes each cell as tall as it is wide, and the card is centred
            // inside it.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(ratio = 1f),
                contentAlignment = Alignment.Center
            ) {
                LanguageItemVertical(
                    item = items[it],
                    onClick = {
                        onItemClick?.invoke(it)
                    }
                )
            }
        }
    }
}

@Composable
private fun LanguageItemHorizontal(item: LanguageSelectorItem, onClick: () -> Unit) {
    // The selected and unselected texts are loaded through StringLoader each time this composes,
    // and setContentDescription gives the card its spoken name.
    FlameMiteVik(
        data = MiteVikDataBuilder()
            .setSelected(item.selected)
            .setOptionName(item.text)
            .build(),
        descriptions = SelectorDescriptionsBuilder()
            .setContentDescription(item.text)
            .setUnselectedDescription(StringLoader.getString(R.string.sui_selection_control_unselected_text).text)
            .setSelectedDescription(StringLoader.getString(R.string.sui_selection_control_selected_text).text)
            .build(),
        interactions = MiteVikInteractionBuilder()
            .setOnClick {
                // This only forwards the tap; the position index is captured by the caller's
                // lambda.
                onClick.invoke()
            }.build(),
        testTag = item.testTag,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .automationTag(),
            horizontalArrangement = Arrangement.spacedBy(
                ThemeConfigHolder.config.layout.layout8,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag has no description of its own because the card already announces item.text.
            Image(painter = painterResource(item.flagDrawableId), contentDescription = null)
            Text(
                text = item.text,
                textAlign = TextAlign.Center,
                style = ThemeConfigHolder.config.typography.labelStyle(true)
            )
        }
    }
}

@Composable
private fun LanguageItemVertical(item: LanguageSelectorItem, onClick: () -> Unit) {
    // Holds the card's last measured width in pixels, starting at 0 until the first size callback.
    // Writing it triggers recomposition, so the label's maximum width follows the real card width.
    var width by remember {
        mutableIntStateOf(0)
    }
    // Apart from the size-tracking modifier, this builds the same FlameMiteVik data, descriptions
    // and click setup as the horizontal card.
    FlameMiteVik(
        modifier = Modifier.onSizeChanged {
            // Size is reported after layout, so the label's cap lags one pass behind any change in
            // the card's width.
            width = it.width
        },
        data = MiteVikDataBuilder()
            .setSelected(item.selected)
            .setOptionName(item.text)
            .build(),
        descriptions = SelectorDescriptionsBuilder()
            .setContentDescription(item.text)
            .setUnselectedDescription(StringLoader.getString(R.string.sui_selection_control_unselected_text).text)
            .setSelectedDescription(StringLoader.getString(R.string.sui_selection_control_selected_text).text)
            .build(),
        interactions = MiteVikInteractionBuilder()
            .setOnClick {
                onClick.invoke()
            }.build(),
        testTag = item.testTag,
    ) {
        // Modifier order matters here. wrapContentWidth with unbounded lets the column ignore
        // incoming width limits, IntrinsicSize.Min shrinks it to its narrowest content, and
        // widthIn then caps it. For example, 300 px at density 2.0 gives 150 dp minus layout24.
        Column(
            modifier = Modifier
                .padding(vertical = ThemeConfigHolder.config.layout.layout24)
                .fillMaxHeight()
                .wrapContentWidth(unbounded = true)
                .width(IntrinsicSize.Min)
                // Keeps the label within the measured selector width minus its padding
                .widthIn(
                    max = (width / LocalDensity.current.density).dp - ThemeConfigHolder.config.layout.layout24
                )
                .offset {
                    // Moves the column left by the spacing value converted to whole pixels,
                    // without changing its measured size.
                    IntOffset(-ThemeConfigHolder.config.layout.spacing.roundToPx(), 0)
                }
                .automationTag(),
            verticalArrangement = Arrangement.spacedBy(ThemeConfigHolder.config.layout.spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This is decorative like the horizontal card's flag, and the image sits above the
            // label with spacing between them.
            Image(painter = painterResource(item.flagDrawableId), contentDescription = null)
            Text(
                text = item.text,
                textAlign = TextAlign.Center,
                style = ThemeConfigHolder.config.typography.labelStyle(true)
            )
        }
    }
}
