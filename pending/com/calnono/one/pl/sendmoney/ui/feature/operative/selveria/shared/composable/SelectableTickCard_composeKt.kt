/*
 * Draws a full-width clickable card whose look switches on isSelected. Selected cards use the
 * selected text colour, an overlay-tinted background, no border, zero elevation and a tick icon;
 * unselected cards get a 1dp border and the resource elevation. The content lambda receives the
 * chosen text colour so callers can match it. Every SelectableTickCard reads and writes the same
 * TimestampHolder.lastClickTime, so a click on one card also blocks the others.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.wrapper.ClickableCard
import app.util.android.TimestampHolder
import app.activity.result.DimenIds
import app.res2.DrawableIds
import app.theme2.AppColorPalette

@Composable
fun SelectableTickCard(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    onClick: () -> Unit,
    content: @Composable (Color) -> Unit
) {
    val textColor = if(isSelected) AppColorPalette.selectedTextColor else AppColorPalette.textColor
    val backgroundColor = if(isSelected){
        // compositeOver blends the overlay onto the card colour, so a translucent overlay tints
        // the card instead of letting whatever is behind it show through.
        AppColorPalette.selectedOverlayColor.compositeOver(AppColorPalette.cardBackgroundColor)
    } else AppColorPalette.cardBackgroundColor
    // A selected card is drawn flat, with no border here and zero elevation below.
    val cardBorderStroke = if(isSelected){
        null
    } else BorderStroke(1.dp, AppColorPalette.cardBorderColor)
    val cardElevation = if(isSelected){
        0.dp
    } else dimensionResource(DimenIds.cardElevation)

    ConstraintLayout(
        modifier = modifier
    ) {
        val (cardRef, tickRef) = createRefs()
        ClickableCard(
            onClick = {
                // Ignores clicks that come within 450 ms of the last accepted one
                if (SystemClock.elapsedRealtime() - TimestampHolder.lastClickTime > 450L) {
                    // The time is stored before onClick runs, so the blocking window starts when
                    // the click is accepted.
                    TimestampHolder.lastClickTime = SystemClock.elapsedRealtime()
                    onClick()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(cardRef) {
                    // The 8dp top and 16dp side margins leave room for the tick, which sticks out
                    // 8dp beyond the card's edges.
                    top.linkTo(parent.top, margin = 8.dp)
                    start.linkTo(anchor = parent.start, margin = 16.dp)
                    end.linkTo(anchor = parent.end, margin = 16.dp)
                },
            shape = RoundedCornerShape(5.dp),
            backgroundColor = backgroundColor,
            elevation = cardElevation,
            border = cardBorderStroke
        ) {
            // The content gets the same text colour the card chose, so its text follows the
            // selection state.
            content(textColor)
        }
        if (isSelected) {
            // The tick is centred on the card's top end corner
            Image(
                painter = painterResource(DrawableIds.tickIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp, 16.dp)
                    .constrainAs(tickRef) {
                        // Tying both top and bottom to one edge centres the 16dp image on that
                        // edge, so half of it lies outside the card.
                        top.linkTo(cardRef.top)
                        bottom.linkTo(cardRef.top)
                        start.linkTo(cardRef.end)
                        end.linkTo(cardRef.end)
                    }
            )
        }

    }
}
