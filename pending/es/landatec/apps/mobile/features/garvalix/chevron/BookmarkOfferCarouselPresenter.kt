/*
 * Loads the bookmark offers for one position and shows them in a carousel widget. The position
 * travels in the arguments built by createArguments. requestData puts it into the callback's
 * request before executing it, and the callback then writes the bookmark's title and offers into
 * the view. Offer taps go to analytics together with the navigator, and the action button shows a
 * go message.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.os.Bundle
import androidx.core.os.bundleOf
import app.common.view.showGoMessage
import app.dependencies.ErrorHandlingUseCaseCallback
import app.zenvevel.flow.GartaZaPresenter
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.use_cases.pg_cases.GetPgOffersBookmarkUseCase
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Inject

class BookmarkOfferCarouselPresenter :
    BookmarkBasePresenter<OfferCarouselWidget, Any>(),
    OfferCarouselWidget.Presenter {

    private lateinit var offerCallback: BookmarkOfferCallback
    /**
     * Read lazily under the same key that createArguments writes, so it is first looked up when
     * requestData builds the request.
     */
    private val position: Int by lazy { requireArguments().getInt("bookmark_position") }

    @Inject
    lateinit var container: PrivateHomeNavigator

    @Inject
    lateinit var analytics: GartaZaPresenter

    /**
     * Also stores the widget in view, which injectFeature and the callback use afterwards.
     */
    override fun createViewHolder(): OfferCarouselWidget =
        OfferCarouselWidget(this).also {
            view = it
        }

    override fun injectFeature() {
        super.injectFeature()
        parentBookmarks.inject(this)
        parentBookmarks.inject(view)
    }

    /**
     * The new callback is kept in offerCallback. requestData relies on this having run first,
     * otherwise reading the lateinit field throws.
     */
    override fun createUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>> =
        super.createUseCaseCallbacks() + listOf(
            BookmarkOfferCallback().also { offerCallback = it }
        )

    override fun requestData() {
        super.requestData()
        offerCallback.setRequest(GetPgOffersBookmarkUseCase.Input(position))
        useCaseHandler.execute(offerCallback)
    }

    override fun onOfferClick(offer: Offer) {
        analytics.handleOffer(container, offer)
    }

    override fun onActionClick() {
        showGoMessage()
    }

    companion object Args {
        fun createArguments(position: Int): Bundle = bundleOf(
            "bookmark_position" to position
        )
    }

    private inner class BookmarkOfferCallback :
        ErrorHandlingUseCaseCallback<
            GetPgOffersBookmarkUseCase.Input,
            GetPgOffersBookmarkUseCase.OkOutput,
            StringErrorOutput
            >(dialogHelper) {
        override fun onCreateUseCase(): UseCase<GetPgOffersBookmarkUseCase.Input, GetPgOffersBookmarkUseCase.OkOutput, StringErrorOutput> =
            useCases.getPgOffersBookmark(request)
        // result!! throws if no result arrives. The size and the offer list are passed separately
        // from the same bookmark.
        override fun onSuccess(result: GetPgOffersBookmarkUseCase.OkOutput?) {
            super.onSuccess(result)
            view.setTitle(result!!.bookmark.title)
            view.showOffers(result.bookmark.size, result.bookmark.offers)
        }
    }
}
