/*
 * Adds savings recommendations to a lazy list and draws each row. The list extension adds nothing
 * when the recommendation list is null or empty. Otherwise it adds an optional header item for the
 * situation model, then one card per recommendation. The header picks its text resource from the
 * model, and each card builds its title, subtitle and combined accessibility description from the
 * item's string resources. Clicks go to the caller's callbacks with the tapped item or model, and
 * a null callback makes the tap do nothing.
 */
package com.calnono.one.torladex.ui.feature.savings.components

import accessibility.accessibilityElement
import accessibility.accessibilityTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.A
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.wrapper.ClickableCard
import com.calnono.one.torladex.domain.model.savings.TorlaDexSavingsSituationModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import torladex.TorlaDexSavingsRecommendationItem
import images.ImageResources
import app.resources5.ResourceIds2
import shapes.cornerSize
import shapes.roundedShape
import app.torladex.tags.TorlaDexSavingsRecommendationTags
import app.hyperlink.OneTextStyle

@Composable
fun TorlaDexSavingsRecommendation(
    item: TorlaDexSavingsRecommendationItem,
    onClick: ((item: TorlaDexSavingsRecommendationItem) -> Unit)? = null,
) {
    // Both strings are resolved once so the visible texts and the card's merged description use
    // the same values.
    val title = StringLoader.getString(item.title)
    val subtitle = StringLoader.getString(item.subtitle)

    ClickableCard(
        modifier = Modifier
            .A()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .semantics {
                // Screen readers read the card as one phrase: a title "A" and subtitle "B" become
                // "A, B".
                contentDescription = "$title, $subtitle"
            },
        shape = roundedShape(cornerSize(4.dp)),
        elevation = 4.dp,
        action = { onClick?.invoke(item) }
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.g(),
            verticalAlignment = Alignment.i()
        ) {

            // weight(1f) gives the text column all row width left after the 40dp icon, so long
            // text wraps instead of pushing the icon out.
            Column(
                modifier = Modifier
                    .wrapContentWidth(Alignment.k())
                    .weight(1f),
                verticalArrangement = Arrangement.h(),
                horizontalAlignment = Alignment.k()

            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .accessibilityTag(
                            TorlaDexSavingsRecommendationTags().title.toString(),
                            null
                        )
                        .accessibilityElement(),
                    style = OneTextStyle.heading(upperCase = true)
                )
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .accessibilityTag(
                            TorlaDexSavingsRecommendationTags().subtitle.toString(),
                            null
                        )
                        .accessibilityElement(),
                    style = OneTextStyle.body(upperCase = true)
                )
            }

            // The padding comes after the 40dp size, so it is taken from inside that box and
            // leaves the icon 35dp wide. Its description is null because the card's merged
            // description already carries the meaning.
            Image(
                painter = ImageResources.painter(resourceId = item.icon),
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .padding(start = 5.dp)
                    .accessibilityTag(
                        TorlaDexSavingsRecommendationTags().icon.toString(),
                        null
                    )
                    .accessibilityElement(),
                contentDescription = null

            )
        }
    }
}


@Composable
fun TorlaDexSavingsRecommendationsHeader(
    model: TorlaDexSavingsSituationModel,
    onClick: ((model: TorlaDexSavingsSituationModel) -> Unit)? = null,
) {
    // TorlaDexSavingsSituationModel values other than the three listed fall back to the IMPROVE
    // header text.
    val resourceId = when (model) {
        TorlaDexSavingsSituationModel.IMPROVE -> ResourceIds2.savingsRecommendationsHeaderImprove
        TorlaDexSavingsSituationModel.STANDARD -> ResourceIds2.savingsRecommendationsHeaderStandard
        TorlaDexSavingsSituationModel.GOOD -> ResourceIds2.savingsRecommendationsHeaderGood
        else -> ResourceIds2.savingsRecommendationsHeaderImprove
    }
    val text = StringLoader.getString(resourceId)
    // Unlike the card tags, the header tag is given the resolved text as its second argument.
    Text(
        text = text,
        modifier = Modifier
            .padding(16.dp)
            .accessibilityTag(
                TorlaDexSavingsRecommendationTags().header.toString(),
                text.toString()
            )
            .clickable(role = Role.a()) {
                // Tapping the header returns the same model that chose its text.
                onClick?.invoke(model)
            },
        style = OneTextStyle.body(upperCase = true)
    )
}

fun LazyListScope.torlaDexSavingsRecommendationsItems(
    model: TorlaDexSavingsSituationModel?,
    recommendations: List<TorlaDexSavingsRecommendationItem>?,
    onClickHeader: ((model: TorlaDexSavingsSituationModel) -> Unit)?,
    onClickRecommendation: ((item: TorlaDexSavingsRecommendationItem) -> Unit)?,
) {
    // A null or empty list produces no items at all, and no header either, even when a model is
    // present.
    recommendations?.takeIf {
        it.isNotEmpty()
    }?.let { recommendations ->
        model?.let {
            item {
                TorlaDexSavingsRecommendationsHeader(model, onClick = onClickHeader)
            }
        }
        // Keys come from each item's toString, so every item in the list needs a distinct string
        // form. Content type is the item itself, so only equal items share a type for composition
        // reuse.
        items(
            count = recommendations.size,
            key = { recommendations[it].toString() },
            contentType = { recommendations[it] }
        ) {
            // it is the index the lazy list passes for this position, in the range 0 until
            // recommendations.size.
            val recommendation = recommendations[it]
            TorlaDexSavingsRecommendation(
                item = recommendation,
                onClick = onClickRecommendation
            )
        }
    }
}
