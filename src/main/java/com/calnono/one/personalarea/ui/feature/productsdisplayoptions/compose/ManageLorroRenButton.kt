/*
 * Draws a promotional card that acts as one button: a white, rounded, bordered panel with a title
 * and subtitle, and an image laid over its bottom-right corner. An outer padded Box takes the
 * clicks. Its two children are placed by BottomEnd alignment, and the image is declared second, so
 * it draws on top of the panel. Taps call the required callback directly.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.activity.result.IdIds
import app.resources5.ResourceIds2
import app.theme2.fontFamilyForResource
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * Unlike AddLorroRenButton, the callback here is non-nullable, so every tap reaches the caller.
 * The outer Box sizes itself to its largest child, so the image's height can decide the Box's
 * height.
 */
@Composable
fun ManageLorroRenButton(onManageLorroRenClick: () -> Unit) {
    // The transparent background is applied before the padding, so it covers the padded area. The
    // clickable comes after the padding, so the 16dp sides and 24dp bottom are not tappable.
    // Tapping the panel or the image is.
    Box(
        modifier = Modifier
            /* Display options - Manage other accounts container */
            .tag("pgBtnCards")
            .background(color = Color.Transparent)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            )
            .semantics {
                // This node has the button role but no mergeDescendants flag, unlike
                // AddLorroRenButton.
                role = androidx.compose.ui.semantics.Role.Button
            }
            .clickable {
                // The callback is invoked inline with no guard. Any work or navigation it starts
                // runs on each click, including rapid repeated ones.
                onManageLorroRenClick()
            },
        contentAlignment = Alignment.BottomEnd
    ) {
        // This Box fills the width and wraps its height, so the panel spans the row. The outer
        // BottomEnd alignment pins it to the bottom. If the image is taller, it sticks up above
        // the panel. For example, with a 60dp panel and a 90dp image, the Box is 90dp tall and the
        // image rises 30dp above the panel's top edge.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            // The background and border use the same 6dp rounded shape. The border is applied
            // after the fill, so it draws over the fill's edge. Both texts reserve 100dp of end
            // padding so they wrap before reaching the image in the bottom-right corner. The title
            // has top padding only and the subtitle bottom padding only, which keeps them tight
            // together inside 8dp of vertical margin.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .background(color = Color.White, shape = RoundedCornerShape(6.dp))
                    .border(1.dp, color = colorResource(ColorIds.cardBorder), RoundedCornerShape(6.dp))
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                /* Display options - Manage other accounts title */
                Text(
                    text = StringLoader.getString(ResourceIds2.manageLorroRenTitle),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 100.dp,
                            bottom = 0.dp
                        )
                        .tag("galveNia_title_lorroRen"),
                    style = TextStyle(
                        color = colorResource(ColorIds.cardText),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamilyForResource(IdIds.titleFont),
                    )
                )
                /* Display options - Manage other accounts subtitle */
                Text(
                    text = StringLoader.getString(ResourceIds2.manageLorroRenText),
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 100.dp,
                            bottom = 8.dp
                        )
                        .tag("galveNia_text_lorroRen"),
                    style = TextStyle(
                        color = colorResource(ColorIds.cardText),
                        fontSize = 14.sp,
                        fontFamily = fontFamilyForResource(IdIds.bodyFont),
                    )
                )
            }
        }

        /* Display options - Manage other accounts image */
        Image(
            painter = painterResource(DrawableIds.imgMobileManageBanks),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
                .tag("ic_one_img_mobile_manage_banks"),
            alignment = Alignment.BottomEnd
        )
    }
}
