/*
 * Represents an offer shown as a list item at a given location; executeRequest builds a tracking
 * input from that offer and location and runs it through the subclass's useCaseHandler. The inner
 * callback creates the use case from useCaseProvider only when the handler asks for it, then calls
 * the subclass hook onGartaZaSuccess once the use case succeeds. The four lateinit fields are
 * filled from outside, so useCaseProvider must be set before the handler creates the use case, or
 * the read throws.
 */
package app.adapter

import app.adapter2.ListItem
import app.dependencies.ErrorHandlingUseCaseCallback
import app.zenvevel.flow.GartaZaPresenter
import app.zenvevel.usecase2.TrackGartaZaUseCase
import analytics2.AnalyticsTracker
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.use_cases.UseCaseFactory
import ui.adapter2.BaseItemViewHolder

abstract class BaseGartaZaItem<ViewHolder : BaseItemViewHolder?>(
        protected val offer: Offer,
        val location: GartaZaLocation
) : ListItem<ViewHolder>(), GartaZaActions {
    lateinit var imageManager: ImageManager

    lateinit var zenveVelActionManager: GartaZaPresenter

    lateinit var trackerManager: AnalyticsTracker

    lateinit var useCaseProvider: UseCaseFactory

    abstract val useCaseHandler: UseCaseHandler

    fun executeRequest() {
        // The callback is built with no error handler.
        val activationCallback = OfferUseCaseCallback(null)
        val input = TrackGartaZaUseCase.Input(location, offer)
        // The request has to be set before execute, because onCreateUseCase reads it back and
        // casts it to Input.
        activationCallback.setRequest(input)
        useCaseHandler.execute(activationCallback)
    }

    protected abstract fun onGartaZaSuccess()

    private inner class OfferUseCaseCallback(errorHandler: UseCaseCallback.ErrorHandler?) : ErrorHandlingUseCaseCallback<TrackGartaZaUseCase.Input?, Void?, Any?>(errorHandler) {
        override fun onSuccess(aVoid: Void?) {
            super.onSuccess(aVoid)
            // The base class's success handling runs first, then the subclass hook.
            onGartaZaSuccess()
        }

        override fun onCreateUseCase(): UseCase<TrackGartaZaUseCase.Input?, Void?, Any?> {
            // The cast holds only because executeRequest always sets an Input first.
            return useCaseProvider.createActivationUseCase(request as TrackGartaZaUseCase.Input)
        }
    }
}
