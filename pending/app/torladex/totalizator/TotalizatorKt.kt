/*
 * Draws a themed, clickable card with a title and icon row, a formatted amount, and an optional
 * subtitle amount taken from a TotalizatorComposeModel. Spacing, radius, elevation, colors and
 * text styles all come from the passed FlameTheme. Each tagged element gets its tag from
 * TorlaDexTotalizatorHomeTags with tagPrefix appended, so several cards on one screen keep
 * distinct tags. The Surface merges its children's semantics, so accessibility services read the
 * card as one node.
 */
package app.torladex.totalizator

import accessibility.elevate
import accessibility.tag
import accessibility.toAnnotatedString
import amount.toFormattedText
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.torladex.tags.TorlaDexTotalizatorHomeTags
import com.calnono.one.torladex.ui.feature.home.TotalizatorComposeModel
import com.calnono.one.presentation.extension.TypeScale
import app.amount.format.AmountFormatter
import resources.iconPainter
import shape.roundedShape
import theme.FlameTheme

/**
 * A tap invokes onClick when it is non-null and does nothing when it is null, but the card still
 * gets click handling either way.
 */
@Composable
internal fun Totalizator(
    theme: FlameTheme,
    model: TotalizatorComposeModel,
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    tagPrefix: String
) {
    val cardColor = Color.b.h()
    // This shape is handed to the Surface, so it sets both the outline the background is drawn in
    // and the clipping of the content.
    val shape = roundedShape(theme.getBorderRadius().getCardRadius())
    val totalizatorTag = TorlaDexTotalizatorHomeTags()

    // The caller's modifier comes first and the card's own modifiers follow it. The empty
    // semantics block with mergeDescendants = true is what folds the title, amount and subtitle
    // into a single accessibility node.
    Surface(
        modifier = modifier
            .elevate(level = theme.getElevation().getCardElevation())
            .tag(totalizatorTag.getCardView() + tagPrefix)
            .fillMaxWidth()
            .clickable { onClick?.invoke() }
            .semantics(mergeDescendants = true) {},
        shape = shape,
        color = cardColor
    ) {
        // Start, end and top share the card padding, while the bottom uses its own separate value.
        Column(
            modifier = Modifier
                .padding(
                    start = theme.getSpacing().getCardPadding(),
                    bottom = theme.getSpacing().getCardBottomPadding(),
                    end = theme.getSpacing().getCardPadding(),
                    top = theme.getSpacing().getCardPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the title all the width the icon leaves over, so the icon sits
                // at the row's end and a long title wraps rather than pushing the icon out.
                Text(
                    text = model.title,
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .tag(totalizatorTag.getTitle() + tagPrefix),
                    style = theme.getDecisionTypography().getTitleStyle()(true)
                )

                // A null contentDescription marks the icon as decorative, so it adds nothing to
                // the merged description.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .tag(totalizatorTag.getTitleIcon() + tagPrefix),
                    painter = iconPainter(model.icon),
                    contentDescription = null,
                )
            }

            // The visible text is built from getAmount() at three-quarters scale, while the spoken
            // description is built separately from model.amount. maxLines = 2 caps how far a long
            // amount can wrap.
            Text(
                text = model.getAmount().toFormattedText(scale = TypeScale.THREE_QUARTERS_SCALED).toAnnotatedString(),
                modifier = Modifier
                    .tag(totalizatorTag.getTotalAmount() + tagPrefix)
                    .semantics {
                        // Screen readers get the formatted amount instead of the styled text
                        contentDescription = AmountFormatter.formatAmount(model.amount)
                    },
                maxLines = 2,
                style = theme.getDecisionTypography().getAmountStyle()(true)
            )

            // The subtitle shows only when showSubtitle is true and subTitleAmount is non-null. If
            // either check fails, nothing takes its place.
            if (model.showSubtitle) {
                // Copying to a local val lets the null check smart-cast the value to a non-null
                // String for Text.
                val subtitleAmount = model.subTitleAmount
                if (subtitleAmount != null) {
                    Text(
                        text = subtitleAmount,
                        modifier = Modifier.tag(totalizatorTag.getSubtitleAmountLabel() + tagPrefix),
                        color = theme.getDecisionColors().getSubtitleColor(),
                        maxLines = 2,
                        style = theme.getDecisionTypography().getSubtitleStyle()(true)
                    )
                }
            }

        }
    }
}
