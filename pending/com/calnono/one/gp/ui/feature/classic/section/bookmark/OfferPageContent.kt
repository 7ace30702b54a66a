/*
 * Renders offers as a top-aligned vertical stack, drawing a dashed divider before every offer
 * except the first and, below it, the offer's banner image when one loads. Each banner is fetched
 * from its absolute URL and fills the width. A tap on a banner hands that offer to onOfferClick.
 * Dividers depend only on position, so an offer with no banner or no painter still gets its
 * divider.
 */
package com.calnono.one.gp.ui.feature.classic.section.bookmark

import accessibility.a11y
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import dortenor.BookmarkPage
import app.theme2.AppColorPalette
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import resources.StringIds
import theme.FlameTheme

@Composable
fun OfferPageContent(
    theme: FlameTheme,
    offersList: BookmarkPage.OffersList,
    onOfferClick: (Offer) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dividers go only between entries. With three offers, two dividers appear, before the
        // second and third, and none above the first.
        offersList.offers.forEachIndexed { index, offer ->
            if (index > 0) {
                val dashedColor = AppColorPalette.divider
                Canvas(
                    modifier = Modifier
                        .padding(horizontal = theme.spacing.contentPadding())
                        .fillMaxWidth()
                        .height(1.dp)
                ) {
                    // The stroke width equals the canvas height, which is 1dp in pixels. The dash
                    // intervals are raw pixels: 5px on, then 5px off, repeating across the full
                    // width.
                    drawLine(
                        color = dashedColor,
                        start = Offset.Zero,
                        end = Offset(x = size.width, y = 0f),
                        strokeWidth = size.height,
                        pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(5f, 5f))
                    )
                }
            }

            // A null banner renders nothing for this offer beyond its divider.
            offer.banner?.let { bannerInfo ->
                val bannerPainter = ImageLoader.painterFromUrl(
                    url = bannerInfo.url,
                    resType = ImageManager.ResType.URL_ABSOLUTE
                )
                // When painterFromUrl returns null or carries no painter, no image is shown and
                // the offer cannot be clicked.
                bannerPainter?.painter?.let {
                    // A null or empty accessibility description falls back to the generic banner
                    // string. For example, "" yields
                    // stringResource(StringIds.offerBannerDescription). weight(1f) is the
                    // Column's, so loaded banners share the leftover height equally.
                    Image(
                        painter = it,
                        contentDescription = bannerInfo.accessibilityDescription.takeIf { descr ->
                            !descr.isNullOrEmpty()
                        } ?: stringResource(StringIds.offerBannerDescription),
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .clickable(role = Role.Image) {
                                // The callback receives the whole Offer, not just its banner.
                                with(receiver = offer) { onOfferClick(this) }
                            }
                            .a11y(simpleTextId = "pg_bookmarksCarousel_offerImage")
                    )
                }
            }
        }
    }
}
