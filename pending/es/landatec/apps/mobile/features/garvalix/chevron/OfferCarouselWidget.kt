/*
 * A carousel widget with three fixed offer image slots. setupView collects the slots in order
 * after the base header setup. showOffers fills the first size slots from offerList. A slot with a
 * banner loads the banner's URL and forwards taps to Presenter.onOfferClick, and a slot without
 * one becomes invisible. Each slot handled beyond the first also shows its marker, while slots at
 * or beyond size keep their current state.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.view.View
import android.widget.ImageView
import app.activity.result.ColorIds
import app.resids.LayoutIds
import app.resids.ResourceIds
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.image.ImageManager.ResType
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import javax.inject.Inject
import views.binding.findViewOnBinding

class OfferCarouselWidget(
    presenter: Presenter
) : BaseWidgetView<OfferCarouselWidget.Presenter>(presenter) {

    interface Presenter : BaseWidgetView.Presenter {
        fun onOfferClick(offer: Offer)
    }

    @Inject
    lateinit var imageManager: ImageManager

    private lateinit var imageViews: List<ImageView>

    override fun getLayoutId() = LayoutIds.offerCarouselWidget

     override fun setupView(mainView: View) {
        super.setupView(mainView)
        imageViews = listOf(
            findViewOnBinding(ResourceIds.firstOfferImage),
            findViewOnBinding(ResourceIds.secondOfferImage),
            findViewOnBinding(ResourceIds.thirdOfferImage)
        )
    }

    /**
     * The slot count comes from size, not from offerList.size. For example, size 2 with one
     * bannered offer loads slot 0, makes slot 1 invisible, shows the second marker and leaves slot
     * 2 untouched. A size of 0 or less does nothing.
     */
    fun showOffers(size: Int, offerList: List<Offer>) {
        if (size > 0) {
            imageViews.forEachIndexed { index, imageView ->
                if (index < size) {
                    val offer = offerList.getOrNull(index)
                    // A missing list entry and a null banner both take the else branch. Otherwise,
                    // offer is non-null inside this block.
                    if (offer?.banner != null) {
                        imageManager.loadImage(
                            offer.banner.url,
                            ResType.URL_ABSOLUTE,
                            imageViews[index],
                            ColorIds.offerPlaceholder
                        )
                        imageView.run {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                notifyOfferClick(offer, it)
                            }
                        }
                    } else {
                        imageView.visibility = View.INVISIBLE
                    }
                    // Index 0 has no marker, and this code only ever makes markers visible, never
                    // hidden.
                    when (index) {
                        1 -> {
                            findViewOnBinding<ImageView>(ResourceIds.secondOfferMarker).visibility =
                                View.VISIBLE
                        }
                        2 -> {
                            findViewOnBinding<ImageView>(ResourceIds.thirdOfferMarker).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun notifyOfferClick(offer: Offer, it: View?) {
        presenter.onOfferClick(offer)
    }

    /**
     * Narrows the base setTitle to a String and delegates to it.
     */
    fun setTitle(title: String) {
        super.setTitle(title)
    }
}
