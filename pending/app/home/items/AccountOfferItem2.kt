/*
 * Backs one account row in a list: it shows the account's alias, number and balance, an optional
 * real-time offer, optional tags and a count fetched by a use case. In `init` the item registers
 * as an `Observer` of `pfmProcessObservable`. A load runs when a matching `PfmAccountSignal`
 * arrives, or when a bind finds the account ready and no count loaded yet. `PfmUseCaseCallback`
 * stores the result in `offersCount` and, when it is positive, calls
 * `callbackAction.onItemUpdated`. `bindPayloads` can then redraw only the count.
 */
package app.home.items

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.privatehome.accountBalanceText
import app.di.privatehome.accountNumberText
import app.di.privatehome.newTransactionsText
import app.di.usecase.ApplicationComponent2
import app.dependencies.ErrorHandlingUseCaseCallback
import app.home.offers.ClassicPGItemViewModel
import app.renverex.RealTimeOfferHolder2
import app.lanvodex.RealTimeOffer
import app.transactions.related.CodeValueUseCase
import es.landatec.apps.domain.domain_objects.products.account.Account
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import java.util.Observable
import java.util.Observer
import pfm.signal.PfmAccountSignal
import productlayout.OfferCard.BasketTags.DepositSectionTags

open class AccountOfferItem2(
    component: ApplicationComponent2,
    private val privateNavigator: PrivateHomeNavigator,
    private val account: Account,
    private val callbackAction: ClassicPGItemViewModel.ClassicPGItemListener,
    private val lastItem: Boolean,
    discreteMode: Boolean,
    private val tags: DepositSectionTags? = null,
    private val offer: RealTimeOffer? = null,
    private val fragment: Fragment? = null,
    private val fragmentManager: FragmentManager? = null,
    private val feedBackListener: RealTimeOfferView.FeedBackListener? = null
) : ClassicPGItemViewModel<Account, RealTimeOfferHolder2>(discreteMode), Observer {

    /**
     * -1 means no count has loaded yet, which is what lets `bindViewHolder` start the first load.
     * Only values above 0 make the details visible.
     */
    private var offersCount: Int = 0

    init {
        component.inject(this)
        pfmProcessObservable.registerObserver(this)
        // This runs after the field initializer, so the item starts in the "not loaded" state of
        // -1.
        this.offersCount = -1
    }

    private fun onAccountClick() {
        openAccountDetail()
    }

    private fun openAccountDetail() {
        trackPGEvent(account)
        executeProductUseCase(account)
    }

    private fun loadPfmData() {
        // The error handler is null. The request carries this account's `pfmID`, and `onSuccess`
        // writes the result back into `offersCount`.
        PfmUseCaseCallback(null).run {
            setRequest(CodeValueUseCase.Request2(account.pfmID))
            useCaseHandler.execute(this)
        }
    }

    /**
     * On refresh, the default account container is reloaded through the navigator.
     */
    override fun onDataRefreshed() {
        getPrivateNavigator().loadAccountContainerDefault()
    }

    /**
     * This is open so that a subclass can return a different navigator than the one passed in.
     */
    protected open fun getPrivateNavigator(): PrivateHomeNavigator {
        return privateNavigator
    }

    override fun createViewHolder(parent: ViewGroup): RealTimeOfferHolder2 {
        return RealTimeOfferHolder2(parent, viewType)
    }

    override fun bindViewHolder(viewHolder: RealTimeOfferHolder2) {
        viewHolder.run {
            showSelected()
            setName(account.aliasUnformatted)
            setSubName(account.accountNumberText(legacyConfig.accountNumberSetting()))
            setPriceVisible(true)
            setPrice(account.accountBalanceText(legacyConfig.balanceSetting()))
            setIsLast(lastItem)
            setClickListener {
                onAccountClick()
            }
            // While the count is -1 or 0, the details are hidden, though the titles still receive
            // the count's text.
            bindOffersCount(this)
        }
        // Once any result has set `offersCount` to 0 or more, later binds skip this branch.
        // Further loads then come only from `update`.
        if (pfmProcessObservable.isAccountReady(account.pfmID) && offersCount < 0) {
            loadPfmData()
        }
        // The offer is bound only when all four parts are present; in every other case the offer
        // area is hidden explicitly.
        if (offer != null && fragment != null && fragmentManager != null && feedBackListener != null) {
            viewHolder.bindOffer(
                realTimeOfferModel = offer,
                from = fragment,
                fragmentManager = fragmentManager,
                listener = feedBackListener
            )
        } else {
            viewHolder.hideRealTimeOffer()
        }
        applyDiscreteMode(viewHolder)
        if (tags != null) {
            bindTags(viewHolder)
        }
    }

    /**
     * Only the non-null fields of `tags` are applied, and each one goes to its own view. A null
     * field leaves that view's tag as it was.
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

    /**
     * For example, a count of 3 makes the details visible, sets the first title to "3" and fills
     * the second title from `newTransactionsText(context, 3)`.
     */
    private fun bindOffersCount(viewHolder: RealTimeOfferHolder2) {
        viewHolder.run {
            setDetailsVisible(offersCount > 0)
            setFirstTitle(offersCount.toString())
            setSecondTitle(newTransactionsText(itemView.context, offersCount))
        }
    }

    /**
     * This does a partial rebind. If any payload is an `AccountOfferItem2`, only the count views
     * are redrawn; otherwise nothing is bound.
     */
    override fun bindPayloads(viewHolder: RealTimeOfferHolder2, payloads: MutableList<Any>) {
        val item = payloads.firstOrNull {
            it is AccountOfferItem2
        }
        if (item != null) {
            bindOffersCount(viewHolder)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun update(o: Observable?, arg: Any?) {
        // The identity check accepts only `pfmProcessObservable`, and signals whose product id
        // differs from this account's `pfmID` are ignored.
        if (o === pfmProcessObservable) {
            if (arg is PfmAccountSignal && arg.getProductId() == account.pfmID) {
                loadPfmData()
            }
        }
    }

    /**
     * This is an inner class, so `onSuccess` can write the enclosing item's `offersCount` and pass
     * the item to `callbackAction`.
     */
    private inner class PfmUseCaseCallback(errorHandler: UseCaseCallback.ErrorHandler?) :
        ErrorHandlingUseCaseCallback<CodeValueUseCase.Request2, CodeValueUseCase.Result2, Any>(errorHandler) {
        override fun onSuccess(response: CodeValueUseCase.Result2) {
            super.onSuccess(response)
            offersCount = response.value
            // A count of 0 or less is stored but does not notify the listener.
            if (offersCount > 0) {
                callbackAction.onItemUpdated(this@AccountOfferItem2)
            }
        }

        override fun onCreateUseCase(): UseCase<CodeValueUseCase.Request2, CodeValueUseCase.Result2, Any> {
            // The use case is built from `request`, which `loadPfmData` sets before calling
            // `execute`.
            return useCaseProvider.createReceiptUseCase(request)
        }
    }
}
