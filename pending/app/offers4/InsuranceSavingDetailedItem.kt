/*
 * Binds one insurance-saving product into a TransactionDetailView row and routes taps on it. The
 * init block pulls an InjectionComponent from the application context and injects this item, and
 * productDecorator must be set that way before bind reads it. bind fills the hide icon, title,
 * accessibility text, subtitle, amount and row details, mostly through the constructor's
 * decorator, then wires the click handler and the optional tags. A tap goes through handleClick,
 * which either starts executeRefresh or shows a generic error dialog. onUseCaseSuccess navigates
 * to the saving-insurance screen with this insurance.
 */
package app.offers4

import app.products.adapter.ProductAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import views.binding.findViewOnHolder
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import decorators.GpProductDecorator
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSaving
import es.landatec.apps.mobile.android.base.dialogs.GenericDialogFragment
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import app.injection2.InjectionComponent
import app.renverex.Toggleable
import producttags.ProductTags
import resids.ViewIds
import app.resids.ResourceIds
import transactiondetail.TransactionDetailView

class InsuranceSavingDetailedItem(
    override val context: Context,
    override val useCaseHandler: UseCaseHandler,
    private val privateNavigator: PrivateHomeNavigator,
    private val globalNavigator: NavigationCommands,
    private val insurance: InsuranceSaving,
    private val isDetailEnabled: Boolean,
    private val insuranceSavingBalanceEnabled: Boolean,
    override var discreteMode: Boolean,
    private val isFirstItem: Boolean,
    private val tags: ProductTags.Texts.InsuranceTexts?,
    private val decorator: GpProductDecorator
) : ProductAdapter<InsuranceSaving, TransactionDetailView>(), Toggleable {

    /**
     * InsuranceSavingDetailedItemMembersInjector sets this field. bind reads it only for
     * formatDigitsGroup, and reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productDecorator: GpProductDecorator

    /**
     * Only the application context is checked. If it is not a ComponentProvider, or its component
     * is not an InjectionComponent, error() throws IllegalStateException and the item is never
     * built.
     */
    init {
        // Resolves the injection component exposed by the application context.
        val component = sequenceOf(context.applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? InjectionComponent }
            .firstOrNull()
            ?: run {
                val simpleName = InjectionComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    /**
     * Tracking always happens first. When the legacy saving-detail flag is off, the tap does
     * nothing more; otherwise isDetailEnabled chooses between refreshing this insurance and
     * showing the error dialog.
     */
    private fun handleClick(view: View) {
        trackClick(insurance)
        if (legacyConfig.isSavingDetailAvailable) {
            if (isDetailEnabled) {
                executeRefresh(insurance)
            } else {
                // The dialog body and button text come from the generic error resources, and the
                // other arguments are passed as literals.
                privateNavigator.showDialog(
                    GenericDialogFragment.newInstanceWithoutLeft(
                        "Error",
                        0,
                        null,
                        stringLoader.getString(ResourceIds.generic_error_message),
                        stringLoader.getString(ResourceIds.generic_error_button),
                        false
                    )
                )
            }
        }
    }

    /**
     * Each tag text is applied only when it is non-null, so a partly filled tags object calls only
     * the matching setters.
     */
    private fun bindTags(viewHolder: TransactionDetailView) {
        tags?.iconText?.let {
            viewHolder.setIconTag(it)
        }
        tags?.nameText?.let {
            viewHolder.setTitleTag(it)
        }
        tags?.subNameText?.let {
            viewHolder.setSubtitleTag(it)
        }
        tags?.valueText?.let {
            viewHolder.setAmountTag(it)
        }
        tags?.amountValueText?.let {
            viewHolder.setAmountValueTag(it)
        }
        tags?.headerText?.let {
            viewHolder.setHeaderTag(it)
        }
        tags?.blurredText?.let {
            viewHolder.setBlurredTag(it)
        }
        tags?.containerText?.let {
            viewHolder.setContainerTag(it)
        }
    }

    /**
     * Navigates to CoreNavigation.SAVING_INSURANCE and carries this insurance wrapped in
     * IdentifiableData.
     */
    override fun onUseCaseSuccess() = globalNavigator.goTo(CoreNavigation.SAVING_INSURANCE, IdentifiableData(insurance))

    @Suppress("LongMethod")
    override fun bind(viewHolder: TransactionDetailView) = with(viewHolder) {

        (findViewOnHolder(ViewIds.hideImageIcon) as ImageView).apply {
            visibility = if (decorator.isAmountHidden()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        setTitle(insurance.aliasUnformatted)

        // The first item gets an order prefix for accessibility. If the resource resolves to "A"
        // and the alias is "Plan", the description becomes "A. Plan".
        val contentDescription = if (isFirstItem) {
            val first = stringLoader.getString(ResourceIds.text_home_order_1)
            val second = insurance.aliasUnformatted
            "$first. $second"
        } else {
            insurance.aliasUnformatted
        }
        setCardDescription(contentDescription)
        // The subtitle gets both the raw detailUI and the productDecorator string, which is built
        // from the raw value's toString().
        val formattedDigitsGroup = insurance.detailUI
        setSubtitle(
            formattedDigitsGroup,
            productDecorator.formatDigitsGroup(formattedDigitsGroup.toString(), stringLoader)
        )
        // With the balance flag off, both amount fields are cleared with nulls. With it on, the
        // third value is the account number only in discreet mode and null otherwise.
        if (insuranceSavingBalanceEnabled) {
            setAmountDetails(
                decorator.getFallbackLabel(stringLoader),
                decorator.formatAmount(insurance.amount),
                if (discreteMode) decorator.formatAccountNumber(stringLoader) else null
            )
        } else {
            setAmountDetails(null, null)
        }
        // Joins the card number and the expiry date with one space, so "N" and "E" give "N E".
        // This is used as the third row value only outside discreet mode.
        val singleDetail =
            "${decorator.formatCardNumber(stringLoader)} ${decorator.formatExpiryDate(insurance.expiryDate)}"
        setRowDetails(
            decorator.formatCardNumber(stringLoader),
            decorator.formatExpiryDate(insurance.expiryDate),
            if (discreteMode) decorator.getDescriptionLabel(stringLoader) else singleDetail
        )
        setPrimaryDetails()
        setSecondaryTag()

        setClickListener { handleClick(it) }
        // The enabled state follows discreteMode and is set again on every bind.
        enabled = discreteMode

        // When tags is null, no tag setter is called.
        if (tags != null) {
            bindTags(this)
        }
    }

    /**
     * Uses the inherited viewType, because this class does not override it.
     */
    override fun createViewHolder(parent: ViewGroup) =
        TransactionDetailView(parent, viewType)
}
