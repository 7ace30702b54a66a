/*
 * Draws a horizontal row of account tags, each drawn by one of two components depending on its
 * subtype: text tags use Tag with a fixed icon, icon tags use FlameTag set up through builders.
 * The row is a semantics traversal group, and each tag's list position becomes its traversal
 * index, so screen readers read tags in list order. Clicks from clickable text tags all go to
 * onEvent as the same TagClick event.
 */
package accounts.carousel2

import accounts.AccountEvent
import accounts.AccountHomeItem
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.calnono.flame.components.view.text.Tag
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import app.ui.wrapper.FlameImage
import resources.Drawables
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import theme.FlameTheme

@Composable
fun AccountsCarouselTags(
    modifier: Modifier,
    theme: FlameTheme,
    tags: List<AccountHomeItem.RegularAccountHomeCarousel.AccountTag>,
    testTag: String,
    onEvent: (AccountEvent) -> Unit,
) {
    // One shared lambda, so every click sends the same TagClick event and the handler cannot tell
    // which tag was tapped.
    val onTagClick: () -> Unit =
        { onEvent(AccountEvent.TagClick) }

    // isTraversalGroup scopes the children's traversalIndex values to this row.
    Row(
        modifier = modifier
            .padding(start = theme.spacing.horizontalMargin)
            .semantics { isTraversalGroup = true }
    ) {
        tags.forEachIndexed { index, tag ->
            if (index > 0) {
                Spacer(
                    modifier = Modifier.width(theme.spacing.tagSpacing)
                )
            }

            when (tag) {
                is AccountHomeItem.RegularAccountHomeCarousel.AccountTag.TextTag ->
                    Tag(
                        type = tag.type,
                        text = tag.text,
                        image = FlameImage.Resource(Drawables.tag_icon),
                        onClick = if (tag.isClickable) onTagClick else null,
                        collapseTrailingMiniText = true,
                        testTag = "${testTag}_tag_${tag.testTag}",
                        modifier = Modifier.semantics(mergeDescendants = true) {
                            // The index turns list position into reading order, and
                            // mergeDescendants makes each tag one accessibility node.
                            traversalIndex = index.toFloat()
                        },
                    )
                is AccountHomeItem.RegularAccountHomeCarousel.AccountTag.IconTag ->
                    FlameTag(
                        modifier = Modifier
                            .padding(theme.spacing.tagPadding)
                            .semantics(mergeDescendants = true) {
                                // Same index-based order as text tags; only icon tags get the
                                // extra tagPadding.
                                traversalIndex = index.toFloat()
                            },
                        content = TagDataBuilder().apply {
                            text = tag.text
                        }.build(),
                        theme = TagDecorationBuilder().apply {
                            type = tag.type
                        }.build(),
                        accessibility = TagAccessibilityBuilder().apply {
                            isWORLInfoIcon = true
                        }.build(),
                        testTag = "${testTag}_tag_${tag.testTag}"
                    )
            }
        }
    }
}
