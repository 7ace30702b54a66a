/*
 * Builds a full-screen card details screen: a toolbar with a close icon, then a lazy list holding
 * an optional remote card image, one row per detail entry with a divider under each, an optional
 * countdown label and a close button. CardCvvPanDetailsFragmentCompose is the entry point; it
 * places CvvPanDetailToolbar above the list and falls back to DefaultCardImage whenever the remote
 * image is not loaded. The toolbar close icon and the bottom button both call the same
 * onBackClick. The countdown plural string is built once for a one-time accessibility announcement
 * and again inside the list footer.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.details

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorStyle
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.ui.compose.extension.spacedArrangement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.resources5.ResourceIds2
import app.resources5.ResourceIds
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import automation.applySemantics
import accessibility.tag
import buttons.EndingButtonConfig
import pelmetor.PelmeTorInteraction
import buttons.EndingButtonLabels
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import theme.FlameTheme

/**
 * Used by both the remote image and the fallback drawable, so the card slot keeps the same size
 * whether a load succeeds, is pending or fails.
 */
private val cardWidth = 255.dp
private val cardHeight = 161.dp

/**
 * Draws the bundled drawable at the fixed card size with a null content description, so screen
 * readers skip it; the Box only wraps the image.
 */
@Composable
private fun DefaultCardImage(testTag: String, @DrawableRes placeholderId: Int) {
    Box {
        Image(
            painter = painterResource(placeholderId),
            contentDescription = null,
            modifier = Modifier
                .size(cardWidth, cardHeight)
                .tag(testTag)
        )
    }
}

/**
 * details supplies an optional countdown, an optional image URL and the list of rows;
 * defaultCardImageRes is shown until, or instead of, a successful remote load.
 */
@Composable
fun CardCvvPanDetailsFragmentCompose(
    theme: FlameTheme,
    details: CvvPanDetails,
    onBackClick: () -> Unit,
    @DrawableRes defaultCardImageRes: Int
) {
    // Captured during composition because the LaunchedEffect block is a coroutine and cannot read
    // composition locals, yet announceForAccessibility needs a View.
    val view = LocalView.current

    // Picks the plural form for the count and substitutes the number itself, for example a
    // countdown of 30 selects the quantity string for 30 with 30 filled in; it stays null when
    // there is no countdown.
    val countdownCAD = details.countdown?.let {
        StringLoader.getQuantityString(ResourceIds.cvvPanCountdown, it, arrayOf(StringReplacement.number().withInt(it)))
    }
    // Announce the countdown message for accessibility services
    LaunchedEffect(Unit) {
        // Only null is filtered here, so a negative countdown is still announced even though the
        // footer label below hides it.
        if(details.countdown != null){
            view.announceForAccessibility(countdownCAD)
        }
    }

    Surface(modifier = Modifier.fillMaxSize(), color = AppColorPalette.color40) {
        Column {
            CvvPanDetailToolbar(onBackClick = onBackClick)
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = theme.spacing.medium,
                        end = theme.spacing.medium,
                        bottom = theme.spacing.large
                    ),
                verticalArrangement = remember { spacedArrangement() }
            ) {
                // The image item exists only when a URL is given; without one the list starts with
                // the spacer.
                details.imageUrl?.let { imageUrl ->
                    item {
                        // Size.ORIGINAL asks for the image at its own resolution, which is then
                        // scaled into the fixed card bounds; reading painter.state below makes
                        // this item recompose as the load progresses.
                        val painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(imageUrl)
                                .size(Size.ORIGINAL)
                                .build()
                        )
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(modifier = Modifier.height(theme.spacing.medium))
                            // Every state except Success (empty, loading or error) shows the
                            // placeholder, so the slot is never blank; both branches use the tag
                            // "imgCard", so tests find the card either way.
                            if(painter.state is AsyncImagePainter.State.Success){
                                Image(
                                    painter = painter,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(cardWidth, cardHeight)
                                        .tag("imgCard")
                                )
                            }
                            else{
                                DefaultCardImage("imgCard", defaultCardImageRes)
                            }
                        }
                    }
                }
                item { Spacer(modifier = Modifier.height(theme.spacing.medium)) }
                // Keys come from each entry's string form, so entries must have distinct toString
                // results, because LazyColumn requires unique keys.
                items(
                    items = details.details,
                    key = { it.toString() },
                    contentType = { it }
                ) { item ->
                    CardCvvPanDetail(item)
                    // Drawn after every row, including the last one, before the footer.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp),
                        color = AppColorPalette.color23
                    )
                }
                item {
                    Column {
                        // takeIf drops negative values: -1 or below hides the label, while 0 still
                        // shows it.
                        val countdown = details.countdown?.takeIf { it > -1 }
                        if(countdown != null) {
                            // The text is resolved with the same plural rule as the announcement,
                            // so what is read aloud and what is shown match.
                            Text(
                                text = StringLoader.getQuantityString(ResourceIds.cvvPanCountdown, countdown, arrayOf(StringReplacement.number().withInt(countdown))),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = theme.spacing.medium)
                                    .tag(
                                        "viewPinLabelScreenClose",
                                        StringLoader.getQuantityString(ResourceIds.cvvPanCountdown, countdown, arrayOf(StringReplacement.number().withInt(countdown))).toString()
                                    ),
                                textAlign = TextAlign.Center,
                                style = OneTextStyle.text(highlighted = true)
                            )
                        }
                        // Closes the screen through the same onBackClick as the toolbar icon; its
                        // label comes from the close title resource.
                        FlamePelmeTor(
                            config = EndingButtonConfig(),
                            labels = EndingButtonLabels(StringLoader.getString(ResourceIds2.closeButtonTitle).toString()),
                            style = PelmeTorStyle(
                                type = PelmeTorType.Default(true),
                                state = PelmeTorState.ENABLED
                            ),
                            interaction = PelmeTorInteraction(onBackClick)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows a title with a single end close icon; the close icon's content description and title
 * semantics make the bar readable by accessibility services.
 */
@Composable
private fun CvvPanDetailToolbar(
    onBackClick: () -> Unit
) {
    // Read during composition so the top padding follows the current status bar inset and the bar
    // is never drawn under it.
    val statusBarPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    FlameNavigationBar(
        modifier = Modifier.padding(top = statusBarPadding),
        labels = NavigationBarLabelsBuilder()
            .setTitle(StringLoader.getString(ResourceIds2.toolbarTitle).applySemantics())
            .build(),
        decoration = NavigationBarDecorationBuilder()
            .setType(NavigationBarDecoration.NavigationBarType.TitleCloseNoBack)
            .build(),
        interaction = NavigationBarInteractionBuilder()
            .setFirstEndIconOnClick(onBackClick)
            .build(),
        accessibility = NavigationBarAccessibilityBuilder()
            .setImportantForAccessibility(true)
            .setFirstEndIconContentDescription(StringLoader.getString(ResourceIds2.closeIconDescription).toString())
            .build()
    )
}
