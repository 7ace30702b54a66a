/*
 * Shows caller content in a bordered, rounded card with a small arrow icon at the right edge, and
 * passes a click on only if enough time has passed since the last accepted one. The last-click
 * time is kept in TimestampHolder, not in this composable, so every caller that uses that field
 * shares one window.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.util.android.TimestampHolder
import app.ui.wrapper.ClickableCard
import designsystem.R
import icons.R as IconsR
import app.theme2.AppColorPalette

@Composable
fun ArrowCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    ClickableCard(
        onClick = {
            // Ignores clicks that follow the previous accepted one within 450 ms.
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - TimestampHolder.previousClickTime > 450) {
                // Only accepted clicks update the time, so rapid taps do not keep pushing the
                // window forward.
                TimestampHolder.previousClickTime = SystemClock.elapsedRealtime()
                onClick()
            }
        },
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        backgroundColor = AppColorPalette.color40,
        border = BorderStroke(1.dp, AppColorPalette.color06),
        elevation = dimensionResource(id = R.dimen.cardView_radius_20),
        content = {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (contentRef, arrowRef) = createRefs()
                Box(
                    modifier = Modifier.constrainAs(contentRef) {
                        // With the end linked to the arrow, the content takes all the width
                        // between the card's start and the arrow and never runs under it.
                        width = Dimension.fillToConstraints
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(arrowRef.start)
                    }
                ) {
                    content()
                }
                Image(
                    painter = painterResource(id = IconsR.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .constrainAs(arrowRef) {
                            // Linking top and bottom to the parent centres the arrow vertically,
                            // whatever the content's height.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end, margin = 16.dp)
                        }
                )
            }
        }
    )
}
