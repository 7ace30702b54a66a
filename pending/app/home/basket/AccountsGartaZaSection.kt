/*
 * Builds the home basket section for the visible accounts: header texts and total, an open/closed
 * state kept in user prefs, and rows of accounts followed by an offer and a footer summary. It
 * observes pfmProcessObservable, and on a consumed PfmSignal or an Idle PfmProductState it sends
 * the listed accounts' pfmIDs through CodeSumUseCase. The total that comes back is stored in
 * pfmCount, which drives the header's pending badge and its singular or plural text. A positive
 * count also calls callbackAction.onBasketSelected with this section. pfmCount starts at -1,
 * meaning no result yet, and bindHeader starts a fetch itself while processing is under way and no
 * count has arrived.
 */
package app.home.basket

import android.view.View
import app.adapter2.ListItem
import app.common.view.formatAmountText
import app.di.usecase.ApplicationComponent2
import app.home.items.AccountOfferItem
import app.home.items.AccountOfferItem2
import app.home.items.GartaZaBannerItem
import app.home.offers.ProductSummaryItem
import app.home.offers.RealTimeOfferItem
import app.renverex.BasketItemHolder
import app.renverex.Toggleable
import app.transactions.related.CodeSumUseCase
import app.transactions.related.CodeSumUseCase.Request2
import app.transactions.related.CodeSumUseCase.Result2
import app.resources5.ResourceIds2
import app.dependencies.ErrorHandlingUseCaseCallback
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.presentation.extension.TypeScale
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import pfm.signal.PfmProductState
import pfm.signal.PfmSignal
import productlayout.OfferCard
import java.util.Observable
import java.util.Observer

/**
 * Basket section listing the visible accounts, followed by an offer and the accounts total.
 */
class AccountsGartaZaSection(
    private val component: ApplicationComponent2,
    private val navigator: PrivateHomeNavigator,
    callbackAction: PgBasket.BasketCallback,
    private val userPref: UserPref,
    private var globalPosition: GlobalPositionWrapper,
    private var ownershipProfile: OwnershipProfile,
    offer: Offer?,
    private val gartaZaLocation: GartaZaLocation,
    discreteMode: Boolean,
    private val headerTexts: OfferCard.BasketTags.SectionHeaderTags?,
    private val showRto: Boolean,
    private val rtoOfferAction: () -> RealTimeOfferItem?,
) : PgBasket(component, callbackAction, offer, discreteMode), Observer, Toggleable {
    /**
     * Negative means no count has arrived; bindHeader then sets the breakdown text to "-1" but
     * keeps the badge GONE, since only positive counts show it.
     */
    private var pfmCount = -1

    init {
        // Registering in init means update can fire at any time after construction, before or
        // after the header is bound.
        pfmProcessObservable.addObserver(this)
    }

    @app.common.kotlin.ApiMarker
    override fun update(observable: Observable, arg: Any?) {
        // Only notifications from the shared pfm observable are acted on.
        if (observable !== pfmProcessObservable) return
        // && binds tighter than ||, so a fetch runs only for a PfmSignal that is consumed or for
        // exactly PfmProductState.Idle; any other arg is ignored.
        if (arg is PfmSignal && arg.isConsumed() || arg is PfmProductState && arg == PfmProductState.Idle) {
            fetchPfmIds()
        }
    }

    /**
     * Uses the same ordered, ownership-filtered account list as loadItems, so the count covers
     * exactly the listed rows; each call makes a new callback, and the last response to arrive
     * sets pfmCount.
     */
    private fun fetchPfmIds() {
        val callback = AccountsRequestCallback(null)
        val list = globalPosition.getAccounts()
            .getOrderedVisibles(ownershipProfile)
            .map { (it.pfmID) }
        callback.request = CodeSumUseCase.Request2(list)

        useCaseHandler.execute(callback)
    }

    override fun title() = stringLoader.getString(ResourceIds2.accountsTitle)

    /**
     * Shows the available balance when the config says balances are shown, otherwise the plain
     * total; either lookup may give null, and then no amount is returned.
     */
    override fun amountText(): CharSequence? {
        val hasBalance = legacyConfig.isBalanceShown()
        return when {
            hasBalance -> {
                globalPosition.getTotalAvailableBalanceAccount(ownershipProfile)
                    ?.formatAmountText(
                        typeScale = TypeScale.THREE_QUARTERS_SCALED,
                    )
            }

            else -> {
                globalPosition.getTotalAccount(ownershipProfile)?.formatAmountText(
                    typeScale = TypeScale.THREE_QUARTERS_SCALED
                )
            }
        }
    }

    override fun subtitle() = stringLoader.getString(ResourceIds2.accountsTotalLabel)

    /**
     * An empty section always reports expanded, e.g. a saved false with no visible accounts still
     * gives true.
     */
    override fun isExpanded() = userPref.pgBasketsPrefsBO.isAccountBoxOpen ||
            !hasVisibleItems()

    /**
     * Checks all visible accounts without the ownership filter used elsewhere.
     */
    override fun hasVisibleItems() = globalPosition.getAccounts().getVisibles().isNotEmpty()

    override fun setExpanded(open: Boolean) {
        // Writes and saves the prefs only when the value actually changes.
        if (userPref.pgBasketsPrefsBO.isAccountBoxOpen != open) {
            userPref.pgBasketsPrefsBO.isAccountBoxOpen = open
            saveBasketPrefs(userPref)
        }
    }

    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)

        // The badge needs a positive count and an unchecked basket; 0 or -1 hide it.
        headerViewHolder.setVisibility(if (pfmCount > 0 && !headerViewHolder.isBasketChecked()) View.VISIBLE else View.GONE)

        headerViewHolder.setBreakdownText("$pfmCount")
        // Lazy first fetch: once any count has arrived, including 0, bindHeader no longer requests
        // one.
        if (pfmProcessObservable.isProcessing() && pfmCount < 0) {
            fetchPfmIds()
        }
        // Only a count of exactly 1 uses the singular text; 0 and -1 use the plural.
        headerViewHolder.setTotalText(
            if (pfmCount == 1) context.getString(ResourceIds2.pendingCountSingular) else context.getString(
                ResourceIds2.pendingCountPlural
            )
        )

        headerViewHolder.setAlertVisible(false)

        headerTexts?.let { bindHeaderTexts(headerViewHolder) }
    }

    private fun bindHeaderTexts(headerViewHolder: BasketItemHolder) {
        headerTexts?.name?.let { headerViewHolder.setLabelAltTag(it) }
        headerTexts?.totalLabel?.let { headerViewHolder.setLabelTag(it) }
        headerTexts?.totalAmount?.let { headerViewHolder.setTotalAmountTag(it) }
        headerTexts?.transactionsCount?.let { headerViewHolder.setBreakdownTextTag(it) }
        headerTexts?.transactionsMovements?.let { headerViewHolder.setTotalTextTag(it) }
        headerTexts?.view?.let { headerViewHolder.setBasketTag(it) }
        headerTexts?.multipleCurrency?.let { headerViewHolder.setBreakdownTag(it) }
        // The arrow tag suffix follows the current expanded state.
        if (isExpanded()) {
            headerTexts?.arrow?.let { headerViewHolder.setCheckedTag("$it${OfferCard.BasketTags.DepositTagSuffixes.layout}") }
        } else {
            headerTexts?.arrow?.let { headerViewHolder.setCheckedTag("$it${OfferCard.BasketTags.FundTagSuffixes.layout}") }
        }
    }

    /**
     * Appends to items: one row per account, where the last account's row gets the last-item flag,
     * then the offer, then the footer.
     */
    override fun loadItems() {
        val accounts = globalPosition.getAccounts().getOrderedVisibles(ownershipProfile)

        accounts.forEachIndexed { index, account ->
            items += when {
                // The digital-stock check comes first, so an account that is also a credit account
                // becomes an AccountOfferItem.
                account.isDigitalStockAccount() -> {
                    AccountOfferItem(
                        component,
                        navigator,
                        account,
                        this,
                        index == accounts.lastIndex,
                        isEnabled(),
                    )
                }

                globalPosition.getAccounts().isCreditAccount(account) -> {
                    AccountOfferItem2(
                        component,
                        navigator,
                        account,
                        this,
                        index == accounts.lastIndex,
                        isEnabled(),
                        OfferCard.BasketTags.DepositSectionTags.CreditAccountItemTags
                    )
                }

                else -> {
                    AccountOfferItem2(
                        component,
                        navigator,
                        account,
                        this,
                        index == accounts.lastIndex,
                        isEnabled(),
                        OfferCard.BasketTags.DepositSectionTags.AccountItemTags
                    )
                }
            }

        }

        // showRto takes priority over offer; if rtoOfferAction returns null, no offer row is added
        // at all.
        if (showRto) {
            rtoOfferAction.invoke()?.let { items.add(it) }
        } else {
            offer?.let {
                // The banner is told whether the account list is empty.
                items += GartaZaBannerItem(
                    context = context,
                    component,
                    navigator,
                    it,
                    gartaZaLocation,
                    this,
                    accounts.isEmpty(),
                )
            }
        }

        // The footer appears only with accounts and reuses subtitle and amountText for its label
        // and amount.
        if (accounts.isNotEmpty()) {
            items += ProductSummaryItem(
                label = subtitle(),
                totalAmount = amountText(),
                discreteMode = isEnabled(),
                tags = OfferCard.BasketTags.SectionActionTags.AccountFooterTags,
            )
        }
    }

    /**
     * Matches by equality; if oldItem is absent, nothing changes.
     */
    fun replaceItem(oldItem: ListItem<*>, newItem: ListItem<*>) {
        val oldIndex = items.indexOf(oldItem)
        if (oldIndex != -1) {
            items[oldIndex] = newItem
        }
    }

    protected inner class AccountsRequestCallback(errorHandler: UseCaseCallback.ErrorHandler?) :
        ErrorHandlingUseCaseCallback<Request2, Result2, Any>(errorHandler) {
        override fun onCreateUseCase(): UseCase<Request2, Result2, Any> =
            useCaseProvider.createReceiptDetailUseCase(request)

        override fun onSuccess(response: Result2) {
            super.onSuccess(response)
            // A positive total notifies the basket callback; the new count appears the next time
            // bindHeader runs.
            pfmCount = response.total
            if (pfmCount > 0) callbackAction.onBasketSelected(this@AccountsGartaZaSection)
        }
    }
}
