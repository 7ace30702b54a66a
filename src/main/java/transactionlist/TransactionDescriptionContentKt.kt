/*
 * Renders a transaction's text block as a left-aligned column of an optional header, an optional
 * label, the title, an optional tag chip and an optional subtitle, always in that order. A null
 * field emits nothing, so the column's spacing appears only between pieces that are shown. Each
 * child's test tag is the caller's testTag plus a suffix. isHighlighted flows into every text
 * style and into the tag's font scaling.
 */
package transactionlist

import accessibility.clearSemanticsAndTag
import accessibility.hiddenForAccessibility as hideFromAccessibility
import accessibility.tag as withTestTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import theme.FlameTheme

@Composable
fun TransactionDescriptionContent(
    data: TransactionDescriptionContentData,
    testTag: String,
    theme: FlameTheme,
    isHighlighted: Boolean = true,
    accessibilityEnabled: Boolean = true,
) {
    // Start padding reuses the same text spacing as the gap between rows. When
    // accessibilityEnabled is false the whole column is hidden from accessibility; otherwise the
    // empty Modifier adds nothing.
    val modifier = Modifier
        .padding(
            start = theme.spacing.textSpacing(),
            end = theme.spacing.end,
        )
        .then(if (!accessibilityEnabled) Modifier.hideFromAccessibility() else Modifier)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(theme.spacing.textSpacing()),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row is tagged with the suffix _date, not _header, so UI tests must look it up
        // under that name.
        data.headerTitle?.let { headerTitle ->
            Text(
                text = headerTitle,
                modifier = Modifier.withTestTag(testTag + "_date"),
                color = theme.decisionColors.textColor(),
                style = theme.decisionTypography.captionDefault(isHighlighted),
            )
        }
        data.label?.let { label ->
            Text(
                text = label,
                modifier = Modifier.withTestTag(testTag + "_label"),
                color = theme.decisionColors.textColor(),
                style = theme.decisionTypography.label(isHighlighted),
            )
        }

        // The title passes no explicit color, so it takes its color from the title style or, if
        // that is unspecified, from the surrounding content color.
        Text(
            data.title,
            modifier = Modifier.withTestTag(testTag + "_title"),
            style = theme.decisionTypography.titleStyle(isHighlighted),
        )

        data.tag?.let {
            // The semantics lambda sets the chip's content description through setTextSemantics
            // from the same tag text shown inside it.
            FlameTag(
                modifier = Modifier.clearSemanticsAndTag { setTextSemantics(it, this) },
                data = TagDataBuilder().apply {
                    setText(it)
                }.build(),
                decoration = TagDecorationBuilder().apply {
                    setType(data.tagDecoration.type)
                }.build(),
                accessibility = TagAccessibilityBuilder().apply {
                    // Font scaling for the tag follows isHighlighted, matching the highlighted
                    // variants of the text styles above.
                    setFontScaling(isHighlighted)
                }.build(),
                testTag = testTag + "_tag",
            )
        }

        data.descriptionSubText?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier.withTestTag(testTag + "_subtitle"),
                color = theme.decisionColors.textColor(),
                style = theme.decisionTypography.captionDefault(isHighlighted),
            )
        }
    }
}

/**
 * Copies only the plain characters of the annotated tag text, without its styling spans, into the
 * content description that screen readers announce.
 */
private fun setTextSemantics(
    it: AnnotatedString,
    semanticsPropertyReceiver: SemanticsPropertyReceiver,
) {
    semanticsPropertyReceiver.contentDescription = it.text
}
