/*
 * Backs one stock-account row: it shows the alias, the short detail and the formatted amount,
 * while the details and the real-time offer are always hidden. A click tracks the event and runs
 * the product use case. On data refresh, the item observes `depositCustodyUseCase` through
 * `flowUseCaseExecutor` and hands each emitted `Offer`, with the navigator and the deposit-custody
 * location, to `zenveVelActionManager`. Both injected fields are filled by `component.inject` in
 * `init`.
 */
package app.home.items

import android.view.ViewGroup
import app.di.usecase.ApplicationComponent2
import app.dependencies.UseCaseProvider
import app.home.offers.ClassicPGItemViewModel
import app.renverex.RealTimeOfferHolder2
import app.zenvevel.flow.GartaZaPresenter
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccount
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.handler.LifecycleAwareFlowUseCaseHandler
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import cardFormat.formatAmount
import com.calnono.one.gp.common.location.GpLocation
import javax.inject.Inject
import productlayout.OfferCard.BasketTags.DepositSectionTags

class StockAccountItem(
    component: ApplicationComponent2,
    protected val privateNavigator: PrivateHomeNavigator,
    private val stockAccount: StockAccount,
    private val lastItem: Boolean,
    discreteMode: Boolean,
    private val tags: DepositSectionTags?,
    private val flowUseCaseExecutor: LifecycleAwareFlowUseCaseHandler,
) : ClassicPGItemViewModel<StockAccount, RealTimeOfferHolder2>(discreteMode) {

    /**
     * This is lateinit and is set during `component.inject(this)`. `onDataRefreshed` reads it, so
     * that method depends on injection having completed.
     */
    @Inject
    lateinit var newUseCaseProvider: UseCaseProvider

    @Inject
    lateinit var zenveVelActionManager: GartaZaPresenter

    init {
        component.inject(this)
    }

    private fun onAccountClick() {
        openStockAccount()
    }

    private fun openStockAccount() {
        trackPGEvent(stockAccount)
        executeProductUseCase(stockAccount)
    }

    /**
     * The location is always `GpLocation.Stock.DEPOSIT_CUSTODY`, whatever offer arrives.
     */
    private fun onOfferSelected(offer: Offer) {
        zenveVelActionManager.handleOfferAtLocation(
            privateNavigator,
            offer,
            GpLocation.Stock.DEPOSIT_CUSTODY
        )
    }

    override fun onDataRefreshed() {
        // The observation is tied to `flowUseCaseExecutor`. Each `Offer` the use case emits goes
        // to `onOfferSelected`.
        flowUseCaseExecutor.observeWith(newUseCaseProvider.depositCustodyUseCase, function = {
            onOfferSelected(it)
        })
    }

    override fun createViewHolder(parent: ViewGroup): RealTimeOfferHolder2 {
        return RealTimeOfferHolder2(parent, viewType)
    }

    override fun bindViewHolder(viewHolder: RealTimeOfferHolder2) {
        viewHolder.run {
            showSelected()
            // This row has no count, so the details stay hidden on every bind.
            setDetailsVisible(false)
            setName(stockAccount.aliasUnformatted)
            setSubName(stockAccount.detailUIShort)
            setPriceVisible(true)
            setPrice(stockAccount.formatAmount(millionFormat = false))
            // The last item of the list hides the selected check.
            setIsLast(lastItem)
            setClickListener {
                onAccountClick()
            }
            // No offer data is held by this item, so the offer area is always hidden.
            hideRealTimeOffer()
        }
        applyDiscreteMode(viewHolder)
        if (tags != null) {
            bindTags(viewHolder)
        }
    }

    /**
     * Only the non-null fields of `tags` are applied. A null field leaves that view's tag
     * unchanged.
     */
    private fun bindTags(viewHolder: RealTimeOfferHolder2) {
        with(viewHolder) {
            tags?.name?.let {
                setNameTag(it)
            }
            tags?.subName?.let {
                setSubNameTag(it)
            }
            tags?.quantity?.let {
                setPriceTag(it)
            }
            tags?.transactionsCount?.let {
                setFirstTitleTag(it)
            }
            tags?.transactionsMovements?.let {
                setSecondTitleTag(it)
            }
            tags?.view?.let {
                setRootTag(it)
            }
        }
    }
}
