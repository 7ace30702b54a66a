/*
 * Hosts a bound RealTimeOfferView inside Compose through AndroidView, reusing the view while the
 * context and offer location stay the same. Carousel offers get a shown-callback that advances
 * them on each appearance after the first. A saved flag records that first appearance, and the
 * carousel's height comes from its template. Four banner-like render types get horizontal margin.
 * Before the first appearance, the factory posts a smooth scroll of the carousel's inner
 * RecyclerView to its current position.
 */
package garrivel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as H_2
import androidx.recyclerview.widget.RecyclerView
import app.compose.onshown.onShown
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.ui2.RealTimeOfferCarousel
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import theme.FlameTheme

@Composable
fun GpRtoWrapper(
    flameTheme: FlameTheme,
    offer: RealTimeOffer,
    fragment: Fragment,
    fragmentManager: H_2,
    suffixIdTag: String,
    modifier: Modifier = Modifier,
    applyPadding: Boolean = true,
    fillWidth: Boolean = true,
    offerListener: RealTimeOfferView.FeedBackListener? = null
) {
    val context = LocalContext.current

    val offerId = offer.location

    // Only the context and location key this, so a new fragment, listener or suffixIdTag with the
    // same location keeps the old binding.
    val realtimeOfferView = remember(context, offerId) {
        RealTimeOfferView(context).apply {
            bindOffer(
                offer = offer,
                fragment = fragment,
                fragmentManager = fragmentManager,
                offerViewClickListener = offerListener
            )
            this.suffixIdTag = suffixIdTag
        }
    }

    val viewPager = remember(realtimeOfferView) {
        realtimeOfferView.placeholderContent as? RealTimeOfferCarousel
    }

    // Keyed on the view, so a newly built view starts unscrolled again; otherwise the flag
    // survives saved-state restoration.
    var placeholderAlreadyScrolled by rememberSaveable(realtimeOfferView) {
        mutableStateOf(false)
    }

    val innerModifier = modifier
        .then(if (fillWidth) Modifier.fillMaxWidth() else Modifier)
        .let { mod ->
            // Only carousels react to being shown: the first time marks them, later times advance them
            if (viewPager != null) {
                mod.then(
                    Modifier.onShown(offerId.hashCode()) {
                        if (placeholderAlreadyScrolled) {
                            viewPager.scrollToNextItem()
                        } else {
                            placeholderAlreadyScrolled = true
                        }
                    }
                )
            } else mod
        }
        .let { mod ->
            if (offer.renderType is Render.Carousel)
                // For example, a template height of 200 gives a view 200.dp tall.
                mod.height((offer.renderType as Render.Carousel).template.height.dp)
            else mod
        }

    val horizontalPadding = if (applyPadding) {
        // Carousels and all other render types get no horizontal margin.
        when (offer.renderType) {
            is Render.Banner2, is Render.IconBanner, is Render.ImageBanner, is Render.Interstitial ->
                Modifier.padding(horizontal = flameTheme.spacing.horizontalMargin)
            else -> Modifier
        }
    } else {
        Modifier
    }

    // The factory runs once per AndroidView node and returns the remembered view instead of
    // building a new one.
    AndroidView(
        factory = {
            realtimeOfferView.apply {
                if (!placeholderAlreadyScrolled) {
                    (placeholderContent as? RealTimeOfferCarousel)?.let { carousel ->
                        post {
                            val rv = carousel.carouselViewPager.children
                                .firstOrNull { it is RecyclerView } as? RecyclerView
                            rv?.smoothScrollToPosition(carousel.currentPosition)
                        }
                    }
                }
            }
        },
        modifier = innerModifier.then(horizontalPadding)
    )
}
