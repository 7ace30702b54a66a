/*
 * Compose helpers for a business screen: a banner that hosts a RealTimeOfferView inside Compose,
 * an info icon loaded from a navigation route, and LazyListState extensions that report scroll
 * direction and whether content lies past the list's top or bottom edge. RTOBanner builds the view
 * once per context and offer location, binds the offer on creation and again on every update pass,
 * and advances an embedded carousel on repeat impressions. Each list extension wraps its layout
 * reads in a derivedStateOf remembered per state, so callers recompose only when the boolean
 * result changes.
 */
package ui.businessadvantage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as H_2
import app.lanvodex.ui2.RealTimeOfferCarousel
import coil.compose.rememberAsyncImagePainter
import com.calnono.flame.components.view.shortcut.InfoIcon
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import app.ui.wrapper.FlameImage
import app.navigation14.NavigationRepository
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.compose.onshown.onShown

@Composable
internal fun RTOBanner(
    offer: RealTimeOffer,
    listener: RealTimeOfferView.FeedBackListener? = null,
    fragment: Fragment,
    fragmentManager: H_2,
) {
    val context = LocalContext.current
    // The view is rebuilt only when the context or offer.location changes; any other change to the
    // offer reaches it through AndroidView's update, which calls bindOffer again.
    val view = remember(context, offer.location) {
        RealTimeOfferView(context).apply {
            bindOffer(
                realTimeOffer = offer,
                fragment = fragment,
                fragmentManager = fragmentManager,
                listener = listener,
            )
            suffixIdTag = "RTOOffersMyBusiness"
        }
    }
    // The cast yields null when the placeholder content is not a carousel, and then no onShown
    // modifier is attached.
    val placeholderCarousel = remember(view) {
        view.placeholderContent as? RealTimeOfferCarousel
    }
    // Keyed on view, so a rebuilt view starts as not shown; being saveable, the flag survives
    // state restoration.
    var presentationShownForItem by rememberSaveable(view) { mutableStateOf(false) }
    // Horizontal padding of 16dp applies only to the four banner and interstitial render types;
    // every other type spans the full width.
    val finalModifier = Modifier
        .fillMaxWidth()
        .let { current ->
            placeholderCarousel?.let { carousel ->
                current.then(
                    Modifier.onShown(offer.location.hashCode()) {
                        // The first impression only marks the banner as shown; later ones advance the carousel.
                        if (!presentationShownForItem) {
                            presentationShownForItem = true
                        } else {
                            carousel.scrollToNextItem()
                        }
                    }
                )
            } ?: current
        }
        .let { currentModifier ->
            when (offer.renderType) {
                is Render.Banner2,
                is Render.IconBanner,
                is Render.ImageBanner,
                is Render.Interstitial -> currentModifier.padding(horizontal = 16.dp)
                else -> currentModifier
            }
        }

    AndroidView(
        factory = { view },
        modifier = finalModifier,
        update = { it.bindOffer(offer, fragment, fragmentManager, listener) },
    )
}

@Composable
internal fun getInfoIcon(
    navigationRepository: NavigationRepository,
    option: NavigationOption,
): InfoIcon? {
    // Yields null when no route exists for the option; otherwise the route string is used as the
    // image URL for an async painter.
    return navigationRepository.getRoute(option)?.let { iconUrl ->
        InfoIcon(
            icon = FlameImage.Custom(rememberAsyncImagePainter(iconUrl))
        )
    }
}

@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // The reference index is taken once per state and compared against the current first visible index.
    var previousIndex by remember(this) { mutableStateOf(firstVisibleItemIndex) }
    return remember(this) {
        derivedStateOf {
            // Compares against the index recorded at first composition, for example recorded 5 and
            // now 3 gives -2, which is below 0 and therefore true.
            firstVisibleItemIndex - previousIndex < 0
        }
    }.value
}

@Composable
fun LazyListState.topItems(): Boolean {
    return remember(this) {
        derivedStateOf {
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            // The count check short-circuits before first() is read, and the result is true when
            // the first visible item is not index 0 or has a negative offset.
            layoutInfo.totalItemsCount != 0 &&
                (visibleItemsInfo.first().index != 0 || visibleItemsInfo.first().offset < 0)
        }
    }.value
}

@Composable
fun LazyListState.bottomItems(): Boolean {
    return remember(this) {
        derivedStateOf {
            val layoutInfo = layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            // Example: the last visible item is index 9 of 10 with offset 900 and size 150, and
            // the viewport sum is 1000, so 1050 exceeds 1000 and the result is true.
            val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset

            layoutInfo.totalItemsCount != 0 &&
                (visibleItemsInfo.last().index + 1 != layoutInfo.totalItemsCount || (visibleItemsInfo.last().offset + visibleItemsInfo.last().size) > viewportHeight)
        }
    }.value
}

@Composable
fun LazyListState.bottomItemDisappear(index: Int): Boolean {
    var previousIndex by remember(this) { mutableStateOf(firstVisibleItemIndex) }
    // While not scrolling up, this returns false; otherwise index must be at or past both the
    // recorded index and the current first visible index, and each evaluation records the current
    // first index.
    return if (isScrollingUp()) {
        return remember(this) {
            derivedStateOf {
                (index >= previousIndex && index >= firstVisibleItemIndex).also {
                    previousIndex = firstVisibleItemIndex
                }
            }
        }.value
    } else {
        false
    }
}
