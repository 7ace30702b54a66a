/*
 * Draws a horizontally scrolling carousel. Each WelmeNoCoreCarouselItem becomes a tappable card
 * with an image and optional title and description. Each marker entry is drawn by the caller's
 * markerContent. Every card's click handler reads and writes the shared TimestampHolder, so taps
 * on any card are rate-limited together. createCarouselItem builds entries with fixed content.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.model.WelmeNoCarouselItem
import app.util.android.TimestampHolder
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import app.activity.result.DrawableIds
import accessibility.tag

/**
 * Four entries built by createCarouselItem, so they have identical content.
 */
private val items = listOf(
    createCarouselItem(),
    createCarouselItem(),
    createCarouselItem(),
    createCarouselItem()
)


@Composable
private fun CarouselItem(
    item: CoreCarouselEntry.WelmeNoCoreCarouselItem,
    onNavigation: (WelmeNoNavigationAction) -> Unit
){
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .clickable {
                // This debounces taps across all cards. Suppose the last accepted tap was at 1000
                // ms: a tap at 1300 gives 300, which is not above 450, so it is dropped; a tap at
                // 1500 gives 500, so it navigates.
                val now = SystemClock.elapsedRealtime()
                val last = TimestampHolder.getTimestamp()
                if (now - last > 450) {
                    // The timestamp is stored only on accepted taps, so dropped taps do not extend
                    // the 450 ms window. elapsedRealtime is monotonic and is not affected by
                    // wall-clock changes.
                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                    onNavigation(item.action)
                }
            },
        shape = RoundedCornerShape(6.dp),
        elevation = 2.dp
    ) {
        // The fixed 232 dp width keeps every card the same width. fillMaxHeight stretches the card
        // to the row height that IntrinsicSize.Max settles on.
        Column(
            modifier = Modifier
                .width(232.dp)
                .fillMaxHeight(),
        ) {

            /***** IMAGEN *****/
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .background(AppColorPalette.color25),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // item.urlImage is resolved as a relative URL. The card's image tag is attached so
                // the image can be found by tag.
                ImageLoader.composeImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .tag(item.tag.image),
                    path = item.urlImage,
                    placeholder = DrawableIds.placeholder,
                    resType = ImageManager.ResType.URL_RELATIVE,
                )
            }

            /***** TEXTO *****/
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(AppColorPalette.color06)
                    .padding(16.dp)
            ) {
                // A null title emits no Text and leaves no gap. A missing title does not make the
                // card shorter than its neighbours, because the row height equalises them.
                item.title?.let { title ->
                    Text(
                        text = StringLoader.getString(title),
                        modifier = Modifier
                            .tag(item.tag.title),
                        color = AppColorPalette.color20,
                        style = OneTextStyle.title(),
                    )
                }

                // The 4 dp top padding separates the description from the title. It still applies
                // when the title is null.
                item.description?.let { description ->
                    Text(
                        text = StringLoader.getString(description),
                        modifier = Modifier
                            .tag(item.tag.description)
                            .padding(top = 4.dp),
                        style = OneTextStyle.body(),
                    )
                }
            }
        }
    }
}

@Composable
fun CreateComposableViewFromCarouselItem(
    list: List<CoreCarouselEntry>,
    markerContent: @Composable ((CoreCarouselEntry.CoreCarouselMarker) -> Unit)? = null,
    onNavigation: (WelmeNoNavigationAction) -> Unit
) {
    // IntrinsicSize.Max sizes the Row to its tallest child. Together with each card's
    // fillMaxHeight, this gives every card the same height whatever its text length.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .height(IntrinsicSize.Max)
            .wrapContentWidth()
            .padding(horizontal = 16.dp)
            .tag("security_zone_carousel")
        ,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Entries are drawn in list order. A marker draws nothing when markerContent is null.
        list.forEach { item ->
            when (item) {
                is CoreCarouselEntry.WelmeNoCoreCarouselItem -> CarouselItem(item, onNavigation)
                is CoreCarouselEntry.CoreCarouselMarker -> markerContent?.invoke(item)
            }
        }
    }

    // The Spacer is emitted beside the Row rather than inside it, so the enclosing layout decides
    // where the 30 dp gap falls.
    Spacer(
        modifier = Modifier
            .height(30.dp)
    )
}


/**
 * Returns a new entry on every call. Each entry has the same image path, text and PRODUCTS
 * navigation, plus a default-constructed tag.
 */
private fun createCarouselItem() : CoreCarouselEntry.WelmeNoCoreCarouselItem {
    return CoreCarouselEntry.WelmeNoCoreCarouselItem(
        urlImage = "https://www.picng.com/upload/credit_card/png_credit_card_30121.png",
        title = "CONSEJOS DE SEGURIDAD",
        description = "Activa las notificaciones y alertas",
        action = WelmeNoNavigationAction(navigation = CoreNavigation.PRODUCTS),
        tag = WelmeNoCarouselItem()
    )
}
