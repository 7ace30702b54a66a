/*
 * Holds two fixed composable lambdas for rows of a lazy list in the savings chart section. The
 * first shows a title loaded from a string resource, with padding, a test tag and a content
 * description. The second draws a divider in the palette's divider color.
 */
package com.calnono.one.torladex.ui.feature.savings.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.tag
import accessibility.toAnnotatedString
import app.resources5.ResourceIds2
import app.torladex.tags.TorlaDexSavingsChartTags
import app.hyperlink.OneTextStyle

internal object ComposableSingletons {
    /**
     * The same loaded string is used twice: as the tag's description and, turned into an annotated
     * string, as the visible text. Both therefore always match. The 16dp start and end padding
     * aligns the title with the row content, and the 8dp bottom padding separates it from what
     * follows.
     */
    val chartSectionLabelLambda: @Composable LazyItemScope.() -> Unit = {
        val contentDescription = StringLoader.getString(ResourceIds2.financial_health_savings_chart_label)
        val labelText = contentDescription.toAnnotatedString()
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp).tag(
                TorlaDexSavingsChartTags().chartErrorAlert.toString(),
                contentDescription.toString()
            ),
            text = labelText,
            style = OneTextStyle.titleTextStyle(true)
        )
    }
    /**
     * Takes no parameters and only reads the palette color, so it shows the same line wherever it
     * is placed.
     */
    val chartSectionDividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(
            color = AppColorPalette.dividerColor
        )
    }
}
