/*
 * Holds a sample charge card item and empty Compose containers for a charge card layout. Each
 * container is a FlowColumn or FlowRow with no content. Tagged containers go through tagContainer
 * and take their spacing from the theme in FlameConfigState.config.spacing. The ATM limit, spent
 * amount and commerce limit containers are drawn fully transparent.
 */
package cards.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.cards.domain.model.CardState
import modifiers.grouped
import com.dorrebex.android.toolkit.view.withTag

/**
 * Fixed item in the PENDING_ACTIVE state with selection, status tag, CVV/PAN and PAN icon enabled,
 * and no expiry date, image or popup message.
 */
val sampleItem = ChargeCardCarouselItem(
    id = "",
    alias = "One Charge Card",
    pan = "9773",
    expirationDate = null,
    imageUrl = null,
    cardState = CardState.PENDING_ACTIVE,
    isSelected = true,
    isEnabledStatusTag = true,
    isEnabledCvvPan = true,
    isScrolling = false,
    isPanIconDisplayed = true,
    popupMessageID = null
)

@Composable
fun ATMLimitDayContainer(modifier: Modifier = Modifier) {
    // The tag and full width come before the padding, so the padding is an inset inside the
    // full-width box, and alpha(0f) then hides the drawing.
    FlowColumn(
        modifier = modifier
            .tagContainer("atmLimitDayGroup")
            .padding(FlameConfigState.config.spacing.containerPadding)
            .alpha(0f)
    ) {}
}

@Composable
fun ChargeAmountContainer(modifier: Modifier = Modifier) {
    // Children sit at the end horizontally with theme item spacing between them vertically.
    FlowColumn(
        modifier = modifier
            .tagContainer("spentMonthGroup")
            .alpha(0f),
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.itemSpacing),
        horizontalArrangement = Arrangement.End
    ) {}
}

@Composable
fun ChargeCardCoreContent(modifier: Modifier = Modifier) {
    FlowRow(modifier = modifier) {}
}

@Composable
fun LimitCommercesDayContainer(modifier: Modifier = Modifier) {
    FlowColumn(
        modifier = modifier
            .tagContainer("limitCommercesDayGroup")
            .padding(top = FlameConfigState.config.spacing.topSpacing)
            .alpha(0f)
    ) {}
}

// Tags the container and makes it take the full width with its content's height.
fun Modifier.tagContainer(tag: String): Modifier =
    withTag(tag)
        .grouped()
        .wrapContentHeight()
        .fillMaxWidth()
