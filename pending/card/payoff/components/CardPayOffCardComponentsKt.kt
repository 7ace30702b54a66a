/*
 * Draws a card summary in Compose: a title and subtitle column next to a small rounded image and,
 * when showExtraInfo is set, up to three caption rows that pair a label with a value. Everything
 * comes from one nullable CardSelectedItem. A null item or a null field drops only the matching
 * Text, while the image is still requested with a default resource. A spoken label is built first
 * from two string resources and the subtitle's first four characters, and it is attached to the
 * subtitle Text.
 */
package card.payoff.components

import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import app.resources5.ResourceIds2
import app.theme.text.FlameComposeTextStyle
import com.calnono.one.cards.ui.feature.operative.payoff.account.CardSelectedItem
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement

/**
 * The caller's modifier goes only on the outer Column. Every inner element builds its own
 * Modifier, so caller sizing and padding apply to the whole card.
 */
@Composable
fun CardInfo(
    modifier: Modifier,
    showExtraInfo: Boolean,
    item: CardSelectedItem?,
) {
    // This resource is read on every composition, even when item is null, because it forms the
    // first half of the spoken subtitle label.
    val addAddress =
        StringLoader.getString(
            ResourceIds2.cardAccessibilityLabel,
        )

    // take(4) keeps at most four characters, so a subtitle of "1234 5678" gives "1234" and "12"
    // stays "12". When item or subtitle is null, number is null and that null is passed to
    // setValue.
    val number =
        item?.subtitle?.take(4)
    // The resource text is filled with number as its single replacement value, and the result is
    // appended right after addAddress.
    val cardNumber =
        StringLoader.getString(
            ResourceIds2.cardNumberDigits,
            arrayOf(StringReplacement.value().setValue(number)),
        )
    // Read out in place of the subtitle text
    val accessibilityLabel =
        "$addAddress$cardNumber"

    Column(
        modifier = modifier
    ) {
        // SpaceBetween pins the image to the end of the row. Top alignment keeps the image level
        // with the title when the text column grows taller.
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = 4.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the text column all the width left after the 60dp image, so long
            // text wraps instead of pushing the image off the row.
            Column(
                modifier = Modifier.weight(1f).padding(end = 4.dp)
            ) {
                item?.title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.tag("depositCard_label_to"),
                        style = FlameComposeTextStyle.bodyMediumBold(true)
                    )
                }
                item?.subtitle?.let {
                    Text(
                        text = it,
                        modifier =
                        Modifier
                            .padding(top = 4.dp)
                            .tag("generic_label_creditCard")
                            .semantics(true) {
                                // The true passed to semantics is mergeDescendants, so this Text
                                // forms its own accessibility node carrying the combined label.
                                contentDescription =
                                    accessibilityLabel
                            },
                        style = FlameComposeTextStyle.bodyMediumRegular(true)
                    )
                }
            }
            // A null item or url becomes an empty input string, and StringIds.defaultImage is
            // supplied as the fallback image.
            ImageLoader.loadImage(
                modifier = Modifier
                    .width(60.dp)
                    .height(40.dp)
                    .padding(top = 4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .tag("imgCard"),
                input = item?.url.orEmpty(),
                default = StringIds.defaultImage,
                type = ImageManager.ResType.URL_ABSOLUTE
            )
        }
        // The three rows always appear in the same order: info, additional info, extra info. Each
        // one is present only when its value field is non-null.
        if (showExtraInfo) {
            // Each label/value row is merged into a single accessibility node
            item?.infoValue?.let {
                // The label falls back to an empty string through orEmpty(), so the value still
                // shows when info is null. The empty semantics block exists only to apply the
                // merge.
                Row(
                    modifier = Modifier.padding(top = 8.dp).semantics(true) {}
                ) {
                    Text(
                        text = item?.info.orEmpty(),
                        modifier = Modifier.tag("card_label_creditDawn"),
                        style = FlameComposeTextStyle.captionRegular(true)
                    )
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = 4.dp).tag("amountCardBalance"),
                        style = FlameComposeTextStyle.captionRegular(true)
                    )
                }
            }
            // This follows the info row's pattern, with additionalInfo as the label and
            // additionalInfoValue deciding whether the row appears.
            item?.additionalInfoValue?.let {
                Row(
                    modifier = Modifier.padding(top = 8.dp).semantics(true) {}
                ) {
                    Text(
                        text = item?.additionalInfo.orEmpty(),
                        modifier = Modifier.tag("depositCardProductCard_additionalInfo_label"),
                        style = FlameComposeTextStyle.captionRegular(true)
                    )
                    Text(
                        text = it,
                        modifier =
                        Modifier
                            .padding(start = 4.dp)
                            .tag("depositCardProductCard_additionalInfo_value"),
                        style = FlameComposeTextStyle.captionRegular(true)
                    )
                }
            }

            // This follows the same pattern for extraInfo and extraInfoValue, with the same 8dp
            // top spacing.
            item?.extraInfoValue?.let {
                Row(
                    modifier = Modifier.padding(top = 8.dp).semantics(true) {}
                ) {
                    Text(
                        text = item?.extraInfo.orEmpty(),
                        modifier = Modifier.tag("depositCardProductCard_extraInfo_label"),
                        style = FlameComposeTextStyle.captionRegular(true)
                    )
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = 4.dp).tag("depositCardProductCard_extraInfo_value"),
                        style = FlameComposeTextStyle.captionRegular(true)
                    )
                }
            }
        }
    }
}
