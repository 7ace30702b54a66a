/*
 * Binds an insurance-saving product into an InsuranceCardViewHolder card and handles taps on it.
 * Construction resolves an InjectionComponent from the application context and injects this item.
 * productDecorator must be set by then, because bind uses it for the family label, icon, digit
 * formatting and fallback label. A tap goes to handleClick, which refreshes this insurance when
 * detail is enabled or otherwise shows a generic error dialog. onUseCaseSuccess navigates to the
 * saving-insurance screen.
 */
package app.offers4

import app.products.adapter.ProductAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import cardformat.formatBalance
import app.cards.InsuranceCardViewHolder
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
import app.resids.LayoutIds
import app.resids.ResourceIds

class InsuranceSavingItem(
    override val context: Context,
    override val useCaseHandler: UseCaseHandler,
    private val privateNavigator: PrivateHomeNavigator,
    private val globalNavigator: NavigationCommands,
    private val insurance: InsuranceSaving,
    private val isDetailEnabled: Boolean,
    override var discreteMode: Boolean,
    private val isFirstItem: Boolean,
    private val tags: ProductTags.Texts.InsuranceTexts?
) : ProductAdapter<InsuranceSaving, InsuranceCardViewHolder>(), Toggleable {

    /**
     * InsuranceSavingItemMembersInjector sets this field. bind reads it several times, so it must
     * be assigned before the first bind.
     */
    lateinit var productDecorator: GpProductDecorator

    /**
     * Construction fails with IllegalStateException when the application context exposes no
     * InjectionComponent.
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
     * This layout id also serves as the view type that createViewHolder passes to
     * InsuranceCardViewHolder.
     */
    override val viewType: Int
        get() = LayoutIds.item_insurance_saving

    /**
     * There is no tracking or feature flag here, so isDetailEnabled alone decides between
     * executeRefresh and the error dialog.
     */
    private fun handleClick(view: View) {
        if (isDetailEnabled) {
            executeRefresh(insurance)
        } else {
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

    /**
     * Only four tag texts are used, and valueText is shown as the insurance-number tag. Null texts
     * are skipped.
     */
    private fun bindTags(viewHolder: InsuranceCardViewHolder) {
        tags?.iconText?.let {
            viewHolder.setIconTag(it)
        }
        tags?.nameText?.let {
            viewHolder.setNameTag(it)
        }
        tags?.subNameText?.let {
            viewHolder.setSubNameTag(it)
        }
        tags?.valueText?.let {
            viewHolder.setInsuranceNumberTag(it)
        }
    }

    override fun onUseCaseSuccess() = globalNavigator.goTo(CoreNavigation.SAVING_INSURANCE, IdentifiableData(insurance))

    @Suppress("LongMethod")
    override fun bind(viewHolder: InsuranceCardViewHolder) = with(viewHolder) {

        // The family code on the insurance DTO selects a label provider. That provider supplies
        // the name text, and its priority is passed as the icon resource.
        val familyLabelProvider = productDecorator.familyLabelProvider(insurance.insuranceDTO.codigoFamSgu)
        setNameText(familyLabelProvider.getLabel(stringLoader))
        setIconResource(familyLabelProvider.priority)

        val contentDescription = if (isFirstItem) {
            val first = stringLoader.getString(ResourceIds.text_home_order_1)
            val second = insurance.aliasUnformatted
            "$first. $second"
        } else {
            insurance.aliasUnformatted
        }
        setCardDescription(contentDescription)
        val formattedDigitsGroup = insurance.detailUI
        // The alias is passed as both sub-name arguments.
        setSubName(insurance.aliasUnformatted, insurance.aliasUnformatted)
        setInsuranceNumber(
            formattedDigitsGroup,
            productDecorator.formatDigitsGroup(formattedDigitsGroup.toString(), stringLoader)
        )
        // The summary pairs the fallback label with the full balance, not the compact one.
        setSummary(productDecorator.getFallbackLabel(stringLoader), insurance.formatBalance(isCompact = false))
        setClickListener { handleClick(it) }
        // The enabled state follows discreteMode and is set again on every bind.
        enabled = discreteMode

        if (tags != null) {
            bindTags(this)
        }
    }

    override fun createViewHolder(parent: ViewGroup) =
        InsuranceCardViewHolder(parent, viewType)
}
