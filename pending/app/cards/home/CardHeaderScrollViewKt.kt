/*
 * Draws a card header strip with a vertical gradient background. On the left is a remote card
 * image that falls back to a local drawable, in the middle the card alias with the amount below
 * it, and on the right an optional action link. The only way out of this composable is the link
 * click, which hands the button configuration's navigation to the caller's onNavigation callback.
 * Test tags are set on the row, the image, both texts and the link so UI tests can find each part.
 */
package app.cards.home

import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import card.model2.CardHeaderScrollModel
import app.drawable.painter.DrawablePainter
import product.header.OneProductHeaderButtonConfiguration
import app.ui.wrapper.FlameImage
import ui.OneAppTheme
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

/**
 * When button is null no action link is drawn, and onNavigation is then never called, because the
 * link's click handler is its only caller.
 */
@Composable
fun CardHeaderScrollView(
    model: CardHeaderScrollModel,
    button: OneProductHeaderButtonConfiguration? = null,
    onNavigation: (InternalNavigation) -> Unit
) {
    // The app theme wraps everything, so the text styles and palette colours below resolve inside
    // it.
    OneAppTheme {
        // The gradient runs top to bottom from color_06 to color_25. The padding is slightly
        // uneven (16 start, 15 top and end, 14 bottom), so keep those values if the layout must
        // line up with neighbouring headers.
        Row(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            AppColorPalette.color_06,
                            AppColorPalette.color_25
                        )
                    )
                )
                .padding(
                    start = 16.dp,
                    top = 15.dp,
                    end = 15.dp,
                    bottom = 14.dp
                )
                .tag("cardsHomeScroll")
        ) {
            // The drawable is resolved from the resource id in model.defaultImage using the
            // current composition's context. If it comes back null, defaultPainter is null too and
            // AsyncImage gets no placeholder or error painter.
            val defaultDrawable = ContextCompat.getDrawable(
                LocalContext.current,
                model.defaultImage
            )
            // Same painter is shown while loading and when loading fails
            val defaultPainter = defaultDrawable?.let { DrawablePainter(it) }
            // contentDescription is null, so accessibility services skip the image and the alias
            // and amount texts carry the meaning. The image has a fixed 69 by 43 dp box, shifted
            // down 3 dp and centred vertically in the row.
            AsyncImage(
                model = model.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 3.dp)
                    .size(
                        width = 69.dp,
                        height = 43.dp
                    )
                    .tag(model.imageTag)
                    .align(Alignment.CenterVertically),
                placeholder = defaultPainter,
                error = defaultPainter,
            )
            // weight(1f) gives this column all the width left after the image and the optional
            // link, which pushes the link to the end edge.
            Column(
                modifier = Modifier
                    .padding(
                        start = 10.dp
                    )
                    .weight(1f)
            ) {
                // The alias uses the bold text style with its default colour.
                Text(
                    text = model.alias,
                    style = OneTextStyle.bold(true),
                    modifier = Modifier.tag("cardsHomeLabelScrollTopAlias")
                )
                // The amount is turned into an annotated string so any accessibility data it
                // carries stays on the Text. It sits 4 dp below the alias in colour color_12.
                Text(
                    text = model.amount.toAnnotatedString(),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .tag("cardsHomeLabelScrollTopAmount"),
                    style = OneTextStyle.regular(true),
                    color = AppColorPalette.color_12
                )
            }
            // it is the non-null button configuration. The click lambda captures it, so the
            // navigation sent is the one from the configuration used in this composition.
            button?.let {
                // The visible link text is the configuration's contentDescription resource loaded
                // through StringLoader. The icon comes from the configuration's icon resource and
                // is placed to the right of the text. The test tag is the configuration's tag
                // turned into a string.
                FlameActionLink(
                    interaction = ActionLinkInteractionBuilder()
                        .setOnClick(onClick = { onNavigation(it.navigation) })
                        .build(),
                    testTag = it.tag.toString(),
                    data = ActionLinkDataBuilder()
                        .setText(StringLoader.getString(it.contentDescription).toAnnotatedString())
                        .setIcon(
                            icon = ActionLinkIconBuilder()
                                .setIcon(FlameImage.Resource(it.icon))
                                .setPosition(IconPosition.RIGHT)
                                .build()
                        ).build()
                )
            }
        }
    }
}
