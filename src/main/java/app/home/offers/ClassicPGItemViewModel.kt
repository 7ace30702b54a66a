/*
 * Base for list rows that show one product. It holds injected services in lateinit properties, a
 * toggle flag seeded from the constructor, and two ways to run a product use case through the
 * injected handler. A refresh call builds a detail use case and, on success, calls the subclass's
 * onDataRefreshed. An action call builds a selected-product use case and, on success, runs
 * onSuccessAction. trackPGEvent maps the product's runtime type to a click event, and every
 * lateinit property these paths read must be injected first, or access throws.
 */
package app.home.offers

import app.adapter2.ListItem
import android.content.Context
import app.dependencies.ErrorHandlingUseCaseCallback
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.gp.domain.tracker.GpTrackerTag.GP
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
import es.landatec.apps.domain.use_cases.pg_cases.SetSelectedProductUseCase
import es.landatec.apps.domain.use_cases.pg_cases.GenericPgProductDetailUseCase
import card.format.CardFormatter
import ui.adapter2.BaseItemViewHolder
import app.renverex.Toggleable
import pfm.signal.PfmProductStore
import app.resids.LayoutIds
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import globalposition.tracking.GlobalPositionTracker

abstract class ClassicPGItemViewModel<Product : GenericProduct, ViewHolder>(
    discreteMode: Boolean
) : ListItem<ViewHolder>(), Toggleable where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {

    /**
     * Takes the changed view model with wildcard type arguments, so one listener can serve rows of
     * any product and holder type.
     */
    interface ClassicPGItemListener {
        fun onItemUpdated(classicPGItemViewModel: ClassicPGItemViewModel<*, *>)
    }

    /**
     * Starts as the constructor's discreteMode value and changes only through setEnabled2.
     */
    private var enabled: Boolean = discreteMode

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled2(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Every subclass shares this one layout id unless it overrides getViewType.
     */
    override fun getViewType(): Int = LayoutIds.classicPgItem

    lateinit var context: Context

    lateinit var staticAppConfig: SettingsStore

    lateinit var useCaseHandler: UseCaseHandler

    lateinit var useCaseProvider: UseCaseFactory

    lateinit var stringLoader: LocalizedStrings

    lateinit var imageManager: ImageManager

    lateinit var coreConfig: CurrencyFormatOptions

    lateinit var legacyConfig: LegacyConfig

    lateinit var legacyGlobalPositionUIDecorator: CardFormatter

    lateinit var pfmProcessObservable: PfmProductStore

    lateinit var gpTracker: GlobalPositionTracker

    /**
     * Set by subclasses; ProductUseCaseCallback invokes it after a successful selection, and a
     * null value means success does nothing more.
     */
    protected var onSuccessAction: (() -> Unit)? = null

    /**
     * Subclasses reload their shown data here; it runs only after the use case started by
     * executeProductUseCase succeeds.
     */
    protected abstract fun onDataRefreshed()

    /**
     * Changes to isEnabled() reach the holder only when this runs.
     */
    open fun applyDiscreteMode(viewHolder: ViewHolder) {
        viewHolder.setEnabled2(isEnabled())
    }

    /**
     * Both execute methods pass null as the error handler when building their callback.
     */
    protected fun executeProductUseCase(product: Product) {
        // The request is set inside apply, before the callback reaches execute, because
        // onCreateUseCase reads it to build the use case.
        useCaseHandler.execute(ProductRefreshCallback(null).apply {
            request = GenericPgProductDetailUseCase.Input(product)
        })
    }

    protected fun executeProductAction(product: Product) {
        useCaseHandler.execute(ProductUseCaseCallback(null).apply {
            request = SetSelectedProductUseCase.Input(product)
        })
    }

    private inner class ProductRefreshCallback(errorHandler: UseCaseCallback.ErrorHandler?) :
        ErrorHandlingUseCaseCallback<GenericPgProductDetailUseCase.Input<Product>, Unit, StringErrorOutput>(errorHandler) {

        /**
         * request is cast back to the exact input type; executeProductUseCase is the only place
         * shown that fills this callback's request, and it uses that type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onCreateUseCase(): UseCase<GenericPgProductDetailUseCase.Input<Product>, Unit, StringErrorOutput> =
            useCaseProvider.createPgProductDetailUseCase(request as GenericPgProductDetailUseCase.Input<Product>)

        override fun onSuccess(response: Unit) {
            // The base onSuccess runs first, then the subclass hook.
            super.onSuccess(response)
            onDataRefreshed()
        }
    }

    private inner class ProductUseCaseCallback(errorHandler: UseCaseCallback.ErrorHandler?) :
        ErrorHandlingUseCaseCallback<SetSelectedProductUseCase.Input<GenericProduct>, Unit, StringErrorOutput>(errorHandler) {

        /**
         * Here the input is typed with GenericProduct rather than Product, matching
         * SetSelectedProductUseCase.Input<GenericProduct>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onCreateUseCase(): UseCase<SetSelectedProductUseCase.Input<GenericProduct>, Unit, StringErrorOutput> =
            useCaseProvider.createPgProductUseCase(request as SetSelectedProductUseCase.Input<GenericProduct>)

        override fun onSuccess(response: Unit) {
            super.onSuccess(response)
            onSuccessAction?.invoke()
        }
    }

    /**
     * Each branch sends the same click-detail event with a dimension picked by product type. The
     * first matching is check wins, and a product of any other type sends nothing.
     */
    protected fun trackPGEvent(product: Product, isManaged: Boolean = false) {
        when (product) {
            is Account -> gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_ACCOUNT)
            is Card -> gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_CARD)
            is Insurance -> gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_INSURANCE)
            is Loan -> gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_LOAN)
            is Pension -> gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_PENSIONS)
            is Deposit -> gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_DEPOSIT)
            is Portfolio -> {
                // isManaged matters only for portfolios: called with the default false, a
                // Portfolio reports the not-managed dimension.
                if (isManaged) {
                    gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_MANAGED_PORTFOLIO)
                } else {
                    gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_NOT_MANAGED_PORTFOLIO)
                }
            }
            is QuavaVio -> gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_SAVING_PRODUCT)
            is StockAccount -> gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_STOCK_ACCOUNT)
            is Fund -> gpTracker.trackEvent(GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL, GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_FUND)
        }
    }
}
