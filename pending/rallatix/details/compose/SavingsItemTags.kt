/*
 * Renders up to two tags stacked in a column for one carousel item. An info-style status tag
 * appears when the item carries status text. A primary tag with an info icon appears when the item
 * is marked hidden, and it sends taps to the optional callback. The column is marked as a
 * traversal group so accessibility services move through its tags together.
 */
package rallatix.details.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.NewResources
import rallatix.carousel.RallaTixCarouselItem
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import tag.TagInteractionBuilder
import text.toAnnotatedString
import theme.FlameTheme

/**
 * Start padding comes from the theme spacing, so the tags line up with the other themed content.
 */
@Composable
internal fun SavingsItemTags(
    modifier: Modifier,
    flameTheme: FlameTheme,
    item: RallaTixCarouselItem,
    onHiddenTagClick: (() -> Unit)?
) {
    Column(
        modifier = modifier
            .padding(start = flameTheme.spacing.startPadding)
            .semantics { isTraversalGroup = true }
    ) {
        // Copying the property into a local value lets the null check below smart-cast it to
        // non-null inside the branch.
        val statusTag = item.statusTag
        if (statusTag != null) {
            FlameTag.render(
                data = TagDataBuilder()
                    .text(statusTag.toAnnotatedString())
                    .build(),
                style = TagDecorationBuilder()
                    .type(TagType.Info)
                    .build(),
                accessibility = TagAccessibilityBuilder()
                    .importantForAccessibility(true)
                    .fontScaling(true)
                    .build(),
                testTag = "savingCustomTag"
            )
            // The spacer is only emitted when the status tag was rendered, so a hidden tag on its
            // own gets no leading gap.
            Spacer(modifier = Modifier.width(flameTheme.spacing.tagGap))
        }

        // Only true renders the hidden tag; false or null skips it.
        if (item.hidden == true) {
            // The click description is set together with the click handler, so screen readers
            // announce what a tap does.
            FlameTag.render(
                data = TagDataBuilder()
                    .text(StringLoader.getString(NewResources.string.server_key_hidden_product_carousel_label).toAnnotatedString())
                    .build(),
                style = TagDecorationBuilder()
                    .type(TagType.Primary)
                    .withInfoIcon(true)
                    .build(),
                accessibility = TagAccessibilityBuilder()
                    .contentDescription(StringLoader.getString(NewResources.string.deleted_account_card_content_description).toString())
                    .importantForAccessibility(true)
                    .fontScaling(true)
                    .onClickDescription(StringLoader.getString(NewResources.string.hidden_product_tag_click_description).toString())
                    .build(),
                interaction = TagInteractionBuilder()
                    .onClick { onHiddenTagClick?.invoke() }
                    .build(),
                testTag = "savingHiddenTag"
            )
        }
    }
}
