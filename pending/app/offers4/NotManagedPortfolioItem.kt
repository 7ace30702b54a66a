/*
 * Binds a portfolio that is not managed into a TransactionDetailView as one product card. The card
 * shows the alias, a masked id, the formatted amount and any optional tags. The discreteMode flag
 * backs the Toggleable methods and decides whether the show-amount label is bound. A tap records a
 * not-managed basket click and, when the config allows it, refreshes the portfolio. After
 * onUseCaseSuccess, NotManagedOfferTask runs a use case, then observes the not-managed offer use
 * case and passes any offer it emits to the action manager at PORTFOLIO_NOT_MANAGED.
 */
package app.offers4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.dependencies.ErrorHandlingUseCaseCallback
import app.dependencies.UseCaseProvider
import app.injection2.InjectionComponent
import app.renverex.Toggleable
import app.payments.AmountFormatter
import app.products.adapter.ProductAdapter
import app.zenvevel.flow.GartaZaPresenter
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.gp.common.location.GpLocation
import com.calnono.one.presentation.extension.TypeScale
import es.landatec.apps.domain.domain_objects.products.portfolio.Portfolio
import es.landatec.apps.domain.handler.LifecycleAwareFlowUseCaseHandler
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import app.common.view.formatAmountText
import productlayout.OfferCard
import app.resources5.ResourceIds2
import component.ComponentProvider
import com.calnono.one.presentation.view.shared.transaction.TransactionDetailView
import javax.inject.Inject

class NotManagedPortfolioItem(
    protected val context: Context,
    override val useCaseHandler: UseCaseHandler,
    private val privateNavigator: PrivateHomeNavigator,
    private val portfolio: Portfolio,
    private var discreteMode: Boolean,
    private val isFirstItem: Boolean,
    private val tags: OfferCard.OfferCardTexts.NotManagedPortfolioTags?,
    private val flowUseCaseExecutor: LifecycleAwareFlowUseCaseHandler
) : ProductAdapter<Portfolio, TransactionDetailView>(), Toggleable {

    /**
     * Filled in init; reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var offerUseCaseProvider: UseCaseProvider

    @Inject
    lateinit var productDecorator: AmountFormatter

    @Inject
    lateinit var zenveVelActionManager: GartaZaPresenter

    /**
     * Keeps only the most recent task; each onUseCaseSuccess overwrites it.
     */
    private var task: NotManagedOfferTask? = null

    init {
        // Looks up the feature component from the application context and injects the fields
        val component = sequenceOf(context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? InjectionComponent }
            ?: run {
                // If the application context has no matching component, error below throws
                // IllegalStateException and the item is never built.
                val simpleName = InjectionComponent::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Runs before any bind call, so productDecorator is ready when bindViewHolder formats the
        // masked id.
        component.inject(this)
    }

    override fun isEnabled(): Boolean {
        // The Toggleable state is discreteMode itself, so toggling changes what the next bind
        // shows.
        return discreteMode
    }

    override fun setEnabled2(p: Boolean) {
        // Only stores the flag; the card changes only when bindViewHolder runs again.
        discreteMode = p
    }

    override fun createViewHolder(parent: ViewGroup): TransactionDetailView {
        return TransactionDetailView(parent, viewType)
    }

    @Suppress("LongMethod")
    override fun bindViewHolder(viewHolder: TransactionDetailView) {
        viewHolder.setTitle(portfolio.aliasUnformatted)

        // The first card prefixes the alias with the localized basket label and ". ", for example
        // "<label>. Shares"; other cards show the alias alone.
        viewHolder.setCardDescription(
            if (isFirstItem) {
                "${stringLoader.getString(ResourceIds2.UNMANAGED_PORTFOLIO_BASKET)}. " +
                    portfolio.aliasUnformatted
            } else {
                portfolio.aliasUnformatted
            }
        )

        val detailUI = portfolio.detailUI
        // Passes the raw detail together with its masked form, so the holder gets both the value
        // and the text to display.
        viewHolder.setSubtitle(detailUI, productDecorator.formatMaskedId(detailUI))

        // A null amount gives a null amount text through the safe call. The show-amount label is
        // passed only while the item is enabled.
        viewHolder.setAmountDetails(
            stringLoader.getString(ResourceIds2.MODAL_CAPTION_CREDIT),
            portfolio.amount?.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED),
            if (isEnabled) stringLoader.getString(ResourceIds2.SHOW_AMOUNT) else null
        )

        viewHolder.setRowDetails()
        viewHolder.setPrimaryDetails()
        viewHolder.setSecondaryDetails()

        viewHolder.setClickListener(
            View.OnClickListener {
                // Tracks with isManaged = false so these clicks are counted apart from managed
                // portfolios.
                trackBasketClick(portfolio, isManaged = false)
                // Without refresh enabled the tap is only tracked.
                if (config.isRefreshEnabled()) {
                    executeRefresh(portfolio)
                }
            }
        )

        // Applies the toggle state to the holder after its amount details are set.
        viewHolder.setEnabled2(isEnabled)

        tags?.let {
            // bindTags checks tags again on its own, so this outer null check only skips the call.
            bindTags(viewHolder)
        }

    }

    private fun bindTags(viewHolder: TransactionDetailView) {
        // Each tag is set only when present; missing ones leave the holder's matching part
        // untouched.
        tags?.run {
            iconTag?.let { viewHolder.setIconTag(it) }
            titleTag?.let { viewHolder.setTitleTag(it) }
            subtitleTag?.let { viewHolder.setSubtitleTag(it) }
            amountTag?.let { viewHolder.setAmountTag(it) }
            amountValueTag?.let { viewHolder.setAmountValueTag(it) }
            headerTag?.let { viewHolder.setHeaderTag(it) }
            blurredTag?.let { viewHolder.setBlurredTag(it) }
            containerTag?.let { viewHolder.setContainerTag(it) }
        }
    }

    /**
     * Inner, so it can reach the outer item's providers, navigator and flow executor.
     */
    private inner class NotManagedOfferTask(errorHandler: UseCaseCallback.ErrorHandler?) :
        ErrorHandlingUseCaseCallback<Void, Void, Any>(errorHandler) {

        override fun onCreateUseCase(): UseCase<Void, Void, Any> {
            // Taken from useCaseProvider; the not-managed offer use case is only observed after
            // this one succeeds.
            return useCaseProvider.loadUsualTransfersUseCase
        }

        override fun onSuccess(response: Void?) {
            // Calls the base success step first, then starts the offer lookup.
            super.onSuccess(response)
            // Observes through the lifecycle-aware executor. A null offer is skipped, so
            // navigation happens only when an offer arrives.
            flowUseCaseExecutor.observeWith(
                offerUseCaseProvider.offerPortfolioNotManagedUseCase,
                onSuccess = { offer ->
                    offer?.let {
                        zenveVelActionManager.handleOfferAtLocation(
                            privateNavigator,
                            offer,
                            GpLocation.Portfolio.PORTFOLIO_NOT_MANAGED
                        )
                    }
                }
            )
        }

    }

    override fun onUseCaseSuccess() {
        // Each call builds a new task with no error handler, replacing the old reference, and runs
        // it on useCaseHandler.
        task = NotManagedOfferTask(null)
        useCaseHandler.execute(task)
    }
}
