/*
 * Draws a full-width list row whose single weighted column stacks an optional top text, an
 * optional bold middle text and then each bottom tip in order. Each bottom tip is drawn by its
 * kind: styled text with a content description, a height-capped image, or a FlameTag built from
 * the tip text. accessibilityLabel is the row's own tag and the base from which each child's tag
 * is derived. fontScaling is passed on to every text style and to the tag's accessibility data.
 */
package com.calnono.flame.components.view.list

import accessibility.tag
import accessibility.toAnnotatedString
import accessibility.withFontScaling
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.utils.SegmentedControlHelper
import com.calnono.flame.components.utils.isFontScaled
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import theme.FlameTheme
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import app.theme.text.FlameComposeTextStyle

/**
 * A null text or a null tip list simply leaves that part out, and an empty list draws nothing
 * below the texts.
 */
@Composable
fun OneListFlowItem(
    modifier: Modifier = Modifier,
    theme: FlameTheme = OneListFlowItemDefaults.theme,
    topText: AnnotatedString? = OneListFlowItemDefaults.topText,
    middleText: AnnotatedString? = OneListFlowItemDefaults.middleText,
    bottomTexts: List<TipContent>? = OneListFlowItemDefaults.bottomTexts,
    imageContent: ListItemImage? = null,
    fontScaling: Boolean = false,
    accessibilityLabel: String = "summaryList"
) {
    // The row is tagged with accessibilityLabel itself, and child tags append suffixes to it, so
    // with the default label the top text is tagged summaryList_label.
    SegmentedControlHelper.Row(
        null,
        modifier = modifier.fillMaxWidth()
            .padding(start = theme.spacing.startPadding)
            .tag(accessibilityLabel),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the column all the width left over in the row.
        Column(modifier = Modifier.weight(1f)) {
            if (topText != null) {
                Text(
                    text = topText,
                    style = FlameComposeTextStyle.bodyMediumRegular(fontScaling),
                    modifier = Modifier.tag("${accessibilityLabel}_label")
                )
            }

            if (middleText != null) {
                Text(
                    text = middleText,
                    style = FlameComposeTextStyle.bodyMediumBold(fontScaling),
                    modifier = Modifier.tag("${accessibilityLabel}_description")
                )
            }

            if (bottomTexts != null) {
                bottomTexts.forEachIndexed { index, item ->
                    val paddingTop = if (index == 0) 0.dp else theme.spacing.itemSpacing
                    when (item) {
                        is TipContent.ComposableTip -> {
                            // the first entry has no number, later ones are numbered from 2
                            val index = if (index == 0) "" else index + 1
                            Text(
                                text = item.annotatedText,
                                style = item.textStyle().withFontScaling(fontScaling),
                                modifier = Modifier.padding(top = paddingTop)
                                    .semantics {
                                        // An explicit contentDescription wins; otherwise screen
                                        // readers read the tip's plain text with its styling spans
                                        // dropped.
                                        this.contentDescription = item.contentDescription
                                            ?: item.annotatedText.toString()
                                    }.tag("${accessibilityLabel}_info$index")
                            )
                        }
                        is TipContent.IconTip -> Image(
                            painter = item.icon.painter(),
                            contentDescription = "",
                            modifier = Modifier
                                .semantics {
                                    // A spoken label is set here only when the tip has one, and
                                    // every icon tip in the list shares the same _icon tag.
                                    item.label?.let {
                                        contentDescription = it
                                    }
                                }
                                .heightIn(max = theme.spacing.iconMaxHeight)
                                .padding(top = theme.spacing.itemSpacing)
                                .tag("${accessibilityLabel}_icon")
                        )

                        is TipContent.TextTip -> {
                            // The tag's description is the plain string of the tip text, and it
                            // follows the same fontScaling flag as the texts above.
                            val tagAccessibility = TagAccessibilityBuilder().apply {
                                contentDescription = item.text.toString()
                                this.fontScaling = fontScaling
                            }.build()
                            // The same tip text is turned into an AnnotatedString for the tag's
                            // visible text.
                            val tagData = TagDataBuilder().apply {
                                text = item.text.toAnnotatedString()
                            }.build()
                            FlameTag(
                                data = tagData,
                                modifier = modifier.padding(top = theme.spacing.itemSpacing),
                                accessibility = tagAccessibility,
                                accessibilityLabel = "${accessibilityLabel}_tag"
                            )
                        }
                    }
                }
            }

            if (isFontScaled()) {
                // no additional content
            }
        }

        if (!isFontScaled()) {
            // no additional content
        }
    }
}
