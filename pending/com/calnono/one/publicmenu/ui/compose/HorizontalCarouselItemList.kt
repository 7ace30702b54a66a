/*
 * Renders a horizontally scrolling row of image cards that trigger a menu action when tapped, and
 * reports when a fling in the row ends. HorizontalCarouselItemList lays the row out in a LazyRow
 * and keeps the largest row height measured so far in remembered state. It passes that height to
 * each card, which converts it from pixels to dp and uses it as the card's minimum width. Only
 * SydaFenType3 entries produce cards. Taps on every card read and write the shared
 * TimestampHolder.lastValue, so taps that come too soon after an accepted one are dropped.
 */
package com.calnono.one.publicmenu.ui.compose

import accessibility.tag
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnono.one.domain.accessibility.PublicMenuIDTag
import com.calnono.one.publicmenu.ui.R
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.util.android.TimestampHolder
import image.ImageSettings
import kotlin.math.max
import theme.FlameTheme

@Composable
fun HorizontalCarouselItem(
    theme: FlameTheme,
    item: SydaFenType3,
    onPressButton: (PublicMenuAction) -> Unit,
    tallestHeight: Int
) {
    // Loads item.image and shows carousel_placeholder until the image resolves, and the painter is
    // remembered across recompositions.
    val painter: AsyncImagePainter =
        rememberAsyncImagePainter(
            ImageRequest
                .Builder(LocalContext.current)
                .data(item.image)
                .r(ImageSettings.DEFAULT)
                .placeholder(R.drawable.carousel_placeholder)
                .build()
        )
    val density = LocalDensity.current.density
    // tallestHeight arrives in pixels, and dividing by density gives dp. For example, 528 px at
    // density 2.75 gives 192.dp. Before the row has been measured the value is 0, so the minimum
    // is 0.dp.
    val cardSize = (tallestHeight / density).dp
    Surface(
        modifier = Modifier
            .defaultMinSize(minWidth = cardSize)
            .width(176.dp)
            .tag("cardViewItem${PublicMenuIDTag.MENU.PULL_OFFER_CAROUSEL_ITEM.tag}")
            .clickable(
                onClick = {
                    // Ignore taps that come within 450 ms of the previous accepted one
                    if (SystemClock.elapsedRealtime() - TimestampHolder.lastValue > 450) {
                        // The time is stamped before onPressButton runs, and the check uses a
                        // strict greater-than. A second tap 300 ms later is rejected, a tap
                        // exactly 450 ms later is also rejected, and one 500 ms later is accepted.
                        TimestampHolder.lastValue = SystemClock.elapsedRealtime()
                        onPressButton(item.action)
                    }
                }
            )
            .semantics { role = Role.Button },
        shape = RoundedCornerShape(5.dp)
    ) {
        // Surface stacks its children, so this cropped, full-size image is drawn first and the
        // title Box below overlays it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Box(
            contentAlignment = Alignment.Center
        ) {
            // The title is resolved through StringLoader and coloured with onImage so it reads
            // over the picture, using a fixed 20 sp size and 24 sp line height.
            Text(
                text = with(StringLoader) { item.title.load() },
                style = theme.decisionTypography.cardTitle(true).copy(
                    color = theme.decisionColors.onImage(),
                    fontSize = 20.sp,
                    lineHeight = 24.sp
                ),
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(bottom = theme.spacing.edgeSpacing)
            )
        }
    }
}

/**
 * HorizontalCarouselItemList
 * @param list This is the list of items to show
 * @param onPressButton Function that will be executed when the user clicks an item
 */
@Composable
fun HorizontalCarouselItemList(
    theme: FlameTheme,
    list: List<SydaFenItem>,
    onPressButton: (PublicMenuAction) -> Unit,
    onScrolled: () -> Unit
) {
    val horizontalSpacing = theme.spacing.itemSpacing
    // Kept in remember so the same connection object survives recomposition and nestedScroll is
    // not handed a new one each time.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // Runs after a fling in the row has finished. It notifies the caller, then returns
                // the default result from super.
                onScrolled()
                return super.onPostFling(consumed, available)
            }
        }
    }
    // Holds the tallest row height seen so far, in pixels. It starts at 0 and never decreases.
    val tallestHeight = remember { mutableIntStateOf(0) }
    LazyRow(
        modifier = Modifier
            .padding(
                top = theme.spacing.itemSpacing,
                end = theme.spacing.edgeSpacing,
                bottom = theme.spacing.bottomSpacing
            )
            .onGloballyPositioned {
                // max keeps the value from shrinking. If the row reports 480 and then 450, it
                // stays at 480. Writing the state recomposes the items, so each card gets the new
                // height.
                tallestHeight.intValue = max(tallestHeight.intValue, it.size.height)
            }
            .tag(tag = PublicMenuIDTag.MENU.PUBLIC_PRODUCTS_TIPS.tag)
            .nestedScroll(nestedScrollConnection)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)
    ) {
        // Only SydaFenType3 entries draw a card. Other item types emit nothing.
        items(list) { item ->
            when (item) {
                is SydaFenType3 -> HorizontalCarouselItem(
                    theme,
                    item,
                    onPressButton,
                    tallestHeight.intValue
                )

                else -> {
                    // Intentional empty
                }
            }
        }
    }
}
