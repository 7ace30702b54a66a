/*
 * Renders one Deposit as a TransactionDetailView row whose amount can be hidden. The init block
 * looks up the application's InjectionComponent and fills the three lateinit fields before bind or
 * onUseCaseSuccess can read them. bind sets the title, description, masked subtitle and amount,
 * then any optional tags, and wires the click to selectProduct and executeRefresh.
 * onUseCaseSuccess navigates to the deposits destination with the deposit attached. The discrete
 * flag is exposed as Toggleable's isEnabled, and bind reads it to decide whether the amount is
 * masked.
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
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import es.landatec.apps.domain.domain_objects.products.deposit.Deposit
import javax.inject.Inject
import productlayout.OfferCard

class DepositListItem(
    override val context: Context,
    override val useCaseHandler: UseCaseHandler,
    private val deposit: Deposit,
    discreteMode: Boolean,
    private val firstItem: Boolean,
    private val tags: OfferCard.OfferCardTexts.DepositTexts?
) : ProductAdapter<Deposit, TransactionDetailView>(),
    Toggleable {

    @Inject
    lateinit var productDecorator: AmountFormatter

    @Inject
    lateinit var globalNavigator: NavigationCommands

    @Inject
    lateinit var navigationProvider: LegacyNavigationProvider

    /**
     * Holds a mutable copy of the constructor flag. The isEnabled setter changes only this field,
     * so a new value shows on the next bind and not on a view that is already bound.
     */
    private var discreteMode: Boolean = discreteMode

    init {
        // Finds the injection component exposed by the application and injects the fields above
        val component = sequenceOf(context.applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is InjectionComponent } as? InjectionComponent
        // The sequence holds only the application context. Null here means the application is not
        // a ComponentProvider or its component is not an InjectionComponent, and error then throws
        // IllegalStateException, so the item is never constructed.
        if (component == null) {
            val simpleName = InjectionComponent::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        // This must finish in init, because bind and onUseCaseSuccess read the lateinit fields and
        // would throw UninitializedPropertyAccessException otherwise.
        component.inject(this)
    }

    override fun bind(viewHolder: TransactionDetailView) {

        viewHolder.setTitle(deposit.aliasUnformatted)
        // Only the first item prefixes the section title. For example, title T and alias A give
        // "T. A", while every other item uses the alias alone.
        viewHolder.setCardDescription(
            if (firstItem) "${stringLoader.getString(ResourceIds.depositsSectionTitle)}. ${deposit.aliasUnformatted}" else deposit.aliasUnformatted
        )
        // Passes the raw detail text together with the masked form produced by productDecorator.
        viewHolder.setSubtitle(
            deposit.detailUI,
            productDecorator.formatMaskedId(deposit.detailUI)
        )
        // In discrete mode the hidden-amount string is passed as the discrete value, and otherwise
        // null is passed. A null deposit amount gives null amount text.
        viewHolder.setAmountDetails(
            stringLoader.getString(ResourceIds.depositAmountLabel),
            deposit.amount?.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED),
            discreteDisplayValue = if (isEnabled) stringLoader.getString(ResourceIds.depositHiddenAmount) else null
        )

        viewHolder.setRowDetails()
        viewHolder.setPrimaryDetails()
        viewHolder.setSecondaryTag()

        // Calls selectProduct and then executeRefresh, each with this item's deposit.
        viewHolder.setClickListener {
            selectProduct(deposit)
            executeRefresh(deposit)
        }

        // Copies the discrete flag onto the view holder's enabled state.
        viewHolder.isEnabled = isEnabled

        // Now bind tags
        tags?.let {
            // Runs only when tags is non-null. Inside, each tag is applied only when its accessor
            // returns a non-null value.
            bindTags(viewHolder)
        }
    }

    /**
     * Wraps the deposit in IdentifiableData and navigates to the deposits destination supplied by
     * navigationProvider.
     */
    override fun onUseCaseSuccess() {
        val data = IdentifiableData(deposit)
        globalNavigator.goTo(navigationProvider.gpDepositsNavigation, data)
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
     * Backed by discreteMode, where true means the amount is replaced by the hidden-amount string.
     */
    override var isEnabled: Boolean
        get() = discreteMode
        set(value) { discreteMode = value}
}
