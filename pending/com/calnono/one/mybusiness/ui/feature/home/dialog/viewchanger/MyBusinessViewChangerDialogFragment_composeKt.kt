/*
 * Renders a list of selectable entries as clickable cards, each showing a round initials avatar,
 * the entry's name and its type. ViewChangerDialogScreen draws a title and a lazy list that hands
 * each ViewItem to ViewItemCard, which passes the item's name to UserHead. UserHead fills its
 * circle with a colour from stringToColor, so the same name always gets the same colour. Each of
 * the three composables provides flagLocal as true to its content, and their test tags are built
 * from a suffix or from the item's tagType.
 */
package com.calnono.one.mybusiness.ui.feature.home.dialog.viewchanger

import accessibility.hiddenForAccessibility
import accessibility.tag
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import app.common.view.isFontScalingEnabledComposable
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds2
import app.theme.text.flagLocal
import app.theme2.AppColorPalette
import app.ui.wrapper.ClickableCard
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import strings.StringResolver

@Composable
fun UserHead(name: String, modifier: Modifier = Modifier, size: Dp = 40.dp, id: String) {
    CompositionLocalProvider(flagLocal provides true) {
        Box(
            modifier = modifier
                .size(size)
                .tag("oneAvatarView_${id}"),
            contentAlignment = Alignment.Center,
        ) {
            // Keyed on name, so the colour is recomputed only when the name changes, not on every
            // recomposition.
            val backgroundColor = remember(name) { Color(name.stringToColor()) }
            // The canvas fills the Box, so the circle's diameter equals the size parameter.
            Canvas(modifier = Modifier.fillMaxSize().tag("oneAvatarView_${id}")) {
                drawCircle(SolidColor(backgroundColor))
            }
            // Only the first two space-separated parts are used: "Ana Maria Lopez" gives "AM".
            // Because a leading or trailing space yields an empty part, " Ana" and "Ana " both
            // give just "A".
            val namesWithNumber = name.split(" ")
            if (namesWithNumber.size > 1) {
                Text(
                    text = namesWithNumber[0].take(1).plus(namesWithNumber[1].take(1)).uppercase(),
                    color = AppColorPalette.color06,
                    style = OneTextStyle.textStyle(false),
                    modifier = Modifier.tag("oneAvatarLetters_${id}")
                )
            } else {
                // An empty name gives an empty label over the coloured circle.
                Text(
                    text = name.take(1).uppercase(),
                    color = AppColorPalette.color06,
                    style = OneTextStyle.textStyle(false),
                    modifier = Modifier.tag("oneAvatarLetters_${id}")
                )
            }

        }
    }
}

@Composable
fun ViewChangerDialogScreen(
    viewItems: List<ViewItem>,
    suffixTagType: String? = null,
) {
    CompositionLocalProvider(flagLocal provides true) {
        // A null suffixTagType falls back to "Generic", which ends up in the title's test tag.
        val suffix = suffixTagType ?: "Generic"
        Column(
            modifier = Modifier
                .background(AppColorPalette.color06)
                .fillMaxWidth()
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The visible title and the tag's resolvedValue both come from the same OK resource
            // id, through two different lookups.
            val txtOk = StringLoader.getString(ResourceIds2.OK)
            Text(
                text = txtOk,
                style = OneTextStyle.titleStyle(),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .focusable(true)
                    .tag(
                        id = "pgMyBusinessLabelChangeView${suffix}",
                        resolvedValue = StringResolver.resolve(ResourceIds2.OK)
                    )
            )
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // Item keys come from toString, so Compose requires every item in viewItems to
                // have a distinct string form; each item also serves as its own content type.
                items(
                    items = viewItems,
                    key = { it.toString() },
                    contentType = { it }
                ) {
                    ViewItemCard(it)
                }

            }
        }
    }
}

@Composable
fun ViewItemCard(item: ViewItem) {
    val isFontScalingEnabled = isFontScalingEnabledComposable()
    // Merging descendants lets a screen reader announce the name and type together as one element.
    // The avatar and text column are hidden from accessibility so they are not read a second time.
    val semanticsModifier = Modifier.padding(top = 4.dp, bottom = 4.dp).semantics(mergeDescendants = true) {
        contentDescription = item.name
            .plus("\n ")
            .plus(item.type)
    }
    ClickableCard(
        onClick = item.onClick,
        modifier = semanticsModifier,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = AppColorPalette.color06,
        elevation = 4.dp
    ) {
        CompositionLocalProvider(flagLocal provides true) {
            // With font scaling on, the row aligns to the top, so a larger text block lines up
            // with the top of the avatar instead of being centred against it.
            Row(
                modifier = Modifier
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = if (isFontScalingEnabled) Alignment.Top
                else Alignment.CenterVertically
            ) {
                // The item's tagType becomes the avatar's id, giving tags such as
                // "oneAvatarView_privateCustomer".
                UserHead(item.name, modifier = Modifier.hiddenForAccessibility(), id = item.tagType)
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier.weight(1f).hiddenForAccessibility(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only the exact tagType "privateCustomer" selects the private-customer tag;
                    // any other value, including an empty one, gets the MyBusiness tag.
                    Text(
                        text = item.name,
                        style = OneTextStyle.titleStyle(),
                        modifier = Modifier.tag(
                            if (item.tagType == "privateCustomer") {
                                "pgMyBusinessChangeViewLabelAliasPrivateCustomer"
                            } else {
                                "pgMyBusinessChangeViewLabelAliasMyBusiness"
                            }
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = item.type,
                        modifier = Modifier
                            .tag(
                                if (item.tagType == "privateCustomer") {
                                    "pgMyBusiness_label_privateCustomer"
                                } else {
                                    "pgMyBusiness_label_myBusiness"
                                },
                            ),
                        style = OneTextStyle.subtitleStyle()
                    )
                }

            }
        }
    }
}


// Derives a stable HSL color from the string's hash, using it as the hue.
fun String.stringToColor(saturation: Float = 0.5f, lightness: Float = 0.4f): Int {
    // A polynomial hash over the character codes with Int arithmetic that silently wraps on
    // overflow. For "AB": 0*37+65 = 65, then 65*37+66 = 2471.
    var hash = 0
    for (element in this) {
        hash *= 37
        hash += element.code
    }
    // The remainder is between -359 and 359, because a wrapped hash can be negative, so abs brings
    // it into 0..359. "AB" gives 2471 % 360 = 311, and an empty string gives hue 0.
    val hue = kotlin.math.abs(hash % 360)
    val hsl = floatArrayOf(hue.toFloat(), saturation, lightness)
    // Hue 311 with the defaults 0.5 and 0.4 converts to an opaque ARGB int, which UserHead wraps
    // in Color.
    return ColorUtils.HSLToColor(hsl)
}
