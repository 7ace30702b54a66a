/*
 * Renders one bank or digital stock account as a card in a product list, binding its alias, masked
 * id, balance, pending balance, overdraft, an optional real-time offer and a related-transactions
 * count into a StockAccountViewHolder. On construction it injects itself from the application's
 * component and subscribes to pfmProcessObservable. The count is fetched through CodeSumUseCase
 * either when bind finds the process finished or when the observable reports Idle. The result is
 * stored in pfmCount and, if positive, reported to the PfmListener. Discrete mode, toggled through
 * Toggleable, swaps spoken amounts for fixed hidden-amount accessibility strings.
 */
package app.offers4

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cards.StockAccountViewHolder
import app.common.view.formatAmountText
import component.ComponentProvider
import app.dependencies.ErrorHandlingUseCaseCallback
import app.injection2.InjectionComponent
import app.renverex.Toggleable
import app.payments.AmountFormatter
import app.products.adapter.ProductAdapter
import app.lanvodex.RealTimeOffer
import app.resids.LayoutIds
import app.resources5.R
import app.tags.ViewTags.ProductTags.DigitalStockTags
import app.tags.ViewTags.ProductTags.Tags
import app.transactions.related.CodeSumUseCase
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.strings.StringReplacement
import es.landatec.apps.domain.domain_objects.products.account.Account
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import gp.model.GpAccountModel
import java.util.Observable
import java.util.Observer
import pfm.signal.PfmProductState

/**
 * The account decides the layout, the texts and the PFM request. The nullable navigator, listener,
 * fragment and fragmentManager are vars so that release can clear them.
 */
internal class AccountListItem(
    private val context: Context,
    private val useCaseHandler: UseCaseHandler,
    private var privateNavigator: PrivateHomeNavigator? = null,
    private val account: Account,
    private var callbackAction: PfmListener? = null,
    private var discreteMode: Boolean,
    private val isFirstItem: Boolean,
    private val tags: Tags? = null,
    private val digitalStockTags: DigitalStockTags? = null,
    private val decorator: AmountFormatter,
    private val offer: RealTimeOffer? = null,
    private var fragment: Fragment? = null,
    private var fragmentManager: FragmentManager? = null,
    private val listener: RealTimeOfferView.FeedBackListener? = null
) : ProductAdapter<Account, StockAccountViewHolder>(), Observer, Toggleable {

    /**
     * Holds the related-transaction count from the last PFM result. -1 means no result yet, and
     * only that value lets bind start a request. Any stored result, even 0, stops bind from
     * loading again.
     */
    private var pfmCount: Int = -1

    init {
        // Look up the injection component exposed by the application context
        val component = sequenceOf(getContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? InjectionComponent }
            .firstOrNull()
        // With no matching component, error throws IllegalStateException and the item is never
        // built. The item registers as an observer only after inject succeeds.
        if (component == null) {
            val simpleName = InjectionComponent::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        component.inject(this)
        pfmProcessObservable.addObserver(this)
    }

    /**
     * Navigates only while a navigator is still held, so after release it does nothing.
     */
    override fun onUseCaseSuccess() {
        privateNavigator?.loadAccountContainer()
    }

    /**
     * Each call builds a new callback carrying a request for this account's pfmID. The request is
     * assigned before execute because onCreateUseCase reads it back.
     */
    private fun loadPfm() {
        PfmRequestCallback().apply {
            request = CodeSumUseCase.Request2(arrayListOf(account.pfmID))
            useCaseHandler.execute(this)
        }
    }

    /**
     * Re-sets the texts, accessibility strings, click handling and offer on every bind. Only
     * non-digital accounts get the pending-balance and overdraft setters.
     */
    override fun bind(viewHolder: StockAccountViewHolder) {
        val accountModel = account.gpAccountModel
        viewHolder.setNameText(accountModel.alias.removeExtraSpacing())
        // Only the first item's description gets the header string as a prefix, e.g. "<header>.
        // Savings", while later items read just "Savings".
        viewHolder.setCardDescription(
            if (isFirstItem) "${stringLoader.getString(R.string.notification_center_balance_first_item)}. ${accountModel.alias.removeExtraSpacing()}"
            else accountModel.alias.removeExtraSpacing()
        )
        viewHolder.setSubtitle(
            decorator.passThroughId(accountModel.displayId),
            stringLoader.getFormattedString(R.string.transaction_account, StringReplacement.forValue().withText(decorator.formatMaskedId(accountModel.displayId)))
        )
        // Digital stock accounts get their own amount-title resource.
        val titleAmount =
            if (account.isDigitalStockAccount) R.string.offers_savings_digital_stock_amount_title
            else R.string.offers_savings_amount_title
        val balance = this.formatBalance(accountModel)
        // In discrete mode the spoken text is a fixed hidden-amount string. Otherwise it is the
        // title followed by the accessible form of the formatted balance.
        viewHolder.setAvailableBalance(
            stringLoader.getString(titleAmount),
            balance,
            if (isEnabled()) stringLoader.getString(R.string.accessibility_hidden_amount) else "${stringLoader.getString(titleAmount)} ${decorator.formatAccessibleAmount(balance)}"
        )
        // Example: a pfmCount of 3 yields the plural string with NUMBER replaced by 3. A count of
        // 0, or the initial -1, clears the description.
        when {
            pfmCount > 0 -> viewHolder.setDescription(stringLoader.getQuantityString(
                R.plurals.account_card_view_related_transaction,
                pfmCount,
                StringReplacement.of(StringReplacement.Placeholder.NUMBER).withNumber(pfmCount as Number)
            ))
            else -> viewHolder.setDescription(null)
        }
        // Each click first tracks the account and then hands it to the item-click handling.
        viewHolder.setClickListener {
            trackItemClick(account)
            onItemClick(account)
        }
        if (!account.isDigitalStockAccount) {
            // A null pending balance stays null here, so the row receives null and, outside
            // discrete mode, an empty accessibility text.
            val balanceIncludingPending = accountModel.balanceIncludingPending?.let { balanceIncludingPending ->
                balanceIncludingPending.formatAmountText()
            }
            viewHolder.setBalance(stringLoader.getString(R.string.offers_savings_balance))
            val balanceOfPendingTransactions = if (balanceIncludingPending.isNullOrBlank()) {
                ""
            } else {
                "${stringLoader.getString(R.string.balance_of_pending_transactions)} ${decorator.formatAccessibleAmount(balanceIncludingPending)}"
            }
            viewHolder.setBalanceAndDescription(
                balanceIncludingPending,
                if (isEnabled()) {
                    stringLoader.getString(R.string.accessibility_hidden_pending_balance)
                } else {
                    balanceOfPendingTransactions
                }
            )
            // The overdraft follows the same pattern: a null or blank value gives an empty spoken
            // text when not in discrete mode.
            val overdraftBalance = accountModel.overdraftBalance?.let { balance ->
                balance.formatAmountText()
            }
            viewHolder.setOverdraftTitle(stringLoader.getString(R.string.product_home_authorised_overdraft_tooltip_title))
            val authorisedOverdraft = if (overdraftBalance.isNullOrBlank()) {
                ""
            } else {
                "${stringLoader.getString(R.string.product_home_authorised_overdraft_tooltip_title)} ${decorator.formatAccessibleAmount(overdraftBalance)}"
            }
            viewHolder.setOverdraft(
                overdraftBalance,
                if (isEnabled()) {
                    stringLoader.getString(R.string.accessibility_hidden_overdraft)
                } else {
                    authorisedOverdraft
                }
            )
        }
        viewHolder.isEnabled = isEnabled()
        // Tag binding depends on tags alone. bindTags then chooses between tags and
        // digitalStockTags by account type.
        tags?.also { bindTags(viewHolder) }

        // The mutable properties are copied into locals so the null checks can smart-cast them.
        // The offer is shown only when all three are present, which can no longer happen after
        // release.
        val offer = this.offer
        val fragment = this.fragment
        val fragmentManager = this.fragmentManager
        if (offer != null && fragment != null && fragmentManager != null) {
            viewHolder.showOffer(offer, fragment, fragmentManager, listener)
        } else {
            viewHolder.updateOfferView()
        }

        // Loads the count lazily, only once the observable reports that processing is done and no
        // result has been stored yet.
        if (pfmProcessObservable.isProcessed() && pfmCount == -1) loadPfm()
    }

    protected fun getContext() = context

    override fun getUseCaseHandler() = useCaseHandler

    /**
     * The digital flag passed here matches the layout that getViewType picks.
     */
    override fun createViewHolder(parent: ViewGroup) =
        StockAccountViewHolder(parent, getViewType(), account.isDigitalStockAccount)

    /**
     * Toggleable's enabled state is discrete mode itself: true means amounts are replaced by
     * hidden strings in accessibility texts.
     */
    override fun isEnabled() = discreteMode

    override fun setEnabled(discreteMode: Boolean) {
        this.discreteMode = discreteMode
    }


    /**
     * Applies each tag only when it is present. Regular accounts use tags, including the pending
     * and overdraft tags. Digital stock accounts use digitalStockTags, which adds an icon tag and
     * has no pending or overdraft tags.
     */
    private fun bindTags(viewHolder: StockAccountViewHolder) {
        if (!account.isDigitalStockAccount) {
            this.tags?.bannerTag?.let { viewHolder.setBannerTag(it) }
            this.tags?.nameTag?.let { viewHolder.setNameTag(it) }
            this.tags?.subtitleTag?.let { viewHolder.setSubtitleTag(it) }
            this.tags?.balanceTitleTag?.let { viewHolder.setBalanceTitleTag(it) }
            this.tags?.amountTag?.let { viewHolder.setAmountTag(it) }
            this.tags?.descriptionTag?.let { viewHolder.setDescriptionTag(it) }
            this.tags?.balanceTag?.let { viewHolder.setBalanceTag(it) }
            this.tags?.secondaryAmountTag?.let { viewHolder.setSecondaryAmountTag(it) }
            this.tags?.overdraftTitleTag?.let { viewHolder.setOverdraftTitleTag(it) }
            this.tags?.overdraftValueTag?.let { viewHolder.setOverdraftValueTag(it) }
            this.tags?.cardTag?.let { viewHolder.setCardTag(it) }

        } else {
            this.digitalStockTags?.bannerTag?.let { viewHolder.setBannerTag(it) }
            this.digitalStockTags?.iconTag?.let { viewHolder.setIconTag(it) }
            this.digitalStockTags?.nameTag?.let { viewHolder.setNameTag(it) }
            this.digitalStockTags?.subtitleTag?.let { viewHolder.setSubtitleTag(it) }
            this.digitalStockTags?.balanceTitleTag?.let { viewHolder.setBalanceTitleTag(it) }
            this.digitalStockTags?.amountTag?.let { viewHolder.setAmountTag(it) }
            this.digitalStockTags?.descriptionTag?.let { viewHolder.setDescriptionTag(it) }
            this.digitalStockTags?.cardTag?.let { viewHolder.setCardTag(it) }

        }
    }

    /**
     * Returns the layout for the account type: the digital stock layout for digital stock
     * accounts, and the regular account layout otherwise.
     */
    override fun getViewType() = if (account.isDigitalStockAccount) LayoutIds.digital_stock_account_item else LayoutIds.account_item

    /**
     * Clears the screen-bound references before delegating to the base release. Afterwards the
     * offer is never shown and no PFM listener is notified.
     */
    override fun release() {
        callbackAction = null
        privateNavigator = null
        fragment = null
        fragmentManager = null
        super.release()
    }

    /**
     * Reacts only to pfmProcessObservable and only to the Idle state. That state starts a new PFM
     * request regardless of pfmCount.
     */
    override fun update(observable: Observable, data: Any?) {
        if (observable != pfmProcessObservable) return
        if (data is PfmProductState && data == PfmProductState.Idle) loadPfm()
    }

    /**
     * Called only when a PFM result has a positive total.
     */
    interface PfmListener {
        fun onPfmLoaded(item: AccountListItem)
    }

    /**
     * Declared inner so it can write pfmCount and reach the enclosing item's listener.
     */
    protected inner class PfmRequestCallback
        : ErrorHandlingUseCaseCallback<CodeSumUseCase.Request2, CodeSumUseCase.Result2, Any?>(null) {

        // Stores the total even when it is zero or negative, so bind will not request again. Only
        // a positive total reaches callbackAction, e.g. a total of 0 leaves the description empty
        // and notifies no one.
        override fun onSuccess(result: CodeSumUseCase.Result2) {
            super.onSuccess(result)
            pfmCount = result.total
            if (pfmCount <= 0) return
            callbackAction?.onPfmLoaded(this@AccountListItem)
        }

        override fun onCreateUseCase(): UseCase<CodeSumUseCase.Request2, CodeSumUseCase.Result2, Any?> =
            useCaseProvider.createCodeSumUseCase(
                request as CodeSumUseCase.Request2
            )

    }

    /**
     * Shows the current balance when balanceSettings says so, and the real balance otherwise. A
     * null balance becomes an empty string.
     */
    private fun formatBalance(accountModel: GpAccountModel): CharSequence {
        val balance = if (balanceSettings.isCurrentBalanceShown()) accountModel.currentBalance else accountModel.realBalance
        return balance
            ?.let { it.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED) }
            ?: ""
    }
}
