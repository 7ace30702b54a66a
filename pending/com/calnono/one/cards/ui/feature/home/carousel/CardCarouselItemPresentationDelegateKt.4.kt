/*
 * Renders the status tag for one card in the home carousel: it picks a label, an accessibility
 * hint, a colour type and an info icon, then passes them to FlameTag through builders. Clicks are
 * forwarded with the current card state only when the info icon is shown.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import accessibility.plainToAnnotatedString
import accessibility.tag
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.D0
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.cards.domain.model.CardState
import res.resolve
import resources.ResourceIds
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import tag.TagInteractionBuilder

// Tag of a card carousel item. Without a custom text the label follows the card state; with a
// custom text or a tooltip the tag shows an info icon and reports clicks.
@Composable
fun TagContent(
    cardState: CardState,
    neutralTag: Boolean,
    showTagInfo: Boolean,
    showTooltip: Boolean,
    modifier: Modifier = Modifier,
    tagTextAnnotated: String?,
    onStateChanged: (CardState) -> Unit = {},
) {
    val textAnnotated = tagTextAnnotated?.plainToAnnotatedString()
    // A non-null tagTextAnnotated always wins over the state label; for example, custom text with
    // cardState ISSUED shows the custom text. Without custom text, any state not listed below
    // gives an empty label.
    val text = textAnnotated ?: when (cardState) {
        CardState.CANCELLED, CardState.DEF_LOCKED -> resolve(ResourceIds.resourceIdCancelled)
        CardState.TEMP_LOCKED -> resolve(ResourceIds.resourceIdTempLocked)
        CardState.ISSUED -> resolve(ResourceIds.resourceIdIssued)
        CardState.REPLACEMENT -> resolve(ResourceIds.resourceIdReplacement)
        CardState.PENDING_ACTIVE -> resolve(ResourceIds.resourceIdPending)
        else -> ""
    }.plainToAnnotatedString()
    // The hint is read out only when a tooltip is offered; otherwise the content description is
    // empty.
    val accessibilityLabel = if (showTooltip)
        resolve(ResourceIds.resourceIdTagInfoHint)
    else
        ""
    FlameTag(
        data = TagDataBuilder().apply {
            annotatedText(text)
        }.build(),
        modifier = modifier
            .tag("cardsHomeTag")
            .semantics {
                D0(true)
            }.padding(
                FlameConfigState.getConfig().paddings().start(),
            ),
        tagAccessibility = TagAccessibilityBuilder().apply {
            // Importance follows showTagInfo alone, separate from the flags that control the icon
            // and clicks.
            important(showTagInfo)
            contentDescription(accessibilityLabel)
            fontScaling(true)
        }.build(),
        tagDecoration = TagDecorationBuilder().apply {
            // neutralTag true gives the Neutral type, false gives Primary.
            type(TagType.Neutral.takeIf { neutralTag } ?: TagType.Primary)
            // This uses the same condition as the click guard below, so a tag shown without the
            // icon ignores taps.
            withInfoIcon(showTooltip || tagTextAnnotated != null)
        }.build(),
        tagInteraction = TagInteractionBuilder().apply {
            // The lambda is keyed on all four values it captures, so it is rebuilt when any of
            // them changes and a click reports the latest card state.
            onClick(
                remember(showTooltip, tagTextAnnotated, onStateChanged, cardState) {
                    {
                        if (showTooltip || tagTextAnnotated != null) {
                            onStateChanged(cardState)
                        }
                    }
                },
            )
        }.build(),
        analyticsEventName = "cardsHomeTag",
        config = FlameConfigState.getConfig(),
    )
}
