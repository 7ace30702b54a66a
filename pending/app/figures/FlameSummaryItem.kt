/*
 * Builds one summary entry: a full-width row, padded at the start, that holds a single column.
 * Each section of the column is shown only when its field in SummaryData is non-null, and the
 * sections always come in this order: label, description, text, amount figures, additional info,
 * info list, action link. AccessibilityConfig supplies optional focus requesters,
 * content-description overrides and the font-scaling flag. The private semantics extensions at the
 * end of the file make each text announce its override, or else its own text. Every test tag is
 * testTag with a suffix, and the decoration argument is used only by the amount figures.
 */
package app.figures

import accessibility.fontScaling
import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.SegmentedControlHelper
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2
import figures.FlameFigures as flameFigures
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import theme.FlameTheme

/**
 * With only data given, the defaults come from fresh AccessibilityBuilder and
 * SummaryItemDecorationBuilder builds and from FlameConfigState.config, so callers override only
 * what they need.
 */
@Composable
fun FlameSummaryItem(
    data: SummaryData,
    modifier: Modifier = Modifier,
    accessibility: AccessibilityConfig = AccessibilityBuilder().build(),
    decoration: SummaryItemDecoration = SummaryItemDecorationBuilder().build(),
    testTag: String = "summaryList",
    theme: FlameTheme = FlameConfigState.config
) {
    // The with block puts SegmentedControlHelper's members in scope for the whole body, although
    // the row call itself is qualified explicitly.
    with(SegmentedControlHelper) {
        // The caller's modifier comes first, so full width, start padding of spacing.c and the
        // test tag are always added after whatever the caller set.
        SegmentedControlHelper.row(
            null,
            modifier = modifier
                .fillMaxWidth()
                .padding(start = theme.spacing.c())
                .tag(testTag),
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) is available in the row's scope and lets the column take the row's
            // remaining width.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The label uses primary typography and colour, and it is made focusable even
                // though it is not clickable. That lets labelFocusRequester, if one is configured,
                // move focus to it. semantics(false) keeps the node from merging its descendants.
                data.label?.let {

                    Text(
                        text = it,
                        style = theme.decisionTypography.primaryStyle(true),
                        color = theme.decisionColors.primary(),
                        modifier = Modifier
                            .optApply(accessibility.labelFocusRequester) { focusRequester(it) }
                            .focusable()
                            .tag("${testTag}_label")
                            .semantics(false) { setLabelSemantics(accessibility, it) }
                    )
                }

                // The description takes the same path as the label but uses secondary styling, its
                // own focus requester and override, and spacing.b top padding. That padding comes
                // after focusable and tag in the chain, so it sits inside the focusable area.
                data.description?.let {
                    Text(
                        text = it,
                        style = theme.decisionTypography.secondaryStyle(true),
                        color = theme.decisionColors.secondary(),
                        modifier = Modifier
                            .optApply(accessibility.descriptionFocusRequester) { focusRequester(it) }
                            .focusable()
                            .tag("${testTag}_description")
                            .padding(
                                top = theme.spacing.b()
                            )
                            .semantics(false) { setDescriptionSemantics(accessibility, it) }
                    )
                }

                // The text section matches the description except for its focus requester, its
                // content-description override and its test-tag suffix.
                data.text?.let {
                    Text(
                        text = it,
                        style = theme.decisionTypography.secondaryStyle(true),
                        color = theme.decisionColors.secondary(),
                        modifier = Modifier
                            .optApply(accessibility.textFocusRequester) { focusRequester(it) }
                            .focusable()
                            .tag("${testTag}_text")
                            .padding(
                                top = theme.spacing.b()
                            )
                            .semantics(false) { setTextSemantics(accessibility, it) }
                    )
                }

                // The amount is rendered through the figures component. Its digit separators,
                // currency style and character sizing are copied one by one from the
                // SummaryItemDecoration argument. No test tag or semantics are set here.
                data.amountDescription?.let {
                    flameFigures(
                        content = it,
                        decoration = FiguresDecorationBuilder()
                            .apply {
                                setDigitSeparators(decoration.digitSeparators)
                                setCurrencyStyle(decoration.currencyStyle)
                                setCharactersSizeStyle(decoration.charactersSizeStyle)
                                setCharactersStyle(decoration.customCharactersSizeStyle)
                            }
                            .build()
                    )
                }

                // Additional info gets no focus requester and no focusable modifier, unlike the
                // three texts above. It uses primary styling and the larger spacing.c top padding.
                data.additionalInfo?.let {
                    Text(
                        text = it,
                        style = theme.decisionTypography.primaryStyle(true),
                        color = theme.decisionColors.primary(),
                        modifier = Modifier
                            .tag("${testTag}_additionalInfo")
                            .padding(
                                top = theme.spacing.c()
                            )
                            .semantics(false) { setAdditionalInfoSemantics(accessibility, it) }
                    )
                }

                // For example, the entries at indexes 0, 1 and 2 get the tags "_info", "_info2"
                // and "_info3". Only styled text uses the counter, so several images all share
                // "_icon" and several tags all share "_tag".
                data.infoList?.forEachIndexed { index, st ->
                    // The first info entry gets no numeric suffix in its test tag
                    val counter = if (index != 0) (index + 1).toString() else ""
                    // Each entry is drawn according to its SummaryItem subtype, and the three
                    // branches are independent, so entries can be mixed in any order.
                    when (st) {
                        is SummaryItem.StyledTextItem -> {
                            // Colour and style come from the entry itself. Font scaling is applied
                            // to the entry's style using the same accessibility flag as the tag
                            // and the link.
                            Text(
                                text = st.text,
                                modifier = Modifier
                                    .padding(
                                        top = theme.spacing.c()
                                    )
                                    .semantics(false) { setInfoTextSemantics(st) }
                                    .tag("${testTag}_info$counter"),
                                color = st.textColor,
                                style = st.textStyle().fontScaling(accessibility.isFontScaling)
                            )
                        }
                        is SummaryItem.ImageItem -> {
                            // The Image's own contentDescription is null, and the description is
                            // set through semantics instead, falling back to "Logo". Because size
                            // comes before padding, the top padding is taken from inside the
                            // spacing.g box rather than added to it.
                            Image(
                                painter = st.image(),
                                contentDescription = null,
                                modifier = Modifier
                                    .semantics(false) { setIconSemantics(st, "Logo") }
                                    .size(theme.spacing.g())
                                    .padding(
                                        top = theme.spacing.c()
                                    )
                                    .tag("${testTag}_icon")
                            )
                        }
                        is SummaryItem.TextItem -> {
                            // A TextItem is always shown as an Info-type tag. Its modifier is the
                            // function's modifier parameter with top padding added, not a fresh
                            // Modifier.
                            FlameTag.render(
                                data = TagDataBuilder()
                                    .apply {
                                        setText(st.text.toAnnotatedString())
                                    }
                                    .build(),
                                modifier = modifier.padding(
                                    top = theme.spacing.b()
                                ),
                                decoration = TagDecorationBuilder()
                                    .apply {
                                        setType(TagType2.Info.instance)
                                    }
                                    .build(),
                                accessibility = TagAccessibilityBuilder()
                                    .apply {
                                        setFontScaling(accessibility.isFontScaling)
                                        setContentDescription(st.contentDescription)
                                    }
                                    .build(),
                                testTag = "${testTag}_tag"
                            )
                        }
                    }
                }

                // The icon is passed only when isIconVisible is true. The link is aligned to the
                // start of the column, and it always reports itself as important for
                // accessibility.
                data.link?.let {
                    FlameActionLink(
                        data = ActionLinkDataBuilder().apply {
                            setText(it.linkText.toAnnotatedString())
                            setIcon(if (!it.isIconVisible) null else it.icon)
                        }.build(),
                        modifier = Modifier
                            .align(Alignment.Start)
                            .padding(
                                top = theme.spacing.c()
                            ),
                        decoration = ActionLinkDecorationBuilder().apply {
                            setType(it.type)
                        }.build(),
                        interaction = ActionLinkInteractionBuilder().apply {
                            setOnClick(it.onLinkClick)
                        }.build(),
                        accessibility = ActionLinkAccessibilityBuilder().apply {
                            setImportantForAccessibility(true)
                            // When linkContentDescription is null, the visible link text is
                            // announced instead, converted to a String.
                            setContentDescription((it.linkContentDescription ?: it.linkText).toString())
                            setFontScaling(accessibility.isFontScaling)
                        }.build(),
                        testTag = "${testTag}_actionLink"
                    )
                }
            }
        }
    }

}

/**
 * When textContentDescription is null, the AnnotatedString's plain text, without styling, becomes
 * the content description.
 */
private fun SemanticsPropertyReceiver.setTextSemantics(
    accessibility: AccessibilityConfig,
    str: AnnotatedString
) = with(accessibility) {
    contentDescription = (textContentDescription ?: str.text)
}

/**
 * This follows the same override-or-text rule, using additionalInfoContentDescription.
 */
private fun SemanticsPropertyReceiver.setAdditionalInfoSemantics(
    accessibility: AccessibilityConfig,
    str: AnnotatedString
) = with(accessibility) {
    contentDescription = (additionalInfoContentDescription ?: str.text)
}

/**
 * A styled info entry announces its own contentDescription, or else its text converted to a
 * string.
 */
private fun SemanticsPropertyReceiver.setInfoTextSemantics(
    st: SummaryItem.StyledTextItem
) {
    contentDescription = (st.contentDescription ?: st.text.toString())
}

/**
 * The fallback is supplied by the caller, and the image branch passes "Logo".
 */
private fun SemanticsPropertyReceiver.setIconSemantics(
    st: SummaryItem.ImageItem,
    default: String
) {
    contentDescription = (st.contentDescription ?: default)
}

/**
 * When labelContentDescription is null, the label's plain text is what gets announced.
 */
private fun SemanticsPropertyReceiver.setLabelSemantics(
    accessibility: AccessibilityConfig,
    textData: AnnotatedString
) = with(accessibility) {
    contentDescription = (labelContentDescription ?: textData.text)
}

/**
 * When descriptionContentDescription is null, the description's plain text is announced instead.
 */
private fun SemanticsPropertyReceiver.setDescriptionSemantics(
    accessibility: AccessibilityConfig,
    textData: AnnotatedString
) = with(accessibility) {
    contentDescription = (descriptionContentDescription ?: textData.text)
}
