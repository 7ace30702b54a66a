/*
 * Serves as the base for product rows in a list: it holds injected services, runs product use
 * cases through a handler each subclass supplies, and reports product clicks to the global
 * position tracker. Each run builds a one-shot callback, sets the product as its request and
 * passes it to the handler. The callback asks the injected factory for the use case and, on
 * success, calls back into the adapter. A refresh ends in onUseCaseSuccess, while a selection ends
 * in whatever onSuccessCallback holds at that moment.
 */
package app.products.adapter

import app.adapter.GartaZaActions
import app.adapter2.ListItem
import app.config.SettingsStore
import app.dependencies.ErrorHandlingUseCaseCallback
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.gp.domain.tracker.GpTrackerTag.GP.CommonEvent
import com.calnono.one.gp.domain.tracker.GpTrackerTag.GP.Dimension
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import currency.format.LegacyConfig
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.domain_objects.products.account.Account
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.products.deposit.Deposit
import es.landatec.apps.domain.domain_objects.products.fund.Fund
import es.landatec.apps.domain.domain_objects.products.insurance.Insurance
import es.landatec.apps.domain.domain_objects.products.loan.Loan
import es.landatec.apps.domain.domain_objects.products.pension.Pension
import es.landatec.apps.domain.domain_objects.products.portfolio.Portfolio
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVio
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccount
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.domain.use_cases.pg_cases.GenericPgProductDetailUseCase
import es.landatec.apps.domain.use_cases.pg_cases.SetSelectedProductUseCase
import globalposition.tracking.GlobalPositionTracker
import javax.inject.Inject
import pfm.signal.PfmProductStore
import ui.adapter2.BaseItemViewHolder

/**
 * Both type parameters accept null, so a null product can reach the use case inputs and the
 * tracker.
 */
abstract class ProductAdapter<Product : GenericProduct?, ViewHolder : BaseItemViewHolder?> :
    ListItem<ViewHolder?>(),
    GartaZaActions {

    /**
     * Both inner callbacks read this when they build their use cases; reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var useCaseProvider: UseCaseFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var coreConfig: CurrencyFormatOptions

    @Inject
    lateinit var legacyConfig: LegacyConfig

    @Inject
    lateinit var pfmProcessObservable: PfmProductStore

    @Inject
    lateinit var staticAppConfig: SettingsStore

    @Inject
    lateinit var gpTracker: GlobalPositionTracker
    /**
     * Read only when a selection succeeds, not when executeThenRun is called, so replacing it
     * while a run is pending changes what runs; when it is null, success does nothing further.
     */
    protected var onSuccessCallback: (() -> Unit)? = null
    protected abstract val useCaseHandler: UseCaseHandler

    /**
     * Called after a refresh started by executeRefresh succeeds, once the base callback's own
     * success handling has run.
     */
    protected abstract fun onUseCaseSuccess()
    protected fun executeRefresh(product: Product?) {
        val callback = RefreshCallback(null)
        // The request is set before execute because onCreateUseCase passes the callback's request
        // to the factory.
        callback.setRequest(
            GenericPgProductDetailUseCase.Input<Product?>(
                product
            )
        )
        useCaseHandler.execute(callback)
    }

    /**
     * The product is wrapped in a SetSelectedProductUseCase.Input<GenericProduct?>, which matches the type
     * createPgProductUseCase receives.
     */
    protected fun executeThenRun(product: Product?) {
        // Unlike executeRefresh, success here runs onSuccessCallback rather than the abstract
        // hook.
        val callback = SuccessActionCallback(null)
        callback.setRequest(
            SetSelectedProductUseCase.Input<GenericProduct?>(
                product
            )
        )
        useCaseHandler.execute(callback)
    }

    /**
     * Branches are tried in order and the first matching subtype picks the dimension. isManaged
     * matters only for Portfolio: with true it gives the managed-portfolio dimension, and with the
     * default false the not-managed one. A null product or any other type matches no branch and
     * returns before tracking, so no event is sent.
     */
    protected fun trackPGEvent(product: Product?, isManaged: Boolean = false) {
        val dimension: Dimension?
        when (product) {
            is Account -> dimension = Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_ACCOUNT
            is Card -> dimension = Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_CARD
            is Insurance -> dimension =
                Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_INSURANCE

            is Loan -> dimension = Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_LOAN
            is Pension -> dimension = Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_PENSIONS
            is Deposit -> dimension = Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_DEPOSIT
            is Portfolio -> dimension =
                if (isManaged) Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_MANAGED_PORTFOLIO
                else Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_NOT_MANAGED_PORTFOLIO

            is QuavaVio -> dimension =
                Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_SAVING_PRODUCT

            is StockAccount -> dimension =
                Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_STOCK_ACCOUNT

            is Fund -> dimension = Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_FUND
            else -> return
        }
        // The event is always the same click-detail one; only the dimension differs by product
        // type.
        gpTracker.trackEvent(CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, dimension)
    }

    /**
     * Every subclass reports the same basket layout id unless it overrides this.
     */
    override fun getViewType(): Int {
        return LayoutIds.PRODUCT_BASKET_ID
    }


    /**
     * Inner so it can reach the adapter's factory and onUseCaseSuccess.
     */
    private inner class RefreshCallback(errorHandler: UseCaseCallback.ErrorHandler?) :
        ErrorHandlingUseCaseCallback<GenericPgProductDetailUseCase.Input<Product?>?, Unit, StringErrorOutput?>(
            errorHandler
        ) {
        public override fun onSuccess(response: Unit) {
            super.onSuccess(response)
            onUseCaseSuccess()
        }

        override fun onCreateUseCase(): UseCase<GenericPgProductDetailUseCase.Input<Product?>?, Unit, StringErrorOutput?>? {
            return this@ProductAdapter.useCaseProvider.createPgProductDetailUseCase(request)
        }
    }

    /**
     * Inner so that success can read the adapter's current onSuccessCallback.
     */
    private inner class SuccessActionCallback(errorHandler: UseCaseCallback.ErrorHandler?) :
        ErrorHandlingUseCaseCallback<SetSelectedProductUseCase.Input<GenericProduct?>?, Unit, StringErrorOutput?>(
            errorHandler
        ) {
        public override fun onSuccess(response: Unit) {
            super.onSuccess(response)
            // Passes the request as a SetSelectedProductUseCase.Input<GenericProduct?> instead of a Product-typed
            // request.
            onSuccessCallback?.invoke()
        }

        override fun onCreateUseCase(): UseCase<SetSelectedProductUseCase.Input<GenericProduct?>?, Unit, StringErrorOutput?>? {
            return this@ProductAdapter.useCaseProvider.createPgProductUseCase(request)
        }
    }
}
