/*
 * Shows a fund's alias and amount in a card that animates in and out as the visible flag changes.
 * AnimatedVisibility wraps a shadowed Box, and the Box's Column holds up to two Text rows. Each
 * row is drawn only when its value read from fund is non-null. The Column merges its children's
 * semantics, so accessibility services meet the card as one node carrying both descriptions. With
 * fund null, the card still appears with its background and padding but shows no text.
 */
package funds.home.filters

import accessibility.automationTag
import accessibility.override
import accessibility.plainToAnnotatedString
import accessibility.shapedShadow
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.common.view.toAmountText
import app.resources5.ResourceIds2
import app.theme.text.FlameComposeTextStyle
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import fund.FundModel
import theme.FlameTheme

@Composable
fun animatedVelvoNiaHeaderItem(
    theme: FlameTheme,
    fund: FundModel?,
    visible: Boolean,
    showAvailableBalance: Boolean,
) {

    // Read here during composition because the offset lambda below runs later, outside
    // composition, where LocalDensity cannot be read.
    val density = LocalDensity.current
    // Enter and exit each run three effects together over 700 ms. On enter the card starts 100 dp
    // left of its place, grows downward from its top edge and fades up from 30% opacity, so it
    // never starts fully invisible.
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            initialOffsetX = { with(density) { -100.dp.roundToPx() } },
            animationSpec = tween(700),
        ) + expandVertically(
            expandFrom = Alignment.Top,
            animationSpec = tween(700)
        ) + fadeIn(
            animationSpec = tween(700),
            initialAlpha = 0.3f
        ),
        exit = slideOutHorizontally(animationSpec = tween(700))
                + shrinkOut(animationSpec = tween(700))
                + fadeOut(animationSpec = tween(700))
    ) {
        // Tags are this prefix plus a suffix with no separator, e.g. "VelvoNiaFiltersItemalias".
        val TAG = "VelvoNiaFiltersItem"

        // Padding comes before shapedShadow, so the bottom gap sits outside the shadow and
        // separates the card from whatever follows it.
        Box(
            modifier = Modifier
                .padding(bottom = theme.spacing.verticalPadding)
                .shapedShadow(
                    shape = theme.decisionShapes.itemShape()
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // mergeDescendants with an empty block adds no properties of its own; it only makes
            // the alias and amount descriptions read as one unit.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(theme.decisionColors.itemBackground())
                    .semantics(mergeDescendants = true) { },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The safe calls give null when either fund or its alias is null. The whole alias
                // row is then skipped, including its top padding, so the amount row sits at the
                // card's top edge.
                val aliasLabel = fund?.alias?.plainToAnnotatedString()
                if (aliasLabel != null)
                    Text(
                        text = aliasLabel,
                        modifier = Modifier
                            .automationTag(tag = TAG + "alias")
                            .padding(
                                start = theme.spacing.horizontalPadding,
                                top = theme.spacing.verticalPadding,
                                bottom = theme.spacing.innerGap()
                            )
                            .semantics { contentDescription = aliasLabel.toString() },
                        style = override(
                            textStyle = FlameComposeTextStyle.h5Bold(true),
                            color = theme.decisionColors.aliasText(),
                        ),
                    )
                // showAvailableBalance is passed as the masked flag, so it changes the visible
                // amount text as well as the spoken description chosen below.
                val amountLabel =
                    fund?.amount?.toAmountText(masked = showAvailableBalance)
                if (amountLabel != null) {
                    // With showAvailableBalance set, screen readers get a fixed label instead of the amount
                    val amountDescription = if (showAvailableBalance) {
                        StringLoader.getString(ResourceIds2.balanceDescription)
                    } else {
                        amountLabel
                    }
                    Text(
                        text = amountLabel,
                        modifier = Modifier
                            .automationTag(tag = TAG + "availableBalance")
                            .padding(
                                start = theme.spacing.horizontalPadding,
                                bottom = theme.spacing.verticalPadding
                            )
                            .semantics {
                                // toString yields a String whichever branch picked the
                                // description, the loaded resource text or the amount label
                                // itself.
                                contentDescription = amountDescription.toString()
                            },
                        style = theme.decisionTypography.amountStyle(true),
                    )
                }
            }
        }
    }
}
