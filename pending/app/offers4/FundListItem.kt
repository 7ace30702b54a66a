/*
 * Renders one Fund as a TransactionDetailView row with a hideable amount. The init block fills the
 * injected productDecorator from the application's InjectionComponent. A second AmountFormatter,
 * decorator, comes through the constructor: bind uses productDecorator for the subtitle label and
 * decorator for the amount summary. Clicking calls selectProduct and executeRefresh with the fund,
 * and onUseCaseSuccess sends the user home through privateNavigator. The discrete flag is exposed
 * as isEnabled and chooses between the hidden-amount string and the spelled-out summary.
 */
package app.offers4

import android.content.Context
import android.view.ViewGroup
import app.common.view.formatAmountText
import component.ComponentProvider
import app.injection2.InjectionComponent
import app.renverex.Toggleable
import app.payments.AmountFormatter
import app.products.adapter.ProductAdapter
import app.resources5.ResourceIds
import transactiondetail.TransactionDetailView
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.extension.TypeScale
import es.landatec.apps.domain.domain_objects.products.fund.Fund
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Inject
import productlayout.OfferCard

class FundListItem(
    override val context: Context,
    override val useCaseHandler: UseCaseHandler,
    private val privateNavigator: PrivateHomeNavigator,
    private val fund: Fund,
    discreteMode: Boolean,
    private val firstItem: Boolean,
    private val decorator: AmountFormatter,
    private val tags: OfferCard.OfferCardTexts.FundTexts?
) : ProductAdapter<Fund, TransactionDetailView>(), Toggleable {

    @Inject
    lateinit var productDecorator: AmountFormatter

    /**
     * The isEnabled setter changes only this field, so the displayed amount updates on the next
     * bind.
     */
    private var discreteMode: Boolean = discreteMode

    init {
        // Finds the injection component exposed by the application and injects the fields above
        val component = sequenceOf(context.applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is InjectionComponent } as? InjectionComponent
        // A null here means the application context is not a ComponentProvider exposing an
        // InjectionComponent. The item cannot be built, because error throws
        // IllegalStateException.
        if (component == null) {
            val simpleName = InjectionComponent::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        // productDecorator is lateinit, so bind would throw if this injection had not run first.
        component.inject(this)
    }

    override fun onUseCaseSuccess() {
        // Unlike the deposit item, this navigates home and does not pass the fund along.
        privateNavigator.navigateToHome()
    }


    override fun bind(viewHolder: TransactionDetailView) {

        viewHolder.setTitle(fund.aliasUnformatted)
        // The section title is prefixed only when firstItem is true, for example "T. A" for title
        // T and alias A.
        viewHolder.setCardDescription(
            if (firstItem) "${stringLoader.getString(ResourceIds.fundsSectionTitle)}. ${fund.aliasUnformatted}" else fund.aliasUnformatted
        )
        // getTitleLabel receives the detail text and stringLoader and builds the label from the
        // injected formatter.
        viewHolder.setSubtitle(
            fund.detailUI,
            productDecorator.getTitleLabel(
                fund.detailUI,
                stringLoader
            )
        )
        // Null when the fund has no amount.
        val formattedAmount = fund.amount?.formatAmountText()
        // A null amount is replaced by an empty string before decoration, so the summary is still
        // the label followed by a space and whatever decorateAmount returns.
        val amountSummary = "${stringLoader.getString(ResourceIds.fundAmountLabel)} ${decorator.decorateAmount(formattedAmount ?: "")}"
        // In discrete mode the hidden-amount string is the discrete value, and otherwise the
        // summary built above is used, so this value is never null.
        viewHolder.setAmountDetails(
            stringLoader.getString(ResourceIds.fundAmountLabel),
            fund.amount?.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED),
            discreteDisplayValue = if (isEnabled) stringLoader.getString(ResourceIds.fundHiddenAmount) else amountSummary
        )
        viewHolder.setRowDetails()
        viewHolder.setPrimaryDetails()
        viewHolder.setSecondaryTag()

        // Calls selectProduct and then executeRefresh with this fund.
        viewHolder.setClickListener {
            selectProduct(fund)
            executeRefresh(fund)
        }

        viewHolder.isEnabled = isEnabled

        // Now bind tags
        tags?.let {
            // Each tag is applied only when its accessor returns a non-null value.
            bindTags(viewHolder)
        }
    }

    private fun bindTags(viewHolder: TransactionDetailView) {

        tags?.icon()?.let { viewHolder.setIconTag(it) }
        tags?.title()?.let { viewHolder.setTitleTag(it) }
        tags?.subtitle()?.let { viewHolder.setSubtitleTag(it) }

        tags?.amount()?.let { viewHolder.setAmountTag(it) }
        tags?.amountValue()?.let { viewHolder.setAmountValueTag(it) }

        tags?.header()?.let { viewHolder.setHeaderTag(it) }
        tags?.blurred()?.let { viewHolder.setBlurredTag(it) }

        tags?.container()?.let { viewHolder.setContainerTag(it) }

    }

    /**
     * Creates a new view holder from the parent and the base class's viewType.
     */
    override fun createViewHolder(parent: ViewGroup): TransactionDetailView {
        return TransactionDetailView(parent, viewType)
    }

    /**
     * Backed by discreteMode, where true means the amount is masked.
     */
    override var isEnabled: Boolean
        get() = discreteMode
        set(value) { discreteMode = value}
}
