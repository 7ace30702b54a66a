/*
 * Shows a scrolling list of icon banners in four groups, each under a pinned heading. Three banner
 * sources are created and remembered first. Each of the first three groups then walks one source's
 * list by index and gives each position fixed start and end icon flags, plus optional click
 * handlers. The last group passes two hand-built items to a carousel, and their offer data comes
 * from getBannerData. Every click handler here only shows a toast through the Context read at the
 * top, and the theme supplies all spacing, typography and colours.
 */
package app.offers3

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.view.showToast
import app.offers.iconbanner.iconBanner
import app.lanvodex.OfferAction2 as OfferAction
import app.lanvodex.Render
import app.lanvodex.RealTimeOffer
import app.lanvodex.carousel.RealTimeOfferCarouselItem
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.lanvodex.ui.carrousel.compose.carousel
import theme.FlameTheme

/**
 * The opt-in is required because stickyHeader is an experimental foundation API, and the function
 * uses it once for each of the four groups.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IconBannerSamples(theme: FlameTheme) {
    // remember keeps the same source objects across recompositions, so their lists are built once
    // each time this composable enters the composition rather than on every redraw.
    val samplebanners = remember { SampleOfferBanners() }
    val defaultbanners = remember { BannerDefaults() }
    val shortcutofferbanners = remember { ShortcutOfferBanners() }
    // Read once from the composition so that the toast lambdas below can capture it.
    val context = LocalContext.current

    // Screen padding is used both around the content and between items, so each heading and banner
    // group sits one padding apart.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(theme.spacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.screenPadding)
    ) {
        // The heading gets a solid background because sticky headers stay pinned while items
        // scroll under them, and without it the banners would show through the title text.
        stickyHeader {
            Text(
                text = "IconBanner LEFT",
                style = theme.decisionTypography.heading(true),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = theme.decisionColors.background())
            )
        }
        // The whole list goes inside one lazy item, so all banners of this group are composed
        // together instead of each getting its own lazy slot.
        item {
            // Each sample banner is shown with its own icon and action setup
            samplebanners.banners.forEachIndexed { index, banner ->
                when (index) {
                    // The when has no else branch, so only indices 0 to 8 draw anything: with ten
                    // banners, index 9 draws nothing, and a shorter list leaves the higher
                    // branches unused. Index 0 shows the start icon and wires both the main-action
                    // and the close handler.
                    0 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = true,
                            showEndIcon = false,
                            theme = theme,
                            onMainActionClick = { context.showToast("Main action clicked") },
                            onCloseClick = { context.showToast("Close clicked") }
                        )
                    }
                    // Index 1 hides both icons and passes only a main-action handler, with no
                    // close handler.
                    1 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = false,
                            showEndIcon = false,
                            theme = theme,
                            onMainActionClick = { context.showToast("Main action clicked") }
                        )
                    }
                    // Index 2 uses the same flags and handlers as index 0.
                    2 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = true,
                            showEndIcon = false,
                            theme = theme,
                            onMainActionClick = { context.showToast("Main action clicked") },
                            onCloseClick = { context.showToast("Close clicked") }
                        )
                    }
                    // Indices 3, 4, 6 and 7 share this setup: start icon on, end icon off and no
                    // handlers passed from this screen.
                    3 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = true,
                            showEndIcon = false,
                            theme = theme
                        )
                    }
                    4 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = true,
                            showEndIcon = false,
                            theme = theme
                        )
                    }
                    // Index 5 hides both icons and passes no handlers.
                    5 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = false,
                            showEndIcon = false,
                            theme = theme
                        )
                    }
                    6 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = true,
                            showEndIcon = false,
                            theme = theme
                        )
                    }
                    7 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = true,
                            showEndIcon = false,
                            theme = theme
                        )
                    }
                    // In this group only index 8 shows the end icon instead of the start icon. Its
                    // branch has no braces, but it behaves like the others.
                    8 ->
                        iconBanner(
                            banner = banner,
                            showStartIcon = false,
                            showEndIcon = true,
                            theme = theme
                        )
                }
            }
        }
        // The pinned heading styling is repeated for each section, so changing one heading leaves
        // the others as they are.
        stickyHeader {
            Text(
                text = "IconBanner ACTION LINK",
                style = theme.decisionTypography.heading(true),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = theme.decisionColors.background())
            )
        }

        item {
            // Every banner in this group hides both icons, and only index 0 gets a click handler.
            // Indices 4 and above match no branch and are skipped.
            defaultbanners.items.forEachIndexed { index, banner ->
                when (index) {
                    0 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = false,
                            showEndIcon = false,
                            theme = theme,
                            onMainActionClick = { context.showToast("Main action clicked") }
                        )
                    }
                    // Indices 1 to 3 are called with identical arguments apart from the banner, so
                    // any visible difference between them comes from the banner object itself.
                    1 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = false,
                            showEndIcon = false,
                            theme = theme
                        )
                    }
                    2 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = false,
                            showEndIcon = false,
                            theme = theme
                        )
                    }
                    3 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = false,
                            showEndIcon = false,
                            theme = theme
                        )
                    }
                }
            }
        }
        // Same heading pattern as the earlier groups, with a background so scrolled banners stay
        // hidden behind it.
        stickyHeader {
            Text(
                text = "IconBanner ROUNDED BUTTON",
                style = theme.decisionTypography.heading(true),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = theme.decisionColors.background())
            )
        }
        item {
            // This group also hides both icons everywhere. Indices 0 and 2 toast on main action,
            // index 1 has no handler, and index 3 onward is skipped.
            shortcutofferbanners.banners.forEachIndexed { index, banner ->
                when (index) {
                    0 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = false,
                            showEndIcon = false,
                            theme = theme,
                            onMainActionClick = { context.showToast("Main action clicked") }
                        )
                    }
                    1 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = false,
                            showEndIcon = false,
                            theme = theme
                        )
                    }

                    // Its message differs from the one at index 0, so the two handlers can be told
                    // apart when tapped.
                    2 -> {
                        iconBanner(
                            banner = banner,
                            showStartIcon = false,
                            showEndIcon = false,
                            theme = theme,
                            onMainActionClick = { context.showToast("Main action Sample clicked") }
                        )
                    }
                }
            }
        }
        // Heading for the last group, styled the same way so it pins over the carousel while
        // scrolling.
        stickyHeader {
            Text(
                text = "IconBanner Carousel",
                style = theme.decisionTypography.heading(true),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = theme.decisionColors.background())
            )
        }
        item {
            // The item list is built inline and not remembered, so it is created anew each time
            // this item recomposes. The two items have the same content, but each calls
            // getBannerData separately and so holds its own RealTimeOffer instance. initialPage 0
            // opens on the first item. Both callbacks ignore the render and action they receive
            // and only show a toast.
            carousel(
                items = mutableListOf(
                    RealTimeOfferCarouselItem(
                        offer = getBannerData(),
                        render = Render.IconBanner(
                            "",
                            null,
                            title = null,
                            imageUrl = null,
                            backgroundAlternateText = "accessibility",
                            iconUrl = null,
                            text = "{{BOLD}}£30,000{{/BOLD}} for whatever you want",
                            actionText = null,
                            action = OfferAction.BrowserAction("", null),
                            closeAction = null
                        ),
                        null,
                        collapse = false
                    ),
                    RealTimeOfferCarouselItem(
                        offer = getBannerData(),
                        render = Render.IconBanner(
                            "",
                            null,
                            title = null,
                            imageUrl = null,
                            backgroundAlternateText = "accessibility",
                            iconUrl = null,
                            text = "{{BOLD}}£30,000{{/BOLD}} for whatever you want",
                            actionText = null,
                            action = OfferAction.BrowserAction("", null),
                            closeAction = null
                        ),
                        null,
                        collapse = false
                    )
                ),
                initialPage = 0,
                theme = theme,
                onMainActionClick = { render, action ->
                    context.showToast("Main action clicked")
                },
                onCloseActionClick = { render, action ->
                    context.showToast("close action clicked")
                }
            )
        }
    }
}

/**
 * Builds the offer that each carousel item refers to: a RealTimeOffer whose render is a
 * Render.Carrousel of three Render.IconBanner entries. The first two of those entries carry the
 * same plain text, and the third carries the same marked-up text as the carousel pages. The offer
 * is placed at DorteNorLocation.BannerUnderBasketAccounts and takes an empty map as its last
 * argument. The function takes no input, so every call returns a new offer with the same content.
 */
private fun getBannerData(): RealTimeOffer {
    return RealTimeOffer(
        "ib_55",
        Render.Carrousel(
            "", null,
            listOf(Render.IconBanner("", null, title = null, imageUrl = null, backgroundAlternateText = "accessibility", iconUrl = null, text = "textSample", actionText = null, action = OfferAction.BrowserAction("", null), closeAction = null),
                Render.IconBanner("", null, title = null, imageUrl = null, backgroundAlternateText = "accessibility", iconUrl = null, text = "textSample", actionText = null, action = OfferAction.BrowserAction("", null), closeAction = null),
                Render.IconBanner("", null, title = null, imageUrl = null, backgroundAlternateText = "accessibility", iconUrl = null, text = "{{BOLD}}£30,000{{/BOLD}} for whatever you want", actionText = null, action = OfferAction.BrowserAction("", null), closeAction = null)
            )
        ), DorteNorLocation.BannerUnderBasketAccounts,
        emptyMap()
    )
}
