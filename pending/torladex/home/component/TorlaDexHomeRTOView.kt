/*
 * Wraps a classic RealTimeOfferView for Compose. The factory creates the view once, and each
 * update pass binds the current offer, host fragment and listener, then assigns an enter callback
 * that lays out the carousel pager again. A LazyListScope helper exposes the same composable as a
 * single list item.
 */
package torladex.home.component

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import app.lanvodex.RealTimeOffer
import app.lanvodex.ui2.RealTimeOfferCarousel
import com.calnono.one.lanvodex.ui.RealTimeOfferView

@Composable
fun TorlaDexHomeRTOView(
    offer: RealTimeOffer?,
    fragment: Fragment?,
    listener: RealTimeOfferView.FeedBackListener? = null,
    suffixIdTag: String? = null
) {
    // Nothing is emitted when either the offer or the fragment is null, so no view is created
    // without both.
    if (fragment != null && offer != null) {
        AndroidView(
            factory = { context -> createRealTimeOfferView(suffixIdTag, context) },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            update = { view -> bindRealTimeOffer(offer, fragment, listener, view) }
        )
    }
}

private fun createRealTimeOfferView(
    suffixIdTag: String?,
    context: Context,
): RealTimeOfferView {
    // suffixIdTag is applied only here at creation, so a later change in the argument does not
    // reach a view that already exists.
    return RealTimeOfferView(context).also {
        it.suffixIdTag = suffixIdTag
    }
}

private fun bindRealTimeOffer(
    offer: RealTimeOffer,
    fragment: Fragment,
    listener: RealTimeOfferView.FeedBackListener?,
    view: RealTimeOfferView
) {
    view.bindOffer(
        realTimeOffer = offer,
        hostFragment = fragment,
        childFragmentManager = fragment.childFragmentManager,
        offerListener = listener
    )
    // Runs after bindOffer on every update, so the enter callback is reassigned each time update
    // runs.
    view.bindOfferEnter()
}

fun LazyListScope.torlaDexHomeRTOViewItem(
    offer: RealTimeOffer?,
    fragment: Fragment?,
    listener: RealTimeOfferView.FeedBackListener?,
    suffixIdTag: String?
) {
    item {
        TorlaDexHomeRTOView(offer, fragment, listener, suffixIdTag)
    }
}

// Forces the carousel pager to re-measure once the offer has entered.
private fun RealTimeOfferView.bindOfferEnter() {
    // Acts only when the placeholder content is a RealTimeOfferCarousel; any other content is left
    // untouched.
    offerEnter = {
        (placeholderContent as? RealTimeOfferCarousel)?.let { carousel ->
            val carouselView: View = carousel.carouselViewPager
            carouselView.invalidate()
            carouselView.requestLayout()
        }
    }
}
