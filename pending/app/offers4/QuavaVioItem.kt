/*
 * Renders one QuavaVio product as a TransactionDetailView row, showing its alias, product name and
 * label, current balance and, when the injected formatter allows, the balance including pending
 * amounts. At construction it finds an InjectionComponent through the application context and
 * injects gpProductDecorator, which bind relies on. The mutable discreteMode flag is the shared
 * state: isEnabled reports it, setEnabled2 changes it, and bind reads it to choose between
 * amount-reading and sensitized accessibility descriptions. A click calls executeRefresh and then
 * openDetail with the product, and onUseCaseSuccess invokes the externalNavigator lambda.
 */
package app.offers4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.common.view.formatAmountText
import component.ComponentProvider
import app.injection2.InjectionComponent
import app.renverex.Toggleable
import app.products.adapter.ProductAdapter
import com.calnono.one.presentation.view.shared.transaction.TransactionDetailView
import app.payments.AmountFormatter
import app.resids.LayoutIds
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.extension.removeExtraSpacing
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.extension.TypeScale
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVio
import javax.inject.Inject
import productlayout.OfferCard

class QuavaVioItem(
    private val context: Context,
    private val useCaseHandler: UseCaseHandler,
    private val externalNavigator: () -> Unit,
    private val quavaVio: QuavaVio,
    private var discreteMode: Boolean,
    private val isFirstItem: Boolean,
    private val decorator: AmountFormatter,
    private val tags: OfferCard.OfferCardTexts.Saving?
) : ProductAdapter<QuavaVio, TransactionDetailView>(), Toggleable {

    /**
     * Assigned by component.inject in init. Because it is lateinit, any read before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gpProductDecorator: AmountFormatter

    /**
     * If the application context is not a ComponentProvider, or its component is not an
     * InjectionComponent, construction fails with IllegalStateException.
     */
    init {
        // Looks up the injection component exposed by the application context
        val component = sequenceOf<Context>(getContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? InjectionComponent }
            ?: run {
                val simpleName = InjectionComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    /**
     * The clicked view is ignored. executeRefresh always runs before openDetail, each with the
     * same quavaVio.
     */
    private fun onClick(v: View?) {
        executeRefresh(quavaVio)
        openDetail(quavaVio)
    }

    /**
     * Each setter runs only for a non-null tag, so absent tags never reach the view holder.
     */
    private fun bindTags(viewHolder: TransactionDetailView) {
        tags?.titleTag?.let { viewHolder.setTitleTag(it) }
        tags?.subtitleTag?.let { viewHolder.setSubtitleTag(it) }
        tags?.productLabelTag?.let { viewHolder.setProductLabelTag(it) }
        tags?.amountTitleTag?.let { viewHolder.setAmountTitleTag(it) }
        tags?.amountTag?.let { viewHolder.setAmountTag(it) }
        tags?.rowTitleTag?.let { viewHolder.setRowTitleTag(it) }
        tags?.rowAmountTag?.let { viewHolder.setRowAmountTag(it) }
        tags?.cardTag?.let { viewHolder.setCardTag(it) }
    }

    /**
     * Navigation is delegated entirely to the lambda supplied at construction.
     */
    override fun onUseCaseSuccess() {
        externalNavigator.invoke()
    }

    override fun bind(viewHolder: TransactionDetailView) {
        val core = quavaVio.core

        viewHolder.setTitle(core.alias.removeExtraSpacing())
        // Only the first item gets a prefix, giving "<saving account string>. <alias>". Other
        // items show just the cleaned alias.
        viewHolder.setCardDescription(
            if (isFirstItem) {
                "${stringLoader.getString(ResourceIds2.general_saving_account)}. ${core.alias.removeExtraSpacing()}"
            } else {
                core.alias.removeExtraSpacing()
            }
        )
        viewHolder.setSubtitle(gpProductDecorator.getProductName(core), gpProductDecorator.getProductLabel(core, stringLoader))
        // This can be null, in which case decorate receives an empty string.
        val availableAmount = core.currentBalance.formatAmountText()
        val availableDescription = stringLoader.getString(ResourceIds2.general_available_amount).plus(" ").plus(
            decorator.decorate(availableAmount ?: "")
        )
        // The visible amount uses the THREE_QUARTERS_SCALED type scale. With discreteMode on, the
        // content description is the sensitized string. Otherwise it is "<available label>
        // <decorated amount>".
        viewHolder.setAmountDetails(
            title = stringLoader.getString(ResourceIds2.general_available_amount),
            amount = core.currentBalance.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED),
            contentDescription = if (isEnabled()) stringLoader.getString(ResourceIds2.sensitized_amount)
                else availableDescription
        )
        // balanceIncludingPending is nullable, so pendingAmount may be null and is passed to
        // setRowDetails as is.
        val pendingAmount = core.balanceIncludingPending?.formatAmountText()
        var pendingDescription: CharSequence = stringLoader.getString(ResourceIds2.general_available_amount_with_term_deposits).plus(" ").plus(
            decorator.decorate(pendingAmount ?: "")
        )
        if (isEnabled()) {
            pendingDescription = stringLoader.getString(ResourceIds2.sensitized_amount_with_term_deposits)
        }
        // The description is built either way, but the row is set only when shouldShowAmount
        // returns true.
        if (gpProductDecorator.shouldShowAmount()) {
            viewHolder.setRowDetails(
                title = stringLoader.getString(ResourceIds2.general_available_amount_with_term_deposits),
                amount = pendingAmount,
                contentDescription = pendingDescription
            )
        }

        viewHolder.setPrimaryDetails()
        viewHolder.setSecondaryTag()
        viewHolder.setClickListener { onClick(it) }

        // The view holder receives the current discreteMode value.
        viewHolder.setEnabled2(isEnabled())
        tags?.let { bindTags(viewHolder) }
    }

    override fun getContext(): Context = context

    /**
     * The same id is passed to TransactionDetailView in createViewHolder.
     */
    override fun getViewType(): Int = LayoutIds.accounts_with_black_header_entry

    override fun isEnabled(): Boolean = discreteMode

    /**
     * The change is visible only on the next bind, which is when descriptions are rebuilt.
     */
    override fun setEnabled2(enabled: Boolean) {
        discreteMode = enabled
    }

    override fun createViewHolder(parent: ViewGroup): TransactionDetailView = TransactionDetailView(parent, getViewType())

    override fun getUseCaseHandler() = useCaseHandler
}
