/*
 * Draws a fixed-height rounded account card from plain values. A title row carries an optional
 * focus hook, and the label row below it shows either a formatted balance or a percentage. A
 * dashed rule follows, and a footer row with a second amount appears only when footer text is
 * given. Screen readers get merged rows, a heading and a combined footer description.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.ui.extension.adjustedSp
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import drawables.Drawables
import formatting.toFormattedAmount
import app.theme2.AppColorPalette
import strings.Strings
import textutils.adjustedStyle
import accessibility.toAnnotatedString
import app.hyperlink.OneTextStyle
import java.math.BigDecimal

/**
 * The card is always 160dp tall, and its contents are not scrolled or resized. Long text is cut
 * with an ellipsis rather than growing the card.
 */
@Composable
fun AccountsView(title: String,
                 balance: BigDecimal?,
                 percent: BigDecimal?,
                 currency: String,
                 footerInfo: String?,
                 footerOptionalBalance: BigDecimal?,
                 enabledBraraVioRequester: FocusRequester?) {

    // A balance takes priority over the percent, and a missing percent falls back to zero. For
    // example, a null balance with a percent of 12.5 shows "12.5%", and a null balance with a null
    // percent shows "0%".
    val amountToShow = if (balance == null) {
        "${percent ?: BigDecimal.ZERO}%"
    } else {
        // If the formatter yields null for a present balance, the same percent text is used
        // instead. A non-null balance can therefore still show a percentage.
        AmountModel(balance, CurrencyModel.of(currency, "")).toFormattedAmount(typeScale = TypeScale.TWO_THIRDS_SCALED)
            ?: "${percent ?: BigDecimal.ZERO}%"
    }

    // The modifier order sets the layout. Padding comes before background and clip, so the painted
    // rounded card is inset 16dp on the start, top and end inside the 160dp height. Putting
    // background first would paint the margin too.
    Column(
        modifier = Modifier
            .height(160.dp)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .background(AppColorPalette.color06, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // General Info
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the icon to the row's end, opposite the title.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The weight lets the title fill only the width the icon leaves, so a long title
                // is cut to one line. The icon is never squeezed. The focus requester sits on the
                // same focusable node, so a caller holding it can move focus to this heading.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .applyFocusRequester(enabledBraraVioRequester)
                        .semantics { heading() }
                        .focusable(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FlameConfigState.getConfig().typography().body(false)
                )

                // A null content description leaves the icon out of accessibility, since the title
                // already names the card.
                Image(
                    painter = painterResource(Drawables.titleIcon),
                    modifier = Modifier
                        .height(20.dp)
                        .padding(end = 16.dp),
                    contentDescription = null
                )
            }
            // Merging descendants makes the label and amount one accessibility item, read
            // together. Bottom alignment keeps the two differently styled texts on a common bottom
            // edge.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 6.dp)
                    .semantics(mergeDescendants = true) {}
                    .height(24.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = StringLoader.getString(Strings.braraVioLabel),
                    fontSize = 14.sp.adjustedSp(),
                    color = FlameConfigState.getConfig().colors().textColor(),
                    style = TextStyle(lineHeight = 24.sp).adjustedStyle(false)
                )

                // The weight takes the space left after the label, and end alignment puts the
                // amount against the right padding.
                Text(
                    text = amountToShow.toAnnotatedString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = 16.dp),
                    textAlign = TextAlign.End,
                    style = OneTextStyle.textStyle(false)
                )
            }
        }

        // Dashed divider
        val dividerColor = AppColorPalette.color29
        // The canvas is 1dp tall and fills the card's inner width, giving the line its full span.
        Canvas(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .height(1.dp)
        ) {
            // The stroke width equals the canvas height, so the dash is as thick as the 1dp area.
            // The intervals are 10 pixels drawn and 5 pixels skipped.
            drawLine(
                color = dividerColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = size.height,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
            )
        }

        // Footer Info
        footerInfo?.let { info ->
            val amountToShowBottom =
                AmountModel(footerOptionalBalance ?: BigDecimal.ZERO, CurrencyModel.of(currency, ""))
                    .toFormattedAmount(typeScale = TypeScale.TWO_THIRDS_SCALED)
            // The whole footer, including this label, is built only when footer text is non-null.
            // A missing footer balance is formatted as zero in the card's currency rather than
            // hidden.
            val footerInfoLabel = StringLoader.getString(Strings.footerInfoLabel).toAnnotatedString()
            // As with the upper row, merging makes the footer text and its amount one spoken item.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.Bottom
            ) {
                // The description puts the localized label before the footer text, so screen
                // readers hear context that is not shown on screen. The weight and one-line
                // ellipsis keep the amount visible beside long text.
                Text(
                    text = info,
                    fontSize = 14.sp.adjustedSp(),
                    color = FlameConfigState.getConfig().colors().textColor(),
                    style = TextStyle(lineHeight = 24.sp).adjustedStyle(false),
                    modifier = Modifier
                        .weight(1f)
                        .semantics { contentDescription = "$footerInfoLabel $info" },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Having no weight, the amount keeps its natural width and sits after the weighted
                // footer text.
                Text(
                    text = amountToShowBottom.toAnnotatedString(),
                    style = OneTextStyle.secondaryTextStyle().adjustedStyle(false),
                )
            }
        }
    }
}

/**
 * Applies a FocusRequester to the modifier if it is provided.
 *
 * @param enabledBraraVioRequester An optional FocusRequester to be applied to the modifier.
 * @return The modified [Modifier] with the FocusRequester applied, or the original if not provided.
 */
private fun Modifier.applyFocusRequester(enabledBraraVioRequester: FocusRequester?): Modifier {
    // The focusRequester call returns a modifier, so the elvis fallback applies only when no
    // requester was passed.
    return enabledBraraVioRequester?.let {
        this.focusRequester(enabledBraraVioRequester)
    } ?: this
}
