/*
 * Adapts one stock account into an offer card row, taking its decorator, use-case provider and
 * offer presenter from the application's injection component during construction. bindViewHolder
 * fills a TransactionDetailView2 with the alias, masked id, balance and optional tags, and wires a
 * click that opens the detail and then refreshes the account. onUseCaseSuccess observes the offers
 * flow and passes its result to the presenter for the deposit custody location. The discreteMode
 * flag serves as the Toggleable enabled state, so isEnabled and setEnabled2 read and write the
 * same field.
 */
package app.offers4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.common.view.formatAmountText
import component.ComponentProvider
import app.dependencies.UseCaseProvider
import app.injection2.InjectionComponent
import app.renverex.Toggleable
import app.payments.GpProductDecorator
import transactiondetail.TransactionDetailView as TransactionDetailView2
import app.products.adapter.ProductAdapter
import app.zenvevel.flow.GartaZaPresenter
import app.resources5.ResourceIds2
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.gp.common.location.GpLocation
import com.calnono.one.presentation.extension.TypeScale
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccount
import es.landatec.apps.domain.handler.LifecycleAwareFlowUseCaseHandler
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import productlayout.OfferCard

class StockAccountOfferItem(
    protected val context: Context,
    private val useCaseHandler: UseCaseHandler,
    private val privateNavigator: PrivateHomeNavigator,
    private val stockAccount: StockAccount,
    private var discreteMode: Boolean,
    private val isFirstItem: Boolean,
    private val tags: OfferCard.OfferCardTexts.OfferCardTagSet?,
    private val flowUseCaseExecutor: LifecycleAwareFlowUseCaseHandler
) :
    ProductAdapter<StockAccount, TransactionDetailView2>(),
    Toggleable {

    /**
     * Assigned by component.inject(this) in init, so it is ready once the constructor returns;
     * bindViewHolder uses it to format the masked id.
     */
    internal lateinit var productDecorator: GpProductDecorator

    /**
     * Supplies the flow use case that onUseCaseSuccess observes.
     */
    internal lateinit var offersUseCaseProvider: UseCaseProvider

    /**
     * Receives each offer result together with the navigator and the deposit custody location.
     */
    internal lateinit var zenveVelActionManager: GartaZaPresenter

    init {
        // Looks up the injection component through the application context
        val component = sequenceOf(context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? InjectionComponent }
            ?: run {
                val simpleName = InjectionComponent::class.java.simpleName
                // Reached when the application context is not a ComponentProvider or its component
                // is not an InjectionComponent; error throws IllegalStateException, so the item
                // cannot be constructed.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run after the lookup succeeds, since the lateinit fields above stay unset until
        // this call.
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup): TransactionDetailView2 {
        return TransactionDetailView2(parent, getViewType())
    }

    protected override fun onUseCaseSuccess() {
        flowUseCaseExecutor.observeWith(onSuccess = {
            zenveVelActionManager.handleOfferAtLocation(
                privateNavigator,
                it,
                GpLocation.Stock.DEPOSIT_CUSTODY
            )
        }, useCase = offersUseCaseProvider.getFlowUseCase())
    }

    override fun bindViewHolder(viewHolder: TransactionDetailView2) {
        with(viewHolder) {
            setTitle(stockAccount.aliasUnformatted)
            // For the first item the description becomes the localized first-product text, a
            // period and then the alias; every other item shows only the alias.
            setCardDescription(
                if (isFirstItem) {
                    "${stringLoader.getString(ResourceIds2.firstProductDescription)}. ${stockAccount.aliasUnformatted}"
                } else {
                    stockAccount.aliasUnformatted
                }
            )
            // The same detailUI object is passed both as the subtitle source and to the decorator
            // that derives the masked id.
            with(stockAccount.detailUI) { setSubtitle(this, productDecorator.formatMaskedId(this)) }

            // A null amount yields null text, and the discrete-mode label appears only while
            // discreteMode is true.
            setAmountDetails(
                stringLoader.getString(ResourceIds2.balanceLabel),
                stockAccount.amount?.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED),
                if (this@StockAccountOfferItem.isEnabled()) stringLoader.getString(ResourceIds2.discreteModeLabel) else null
            )

            setSecondAmountDetails()
            setThirdAmountDetails()
            setBadge()
            // Detail navigation runs before the refresh on every click.
            setClickListener(View.OnClickListener {
                onDetailClick(stockAccount)
                executeRefresh(stockAccount)
            })
            setEnabled2(this@StockAccountOfferItem.isEnabled())

            // A null tag set skips tag setup entirely.
            tags?.let { setUpTags(viewHolder) }
        }
    }

    /**
     * Each tag is applied only when present, so a partial set leaves the other tags of the holder
     * unchanged.
     */
    private fun setUpTags(viewHolder: TransactionDetailView2) {
        viewHolder.run {
            tags?.iconTag?.let { setIconTag(it) }
            tags?.titleTag?.let { setTitleTag(it) }
            tags?.subtitleTag?.let { setSubtitleTag(it) }
            tags?.amountTag?.let { setAmountTag(it) }
            tags?.amountValueTag?.let { setAmountValueTag(it) }
            tags?.headerTag?.let { setHeaderTag(it) }
            tags?.blurredTag?.let { setBlurredTag(it) }
            tags?.containerTag?.let { setContainerTag(it) }
        }
    }

    protected override fun getUseCaseHandler() = useCaseHandler

    /**
     * Enabled means discrete mode is on.
     */
    override fun isEnabled(): Boolean {
        return discreteMode
    }

    override fun setEnabled2(enabled: Boolean) {
        discreteMode = enabled
    }
}
