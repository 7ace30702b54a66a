/*
 * Shows one real-time offer in Compose by wrapping a RealTimeOfferView in AndroidView inside a
 * Crossfade keyed on position. Each new position builds a fresh view that receives the swap flag
 * and the position. That view is bound to the offer only when both a fragment and a fragment
 * manager are given. It also gets an offerEnter callback that forces the carousel pager to redraw
 * and re-measure.
 */
package app.lanvodex.ui2

import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as H_2
import app.lanvodex.RealTimeOffer
import com.calnono.one.lanvodex.ui.RealTimeOfferView

@Composable
fun RealTimeOfferShortcut(
    offer: RealTimeOffer,
    modifier: Modifier,
    position: Int,
    swapCarrousel: Boolean,
    fragment: Fragment?,
    fragmentManager: H_2?,
    feedBackListener: RealTimeOfferView.FeedBackListener,
    animate: Boolean
) {
    val context = LocalContext.current

    // Changing position fades to a new view over 400 ms, or switches at once when animate is false
    // because the duration is 0.
    Crossfade(
        targetState = position,
        modifier = modifier,
        animationSpec = tween(
            durationMillis = if (animate) 400 else 0,
        ),
    ) { targetPosition ->
        AndroidView(
            factory = {
                RealTimeOfferView(context).apply {
                    this.swapCarrousel = swapCarrousel
                    this.position = targetPosition
                    // If either is null, the view is still shown but never bound to the offer.
                    if (fragment != null && fragmentManager != null) {
                        bindOffer(offer, fragment, fragmentManager, feedBackListener, true)
                    }
                    bindView(this)
                    visibility = View.VISIBLE
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}

fun bindView(view: RealTimeOfferView) {
    bindOfferEnter(view)
}

private fun bindOfferEnter(view: RealTimeOfferView) {
    // Only a RealTimeOfferCarousel2 placeholder triggers the redraw and relayout; any other
    // content makes the callback a no-op.
    view.offerEnter = {
        (view.placeholderContent as? RealTimeOfferCarousel2)?.let { carrouselView ->
            val carouselViewPager = carrouselView.carouselViewPager
            carouselViewPager.invalidate()
            carouselViewPager.requestLayout()
        }
    }
}
