/*
 * Draws a header row on a horizontal two-color gradient, with a title and, only when one is given,
 * a subtitle stacked in a column. Each text is tagged with a header tag field followed by a
 * content description. That description is the message argument or, when the message is null, the
 * generic tag message. The title's bottom padding depends on whether a subtitle follows it.
 */
package com.calnono.one.garvovan.ui.feature.component

import accessibility.plainToAnnotatedString
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.bills.tags.GarvoVanGeneric
import app.bills.tags.GarvoVanMerchantHeader as MerchantHeader
import app.theme2.AppColorPalette
import kotlin.collections.listOf
import app.hyperlink.OneTextStyle

@Composable
fun MerchantHeaderComponent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    message: String? = null
) {
    val contentDescription = message ?: GarvoVanGeneric().message
    Row(
        modifier = modifier
            .background(
                Brush.horizontalGradient(
                    listOf(
                        AppColorPalette.color25,
                        AppColorPalette.color34,
                    )
                )
            )
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
        ) {
            // The tag is the header's title field directly followed by the content description,
            // with no separator between them.
            Text(
                text = title.plainToAnnotatedString(),
                modifier = Modifier
                    .subtitlePadding(subtitle)
                    .tag("${MerchantHeader().title}$contentDescription", null),
                style = OneTextStyle.titleStyle(true)
            )

            // A null or empty subtitle hides the second text, and subtitlePadding uses the same
            // test so the title padding stays matched.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle.plainToAnnotatedString(),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                        .tag("${MerchantHeader().subtitle}$contentDescription", null),
                    style = OneTextStyle.subtitleStyle(true)
                )
            }
        }
    }
}

/**
 * Without a subtitle the title keeps 16 dp below it. With one, it keeps 8 dp, and the subtitle's
 * own 8 dp top padding brings the gap between the two texts to 16 dp.
 */
private fun Modifier.subtitlePadding(subtitle: CharSequence?): Modifier =
    if (subtitle.isNullOrEmpty()) {
        padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
    } else {
        padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
    }
