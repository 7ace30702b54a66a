/*
 * Shows a help panel with a title and a body text in a vertically scrolling, full-width column on
 * a palette background. Both texts get accessibility tags built from tagSuffix, with their plain
 * text as contentDescription. Everything inside runs with flagLocal provided as true.
 */
package app.mybusiness.balance

import accessibility.tag
import androidx.compose.foundation.focusable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.hyperlink.OneTextStyle
import app.theme.text.flagLocal
import app.theme2.AppColorPalette

@Composable
fun BalanceHelpInfoView(
    title: AnnotatedString,
    info: AnnotatedString,
    tagSuffix: String? = null
) {
    // A null suffix gives tags such as "gpMyBusinessTitleBalanceGeneric" and
    // "gpMyBusinessTextBalanceGeneric".
    val suffix = tagSuffix ?: "Generic"

    // Descendants that read flagLocal see true only within this block.
    CompositionLocalProvider(
        flagLocal provides true
    ) {
        // The background is applied before the padding, so it fills the padded area. The padding
        // comes before verticalScroll, so the insets stay fixed while the content scrolls.
        Column(
            modifier = Modifier
                .background(AppColorPalette.color06)
                .padding(
                    start = 24.dp,
                    top = 4.dp,
                    end = 24.dp,
                    bottom = 20.dp
                )
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the title is made focusable. contentDescription uses toString(), which drops
            // the AnnotatedString styling.
            Text(
                text = title,
                color = AppColorPalette.color12,
                fontSize = 20.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth().focusable().tag(
                    tag = "gpMyBusinessTitleBalance$suffix",
                    contentDescription = title.toString()
                ),
                style = OneTextStyle.titleStyle()
            )

            // This Spacer has no size. The visible gap comes from the body text's 16.dp top
            // padding.
            Spacer(modifier = Modifier)

            // No color is given, so the body text takes its color from the style or the
            // surrounding defaults.
            Text(
                text = info,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).tag(
                    tag = "gpMyBusinessTextBalance$suffix",
                    contentDescription = info.toString()
                ),
                style = OneTextStyle.textStyle()
            )
        }
    }
}
