/*
 * Chooses between an embedded timeline and a single banner, based on the flag returned by the
 * ZenveVel use case. requestData executes the callback with no input. On success the callback
 * either attaches the timeline fragment beneath a card, or hides the timeline and shows the offer
 * found for the timeline location. A timeline tap opens the activity navigator, and deep links are
 * resolved into a navigation target plus data and handed to the global router. Banner taps go to
 * analytics with their location.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.net.Uri
import app.common.view.showGoMessage
import app.dependencies.ErrorHandlingUseCaseCallback
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.zenvevel.flow.GartaZaPresenter
import app.zenvevel.usecase.GetZenveVelUseCase
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Inject

class BookmarkTimelinePresenter :
    BookmarkBasePresenter<TimelineWidget, Any>(),
    TimelineWidget.Presenter {

    private lateinit var timelineCallback: BookmarkTimelineCallback

    @Inject
    lateinit var container: PrivateHomeNavigator

    @Inject
    lateinit var analytics: GartaZaPresenter

    @Inject
    lateinit var deepLinkParser: DeepLinkNavigationResolver

    @Inject
    lateinit var deepLinkKeys: DeepLinkIntentKeys

    @Inject
    lateinit var router: GlobalNavigator

    @Inject
    lateinit var navigation: ActivityNavigator

    override fun createViewHolder(): TimelineWidget =
        TimelineWidget(this).also {
            view = it
        }

    override fun injectFeature() {
        super.injectFeature()
        parentBookmarks.inject(this)
        parentBookmarks.inject(view)
    }

    /**
     * Keeps the callback for requestData, so this must run before requestData. dialogHelper serves
     * as the callback's error handler.
     */
    override fun createUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>> =
        super.createUseCaseCallbacks() + listOf(
            BookmarkTimelineCallback(dialogHelper).also { timelineCallback = it }
        )

    override fun requestData() {
        super.requestData()
        useCaseHandler.execute(timelineCallback)
    }

    override fun onActionClick() {
        showGoMessage()
    }

    override fun onTimelineClick() {
        navigation.open(hostActivity())
    }

    override fun onDeepLinkClick(deeplink: String) {
        // The resolver turns the parsed Uri into a pair, whose two parts are destructured and
        // passed in order to router.goTo.
        val pair: Pair<InternalNavigation, NavigationData> = deepLinkParser.resolveNavigationPair(Uri.parse(deeplink))
        val (nav, keys) = pair
        router.goTo(nav, keys)
    }

    private inner class BookmarkTimelineCallback(errorHandler: UseCaseCallback.ErrorHandler) :
        ErrorHandlingUseCaseCallback<
            Void,
            GetZenveVelUseCase.ZenveVelOutput,
            StringErrorOutput
            >(errorHandler) {
        override fun onCreateUseCase(): UseCase<Void, GetZenveVelUseCase.ZenveVelOutput, StringErrorOutput> =
            useCases.getZenveVel()

        override fun onSuccess(result: GetZenveVelUseCase.ZenveVelOutput) {
            super.onSuccess(result)
            if (result.isEnableTimeLine) {
                view.showCardOnly()
                // The fragment goes into childFragmentManager, so it belongs to this presenter's
                // own fragment tree.
                view.attachTimelineFragment(childFragmentManager)
            } else {
                view.hideTimeline()
                showLocations(result.locations)
            }
        }
    }

    /**
     * Looks up only the PG_TIMELINE entry. If it is missing or maps to null, neither the banner
     * nor the click listener is set. The listener captures that same offer and reports it with the
     * PG_TIMELINE location.
     */
    fun showLocations(locations: Map<Location.PG_BOOKMARKS?, Offer?>) {
        locations[Location.PG_BOOKMARKS.PG_TIMELINE]?.let {
            view.showBanner(it)
            view.setImageClickListener { _ ->
                analytics.handleOfferAtLocation(container, it, Location.PG_BOOKMARKS.PG_TIMELINE)
            }
        }
    }
}
