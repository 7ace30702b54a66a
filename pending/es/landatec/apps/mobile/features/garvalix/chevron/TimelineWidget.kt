/*
 * A timeline widget that combines a clickable card, an optional banner image and an embedded
 * events fragment. setupView sets the localized title, and card taps are tracked before
 * Presenter.onTimelineClick is called. attachTimelineFragment adds the fragment from
 * EventsFragmentFactory under a fixed tag and passes notifyDeeplinkRequested as its callback, so
 * deep links chosen in the fragment reach Presenter.onDeepLinkClick. showBanner, showCardOnly and
 * hideTimeline each set only some of the card, banner and frame visibilities, so callers combine
 * them.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import app.images.EventsFragmentFactory
import app.resids.DrawableIds
import app.resids.LayoutIds
import app.resids.ResourceIds
import app.resources5.ResourceIds2
import com.calnono.one.gp.domain.tracker.GpTrackerTag
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.image.ImageManager.ResType
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import globalposition.tracking.GlobalPositionTracker
import javax.inject.Inject
import views.binding.findViewOnBinding

class TimelineWidget(
    presenter: Presenter
) : BaseWidgetView<TimelineWidget.Presenter>(presenter) {

    interface Presenter : BaseWidgetView.Presenter {
        fun onTimelineClick()
        fun onDeepLinkClick(deeplink: String)
    }

    @Inject
    lateinit var timeLineConfig: EventsFragmentFactory

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var gpTracker: GlobalPositionTracker

    /**
     * These two values become createEventsFragment's first two arguments. The tag below is what
     * stops attachTimelineFragment from adding a second copy.
     */
    private val offersToShow = 3
    private val offerLimit = 30
    private val fragmentTag = "TimeLineWidgetFragment"

    override fun getLayoutId() = LayoutIds.timelineWidget

    override fun setupView(mainView: View) {
        super.setupView(mainView)
        // Reads the stringLoader injected into the base class, so injection must be done before
        // setupView runs.
        setTitle(stringLoader.getString(ResourceIds2.timelineTitle))
        findViewOnBinding<CardView>(ResourceIds.timelineCard).setOnClickListener {
            onTimelineClicked(it)
        }
    }

    private fun onTimelineClicked(it: View) {
        // The tracker event is sent first, and then the presenter is notified through
        // notifyPresenterClick.
        gpTracker.trackEvent(
            dimension = GpTrackerTag.GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_FINANCIAL_TIMELINE
        )
        notifyPresenterClick(it)
    }

    private fun notifyPresenterClick(it: View?) {
        presenter.onTimelineClick()
    }

    private fun notifyDeeplinkRequested(deeplink: String) {
        presenter.onDeepLinkClick(deeplink)
    }

    fun setImageClickListener(listener: View.OnClickListener) {
        findViewOnBinding<ImageView>(ResourceIds.bannerImage).setOnClickListener(listener)
    }

    fun hideTimeline() {
        findViewOnBinding<CardView>(ResourceIds.timelineCard).visibility = View.GONE
        findViewOnBinding<FrameLayout>(ResourceIds.timelineFrame).visibility = View.GONE
    }

    /**
     * Requests the image load into the banner view with a drawable placeholder, then shows the
     * view right after the request.
     */
    fun showBanner(offer: Offer) {
        imageManager.loadImage(
            offer.banner.url,
            ResType.URL_ABSOLUTE,
            findViewOnBinding<ImageView>(ResourceIds.bannerImage),
            DrawableIds.bannerPlaceholder
        )
        findViewOnBinding<ImageView>(ResourceIds.bannerImage).visibility = View.VISIBLE
    }

    fun attachTimelineFragment(
        childFragmentManager: FragmentManager
    ) {
        // The tag lookup turns repeat calls into no-ops once the fragment exists in this manager.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            childFragmentManager.beginTransaction().apply {
                w(
                    ResourceIds.timelineFragmentContainer,
                    timeLineConfig.createEventsFragment(
                        offersToShow,
                        offerLimit,
                        ::notifyDeeplinkRequested
                    ),
                    fragmentTag
                )
            }.n()
        }
    }

    /**
     * Shows the card and removes the banner from layout, leaving the frame's visibility as it was.
     */
    fun showCardOnly() {
        findViewOnBinding<CardView>(ResourceIds.timelineCard).visibility = View.VISIBLE
        findViewOnBinding<ImageView>(ResourceIds.bannerImage).visibility = View.GONE
    }
}
