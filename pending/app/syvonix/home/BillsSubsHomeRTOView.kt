/*
 * Embeds a View-based RealTimeOfferView in a Compose lazy list through AndroidView. The factory
 * builds the view once and applies the suffix tag. Each update pass binds the offer, installs the
 * offerEnter callback that refreshes a carousel placeholder, and then fires onAction.
 */
package app.syvonix.home

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import app.lanvodex.ui2.RealTimeOfferCarousel
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import app.lanvodex.RealTimeOffer

@Composable
fun BillsSubsHomeRTOView(
    offer: RealTimeOffer?,
    fragment: Fragment?,
    listener: RealTimeOfferView.FeedBackListener? = null,
    onAction: (() -> Unit)?,
    suffixIdTag: String? = null
) {
    // Nothing is emitted unless both fragment and offer are non-null, so a null in either leaves
    // the list item empty.
    if (fragment != null && offer != null) {
        // Binding sits in update, not factory, because update runs after creation and may run
        // again on recomposition. onAction can therefore fire more than once for one item.
        AndroidView(
            factory = { context ->
                createRealTimeOfferView(suffixIdTag, context)
            }, modifier = Modifier
                .fillMaxWidth()
                .height(144.dp)
                .padding(bottom = 20.dp),
            update = {
                bindRealTimeOffer(onAction, offer, fragment, listener, it)
            }
        )
    }
}

fun LazyListScope.addBillsSubsHomeRTOViewItem(
    offer: RealTimeOffer?,
    fragment: Fragment?,
    listener: RealTimeOfferView.FeedBackListener?, onAction: (() -> Unit)?, suffixIdTag: String?
) {
    item {
        BillsSubsHomeRTOView(offer, fragment, listener, onAction, suffixIdTag)
    }
}

private fun createRealTimeOfferView(suffixIdTag: String?, context: Context): RealTimeOfferView {
    return RealTimeOfferView(context).apply {
        this.suffixIdTag = suffixIdTag
    }
}

private fun bindRealTimeOffer(
    onAction: (() -> Unit)?,
    offer: RealTimeOffer,
    fragment: Fragment,
    listener: RealTimeOfferView.FeedBackListener?,
    view: RealTimeOfferView
) {
    // The hosting fragment's childFragmentManager is passed, so any fragments the offer view adds
    // are nested under that fragment.
    view.bindOffer(offer, fragment, fragment.childFragmentManager, listener)
    // The callback is reassigned on every bind, so it replaces any earlier one.
    setOfferEnterAction(view)
    // onAction runs only after binding and the offerEnter callback have been set up, and only when
    // it is non-null.
    onAction?.invoke()
}

private fun setOfferEnterAction(it: RealTimeOfferView) {
    it.offerEnter = {
        refreshCarousel(it)
    }
}

// Re-measures the carousel pager when the placeholder holds a carousel
private fun refreshCarousel(it: RealTimeOfferView) {
    val placeholderContent = it.placeholderContent
    // Placeholder content of any other type is left untouched.
    if (placeholderContent is RealTimeOfferCarousel) {
        val carouselContainer = placeholderContent.carouselViewPager
        carouselContainer.invalidate()
        carouselContainer.requestLayout()
    }
}
