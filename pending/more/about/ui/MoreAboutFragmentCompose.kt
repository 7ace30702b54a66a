/*
 * Renders a scrollable page with a gradient header row followed by a single FAQ section built from
 * the given items. MoreAboutFragmentCompose opens a LazyColumn and hands its scope to
 * addAboutItems, which registers two lazy items in order: the header, then a FlameFaqs holding one
 * accordion per MoreAboutItem. Labels, contents and accessibility descriptions are all resolved
 * through StringLoader when each item composes.
 */
package more.about.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.bills.tags.MoreAboutTags
import accessibility.hiddenForSwitchAccess
import accessibility.tag
import accessibility.toAnnotatedString
import faqs.FaqsAccordionsBuilder
import faqs.FaqsItemsBuilder
import faqs.AccordionItemBuilder
import faqs.AccordionAccessibilityBuilder
import faqs.OfferContentBuilder
import flame.faqs.FlameFaqs
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import app.resources5.ResourceIds2
import resources6.DrawableIds
import kotlin.collections.listOf

/**
 * Items keep their input order. An empty list still shows the header and a FlameFaqs whose single
 * accordion group has no accordions.
 */
@Composable
fun MoreAboutFragmentCompose(
    items: List<MoreAboutItem>,
) = LazyColumn {
    // Passing the receiver scope lets addAboutItems stay a plain function; only the item lambdas
    // it registers are composable.
    addAboutItems(items, this)
}

/**
 * Registers items only. Their content lambdas run later, when the LazyColumn composes each item.
 */
private fun addAboutItems(
    items: List<MoreAboutItem>,
    scope: LazyListScope,
) {
    // Added first, so the header is list index 0 and scrolls away with the content instead of
    // staying pinned.
    scope.item {
        MoreAboutHeader()
    }

    // The whole FAQ section is one lazy item, so all accordions compose together rather than one
    // by one as they scroll in.
    scope.item {
        // One FaqsItemsBuilder wraps one FaqsAccordionsBuilder whose accordions come from mapping
        // items, so three items give one group of three accordions. Every accordion gets the same
        // chevron descriptions: the folded one is loaded from collapse_section and the unfolded
        // one from expand_section. The label is passed as loaded, while the content is converted
        // to a String.
        FlameFaqs(
            modifier =
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .hiddenForSwitchAccess(),
            itemsSource =
                FaqsItemsBuilder()
                    .setItems(
                        listOf(
                            FaqsAccordionsBuilder()
                                .setAccordions(
                                    items.map { aboutItem ->
                                        AccordionItemBuilder()
                                            .setAccessibility(
                                                accordionAccessibility =
                                                    AccordionAccessibilityBuilder()
                                                        .setChevronFoldedContentDescription(
                                                            StringLoader.getString(ResourceIds2.collapse_section).toString(),
                                                        )
                                                        .setChevronUnfoldedContentDescription(
                                                            StringLoader.getString(ResourceIds2.expand_section).toString(),
                                                        )
                                                        .build(),
                                            )
                                            .setData(
                                                data =
                                                    OfferContentBuilder()
                                                        .setLabel(StringLoader.getString(aboutItem.label))
                                                        .setTextContent(StringLoader.getString(aboutItem.content).toString())
                                                        .build(),
                                            )
                                            .build()
                                    },
                                )
                                .build(),
                        ),
                    )
                    .build(),
        )
    }
}

/**
 * The gradient end is Offset(0, infinity), which Compose resolves to the drawn height, so the
 * colour runs from top to bottom across the whole row. The row is tagged with the header text as
 * its description.
 */
@Composable
fun MoreAboutHeader() = Row(
    modifier =
        Modifier
            .fillMaxWidth()
            .background(
                brush =
                    Brush.linearGradient(
                        colors =
                            listOf(
                                AppColorPalette.iconPositive,
                                AppColorPalette.textSmoke,
                            ),
                        start = Offset.Zero,
                        end = Offset(0f, Float.POSITIVE_INFINITY),
                    ),
                shape = RectangleShape,
            )
            .tag(
                tag = "",
                description = StringLoader.getString(ResourceIds2.more_about_header).toString(),
            ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    // A weight of 1f makes the text take all width left over after the icon, which pushes the icon
    // to the end of the row.
    Text(
        text = StringLoader.getString(ResourceIds2.more_about_header).toAnnotatedString(),
        modifier =
            Modifier
                .wrapContentHeight()
                .weight(weight = 1f)
                .padding(PaddingValues(start = 16.dp, top = 20.dp))
                .tag(tag = MoreAboutTags().headerLabel.toString(), description = null)
                .hiddenForSwitchAccess(),
        style = OneTextStyle.header(inverse = true),
    )

    // The icon is decorative, so it has no content description. Its 20dp top padding matches the
    // text's, so both start at the same height.
    Image(
        painter = painterResource(DrawableIds.ft_ic_localization),
        contentDescription = null,
        modifier =
            Modifier
                .padding(
                    start = 4.dp,
                    top = 20.dp,
                    end = 12.dp,
                )
                .size(40.dp)
                .align(Alignment.Top)
                .tag(tag = MoreAboutTags().headerIcon.toString(), description = null),
    )
}
