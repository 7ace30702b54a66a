/*
 * Renders a FAQ section as a full-width column: an optional main title, an optional global-search
 * heading, then a rounded, bordered panel that lists the entries of an FaqsItemsSource. FaqsItem
 * checks each entry's runtime type and hands it to a horizontal row of offer cards, a single
 * action link, or a stack of accordions. The FlameTheme passed in or read from FlameConfigState
 * supplies spacing, colors, corner radius and typography. The testTag parameter is the prefix for
 * every derived tag, and each accessibility override that is null falls back to the visible label.
 */
package flame.faqs

import accordion.AccordionAccessibilityBuilder
import accordion.AccordionDataBuilder
import accordion.AccordionDecorationBuilder
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import accessibility.flameShadow
import accessibility.hideFromAccessibility
import accessibility.testTagAndSemanticsIfNotEmpty
import accessibility.toAnnotatedString
import accessibility.toFormattedAnnotatedString
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.LazyRowMaxHeight
import com.calnono.flame.components.view.v2.accordion.FlameAccordion as flameAccordion
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import faqs.FaqsAccessibilityBuilder
import faqs.FaqsAccordionsSource
import faqs.FaqsBaseItem
import faqs.FaqsDataItem
import faqs.FaqsItemsBuilder
import faqs.FaqsItemsGroup
import faqs.FaqsItemsSource
import faqs.FaqsAccessibility
import theme.FlameTheme
import kotlin.collections.lastIndex
import kotlin.math.roundToInt

/**
 * Every parameter has a default, so a bare call builds the items and accessibility from empty
 * builders and tags the root "faq".
 */
@Composable
fun FlameFaqs(
    modifier: Modifier = Modifier,
    itemsSource: FaqsItemsSource = FaqsItemsBuilder().build(),
    accessibility: FaqsAccessibility = FaqsAccessibilityBuilder().build(),
    testTag: String = "faq",
    theme: FlameTheme = FlameConfigState.current
) {
    Column(
        modifier
            .fillMaxWidth()
            .testTagAndSemanticsIfNotEmpty(testTag = testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The main title is emitted only when titleFaq is non-null, with the default prefix tagged
        // "faq_mainTitle", and unlike the second title it is not marked as a heading.
        itemsSource.titleFaq?.let {
            val testTagMainTitle = "${testTag}_mainTitle"
            val contentDescriptionMainTitle = accessibility.faqTitleContentDescription ?: it
            Text(
                modifier = Modifier.testTagAndSemanticsIfNotEmpty(
                    testTag = testTagMainTitle,
                    contentDescription = contentDescriptionMainTitle
                ),
                text = it,
                style = theme.decisionTypography.title(true)
            )
        }
        // This title gets large vertical padding and heading semantics, so screen readers can jump
        // to it.
        itemsSource.titleGlobalSearch?.let {
            val testTagSecondaryTitle = "${testTag}_title"
            val contentDescriptionSecondaryTitle = accessibility.globalSearchTitleContentDescription ?: it
            Text(
                modifier = Modifier
                    .padding(vertical = theme.spacing.large)
                    .testTagAndSemanticsIfNotEmpty(testTag = testTagSecondaryTitle, contentDescription = contentDescriptionSecondaryTitle)
                    .semantics{
                        heading()
                    },
                text = it,
                style = theme.decisionTypography.title(true)
            )
        }
        // Background and border use the same RoundedCornerShape radius, so the stroke follows the
        // filled corners exactly.
        Column(
            modifier = Modifier
                .background(theme.decision.backgroundColor, RoundedCornerShape(theme.color.cornerRadius))
                .border(
                    BorderStroke(theme.color.borderWidth, theme.decision.borderColor),
                    RoundedCornerShape(theme.color.cornerRadius)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Separators go only between entries: three items produce two lines, one item produces
            // none, and an empty list leaves just the bordered panel.
            itemsSource.items.forEachIndexed { index, item ->
                FaqsItem(item, testTag)
                if (itemsSource.items.lastIndex != index) {
                    // The canvas reserves 1.dp of height, and the line runs along its top edge (y
                    // = 0) across the full measured width.
                    Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
                        drawLine(
                            color = theme.decision.borderColor,
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Any FaqsBaseItem that matches none of the three branches leaves the Row empty, and the theme is
 * forwarded to the offer list but not to the accordion list.
 */
@Composable
fun FaqsItem(item: FaqsBaseItem, testTag: String, theme: FlameTheme = FlameConfigState.current) {
    Row {
        when (item) {
            is FaqsItemsGroup -> FaqsOfferList(offers = item, testTag = testTag, theme = theme)
            is FaqsDataItem -> FlameActionLink(
                modifier = Modifier.padding(theme.spacing.large),
                accessibility = ActionLinkAccessibilityBuilder()
                    .setContentDescription(item.accessibility.link ?: item.data.label)
                    .setImportantForAccessibility(true)
                    .build(),
                data = ActionLinkDataBuilder()
                    .setLabel(item.data.label)
                    .build()
            )
            is FaqsAccordionsSource -> FaqsAccordionList(accordions = item)
        }
    }
}

/**
 * Each group in offers.groups becomes a fixed-width card; LazyRowMaxHeight passes every item
 * together with a modifier, and the card modifier chain starts from that modifier.
 */
@Composable
fun FaqsOfferList(
    offers: FaqsItemsGroup, testTag: String,
    theme: FlameTheme = FlameConfigState.current
) {
    // With the default prefix this is "faq_item_offer", shared by every card; the image, icon and
    // label inside a card add the suffixes _image, _icon and _label.
    val tag = "${testTag}_item_offer"
    val contentPadding = PaddingValues(horizontal = theme.spacing.medium)
    val spacerSize = theme.spacing.medium
    // Padding comes before background in the chain, so the vertical medium spacing sits outside
    // the shadowed card surface. The card's content description is the accessibility override or
    // the label, and the label Text is hidden from accessibility so it is not read twice.
    LazyRowMaxHeight(
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(spacerSize),
        items = offers.groups,
        content = { item, itemModifier ->
            val cardModifier = itemModifier
                .padding(vertical = theme.spacing.medium)
                .width(134.dp)
                .flameShadow(theme.elevation.card, theme.color.cornerRadius)
                .background(theme.decision.cardColor, RoundedCornerShape(theme.color.cornerRadius))
                .clickable(role = Role.Button) { item.interaction.onClick.invoke() }
                .semantics { this.contentDescription = item.accessibility.contentDescription ?: item.data.label }
                .testTagAndSemanticsIfNotEmpty(testTag = tag)

            Column(
                modifier = cardModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the top corners are clipped, because the card's background shape already
                // rounds the bottom corners beneath the image.
                val imageModifier = Modifier
                    .height(72.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = theme.color.cornerRadius, topEnd = theme.color.cornerRadius))
                    .testTagAndSemanticsIfNotEmpty(testTag = "${tag}_image")
                // Crop scales the image to fill the 72.dp by card-width box and trims whatever
                // overflows.
                Image(
                    painter = item.data.image.painter(),
                    contentDescription = null,
                    modifier = imageModifier,
                    contentScale = ContentScale.Crop
                )

                // The icon is lifted by half its height so it overlaps the bottom edge of the image
                val iconOffsetX = with(LocalDensity.current) { 6.dp.roundToPx() }
                // intrinsicSize is in pixels, so an icon 48 px tall gives -24 and is drawn 24 px
                // above its laid-out slot.
                val iconOffsetY = -(item.decorator.icon.painter().intrinsicSize.height / 2).roundToInt()
                // Offset moves the icon only at placement time, so the Column still reserves its
                // full height. Alpha 0 keeps that space when isIconVisible is false, so the label
                // stays in the same place whether the icon shows or not.
                val iconModifier = Modifier
                    .offset { IntOffset(iconOffsetX, iconOffsetY) }
                    .align(Alignment.Start)
                    .alpha(if (item.decorator.isIconVisible) 1.0f else 0.0f)
                    .testTagAndSemanticsIfNotEmpty(testTag = "${tag}_icon")
                // The icon painter is requested a second time here, after its height was already
                // read for the offset.
                Image(
                    painter = item.decorator.icon.painter(),
                    contentDescription = null,
                    modifier = iconModifier
                )

                // The label follows the icon upwards by the same amount
                val labelModifier = Modifier
                    .padding(horizontal = theme.spacing.small)
                    .offset { IntOffset(0, iconOffsetY) }
                    .hideFromAccessibility()
                    .testTagAndSemanticsIfNotEmpty(testTag = "${tag}_label")
                // The label has no content description of its own; the card's semantics carry it
                // instead.
                Text(
                    text = item.data.label,
                    modifier = labelModifier,
                    style = theme.decisionTypography.label(true)
                )
            }
        }
    )
}

/**
 * Each accordion source is turned into the three builder objects that FlameAccordion takes, one
 * accordion per entry, stacked top to bottom.
 */
@Composable
fun FaqsAccordionList(accordions: FaqsAccordionsSource) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // All five accessibility strings are copied across unchanged, so null overrides reach the
        // accordion builder as null.
        accordions.accordions.forEachIndexed { index, item ->
            val a11y = AccordionAccessibilityBuilder()
                .setCustomLabelContentDescription(
                    contentDescription = item.accessibility.customLabelContentDescription
                ).setContentContentDescription(
                    contentDescription = item.accessibility.contentContentDescription
                ).setCustomCounterContentDescription(
                    contentDescription = item.accessibility.customCounterContentDescription
                ).setChevronFoldedContentDescription(
                    contentDescription = item.accessibility.chevronFoldedContentDescription
                ).setChevronUnfoldedContentDescription(
                    contentDescription = item.accessibility.chevronUnfoldedContentDescription
                ).build()
            // The label is always converted, while textContent and customContent are converted
            // only when present; a missing one reaches the builder as null.
            val data = AccordionDataBuilder()
                .setLabel(item.data.label.toAnnotatedString())
                .setTextContent(item.data.textContent?.toFormattedAnnotatedString())
                .setCustomContent(item.data.customContent?.toFormattedAnnotatedString())
                .setCounter(item.data.counter)
                .build()
            // The top divider is always off and the bottom divider is on for every entry but the
            // last. Three accordions therefore get dividers under the first two only, and the
            // outer panel border closes the last one.
            val accordion = AccordionDecorationBuilder()
                .setIconLeft(item.decorator.iconLeft)
                .setCollapsed(item.decorator.isCollapsed)
                .setShowDividerTop(false)
                .setShowDividerBottom(accordions.accordions.lastIndex != index)
                .build()
            // flameAccordion is the import alias for FlameAccordion.
            flameAccordion(
                data = data,
                accessibility = a11y,
                decoration = accordion
            )
        }
    }
}
