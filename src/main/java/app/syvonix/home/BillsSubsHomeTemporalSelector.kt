/*
 * Renders the period selector chip for the bills and subscriptions home list. The extension adds
 * it as one lazy item, and the composable maps the current NordaRelType to a label. It shows the
 * label in a full-width padded column and forwards taps to the optional callback.
 */
package app.syvonix.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import com.calnono.flame.components.view.button.Chip
import com.calnono.flame.components.view.button.ChipState
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.resources2.DrawableIds
import app.ui.wrapper.FlameImage

/**
 * Adds one lazy item. The caller decides the position in the list.
 */
fun LazyListScope.billsSubsHomeTemporalSelectorItem(
    nordaRel: NordaRelType,
    onAction: (() -> Unit)?
) {
    item {
        BillsSubsHomeTemporalSelector(
            nordaRel = nordaRel,
            onAction = onAction
        )
    }
}

@Composable
fun BillsSubsHomeTemporalSelector(
    nordaRel: NordaRelType,
    onAction: (() -> Unit)?
) {
    // NordaRelType has only LAST_30_DAYS and CURRENT_MONTH, so every other value gets the
    // current-month label.
    val text = if (nordaRel == NordaRelType.LAST_30_DAYS) StringLoader.getString(
        ResourceIds.last30DaysSelectorText
    ) else StringLoader.getString(ResourceIds.currentMonthSelectorText)
    // The full-width column gives the row its vertical spacing, while the chip keeps only its
    // content size.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // The chip is always drawn as active. When onAction is null, a tap does nothing.
        Chip(
            icon = FlameImage.Resource(DrawableIds.temporalSelectorIcon),
            text = text,
            modifier = Modifier.wrapContentSize(),
            state = ChipState.ACTIVE,
            onClick = { onAction?.invoke() }
        )
    }
}
