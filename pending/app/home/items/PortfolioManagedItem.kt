/*
 * Shows a managed portfolio as a product row and, on refresh, starts the offer flow for the
 * managed-portfolio location. Construction runs component.inject, which fills newUseCaseProvider
 * and zenveVelActionManager. onDataRefreshed runs ManagedOfferLoadTask through the inherited
 * useCaseHandler. When that use case succeeds, the task observes the managed-portfolio offer use
 * case and hands each non-null offer to zenveVelActionManager. Taps record a tracking event and
 * open the product only when the item config allows navigation.
 */
package app.home.items

import android.view.View
import android.view.ViewGroup
import app.dependencies.ErrorHandlingUseCaseCallback
import app.dependencies.UseCaseProvider
import app.di.usecase.ApplicationComponent2
import app.home.offers.ClassicPGItemViewModel
import app.renverex.RealTimeOfferHolder2 as RealTimeOfferHolder
import app.zenvevel.flow.GartaZaPresenter
import cardFormat.formatAmount
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.gp.common.location.GpLocation
import es.landatec.apps.domain.domain_objects.products.portfolio.Portfolio
import es.landatec.apps.domain.handler.LifecycleAwareFlowUseCaseHandler
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import productlayout.OfferCard

class PortfolioManagedItem(component: ApplicationComponent2,
                           protected val privateNavigator: PrivateHomeNavigator, private val portfolio: Portfolio,
                           private val lastItem: Boolean, discreteMode : Boolean, private val tags : OfferCard.BasketTags.DepositSectionTags?,
                           private val flowUseCaseExecutor: LifecycleAwareFlowUseCaseHandler) :
    ClassicPGItemViewModel<Portfolio, RealTimeOfferHolder>(discreteMode){

    lateinit var newUseCaseProvider: UseCaseProvider

    lateinit var zenveVelActionManager: GartaZaPresenter

    /**
     * Keeps the task started by the latest refresh; each call to onDataRefreshed replaces it.
     */
    private var loadTask: ManagedOfferLoadTask? = null

    init {
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup): RealTimeOfferHolder {
        return RealTimeOfferHolder(parent, viewType)
    }

    override fun onDataRefreshed() {
        // The task is built with a null error handler and started at once through the inherited
        // useCaseHandler.
        loadTask = ManagedOfferLoadTask(null).also {
            useCaseHandler.execute(it)
        }
    }

    override fun bindViewHolder(viewHolder: RealTimeOfferHolder) {
        viewHolder.showSelected()
        viewHolder.setDetailsVisible(false)
        viewHolder.setName(portfolio.getAliasUnformatted())
        viewHolder.setSubName(portfolio.getDetailUI())
        viewHolder.setPriceVisible(true)
        viewHolder.setPrice(portfolio.formatAmount(millionFormat = false))
        viewHolder.setIsLast(lastItem)
        viewHolder.setClickListener(View.OnClickListener({this@PortfolioManagedItem.onClick(it) }))
        viewHolder.hideRealTimeOffer()
        super.applyDiscreteMode(viewHolder)
        // A null tags object skips tagging entirely. Inside bindTags each null field is also
        // skipped, so only present tags reach the holder.
        if (this.tags != null){
            bindTags(viewHolder)
        }
    }

    private fun bindTags(viewHolder: RealTimeOfferHolder) {
        tags?.name?.let { viewHolder.setNameTag(it) }
        tags?.subName?.let { viewHolder.setSubNameTag(it) }
        tags?.quantity?.let { viewHolder.setPriceTag(it) }
        tags?.transactionsCount?.let { viewHolder.setFirstTitleTag(it) }
        tags?.transactionsMovements?.let { viewHolder.setSecondTitleTag(it) }
        tags?.view?.let { viewHolder.setRootTag(it) }
    }

    private fun selectManaged(view: View) {
        // The event is tracked on every tap with true as the flag, where the not-managed item
        // passes false; only opening the product is gated.
        trackPGEvent(portfolio, true)
        if (itemConfig.isNavigationEnabled()) {
            executeProductUseCase(portfolio)
        }
    }

    private fun onClick(view: View) {
        selectManaged(view)
    }

    private inner class ManagedOfferLoadTask( errorHandler: UseCaseCallback.ErrorHandler?):
        ErrorHandlingUseCaseCallback<Void?, Void, Any?>(errorHandler) {
        override fun onCreateUseCase(): UseCase<Void?, Void, Any> {
            // The load step is the usual-transfers use case from the inherited useCaseProvider,
            // not from newUseCaseProvider.
            return useCaseProvider.loadUsualTransfersUseCase;
        }

        override fun onSuccess(response: Void?) {
            super.onSuccess(response)
            // Each successful load adds a new observation. Null emissions are dropped, and each
            // offer is handled at the PORTFOLIO_MANAGED location.
            flowUseCaseExecutor.observeWith(newUseCaseProvider.offerPortfolioManagedUseCase, function = {
                it?.let { zenveVelActionManager.handleOfferAtLocation(this@PortfolioManagedItem.privateNavigator, it, GpLocation.Portfolio.PORTFOLIO_MANAGED) }
            })
        }
    }
}
