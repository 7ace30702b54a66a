/*
 * Shows a full-width card with fixed title, description, button label and icon resources, and runs
 * an optional callback when it is tapped. The LazyListScope extension wraps the composable in a
 * single list item so a lazy list builder can add the card in one call.
 */
package torladex.home.component

import accessibility.accessibilityTag
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.ui.compose.card.VersatilButton
import com.calnono.one.ui.compose.card.VersatilCard
import com.calnono.one.ui.compose.card.VersatilResources
import com.calnono.one.ui.compose.card.VersatilType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resourceids2.Drawables
import resources.R
import app.torladex.tags.TorlaDexDateComparisonEntryPointTags

@Composable
fun TorlaDexHomeDateComparison(onClick: (() -> Unit)? = null) {
    // The padding is 16dp on each side and 24dp below with none on top, so this card sets the gap
    // to whatever follows it. When onClick is null, the trailing click lambda does nothing because
    // the safe call skips the invocation.
    VersatilCard(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp,
                ).accessibilityTag(TorlaDexDateComparisonEntryPointTags().CONTAINER),
        title = StringLoader.getString(R.string.financial_health_comparison_card_title),
        description = StringLoader.getString(R.string.financial_health_comparison_card_text),
        button =
            VersatilButton(
                text = StringLoader.getString(R.string.core_view_graphic).toString(),
            ),
        resources =
            VersatilResources(
                icon = Drawables.financial_health_summary_icon,
            ),
        type = VersatilType.ICON,
        tagSuffix = TorlaDexDateComparisonEntryPointTags().SUFFIX,
    ) { onClick?.invoke() }
}

/**
 * The callback is non-null here, so a card added through a list always responds to taps.
 */
fun LazyListScope.torlaDexHomeDateComparison(onClick: () -> Unit) {
    item {
        TorlaDexHomeDateComparison(onClick)
    }
}
