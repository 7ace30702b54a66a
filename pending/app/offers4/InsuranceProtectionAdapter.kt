/*
 * Binds one InsuranceProtection to an InsuranceDetailViewHolder card as a ProductAdapter.
 * Construction pulls an InjectionComponent from the application context and injects the
 * AmountFormatter, which binding then uses for the family label, the icon and the grouped digits.
 * A click always calls refresh, then either executeRefresh when detail is enabled or an error
 * dialog, and onUseCaseSuccess opens the protection insurance screen. The enabled state lives in
 * discreteMode, read by isEnabled and written through setEnabled2, and optional tags are applied
 * last.
 */
package app.offers4

import android.content.Context
import android.view.ViewGroup

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.usecase.legacy.UseCaseHandler

import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtection
import es.landatec.apps.mobile.android.base.dialogs.GenericDialogFragment
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

import com.calnono.one.presentation.navigation.NavigationCommands

import app.renverex.Toggleable

import app.products.adapter.ProductAdapter

import app.payments.AmountFormatter

import app.cards.InsuranceDetailViewHolder

import app.resids.LayoutIds

import app.resources5.ResourceIds2

import app.injection2.InjectionComponent

import component.ComponentProvider

import javax.inject.Inject

import productlayout.OfferCard

class InsuranceProtectionAdapter(
    private val context: Context,
    private val useCaseHandler: UseCaseHandler,
    private val privateNavigator: PrivateHomeNavigator,
    private val globalNavigator: NavigationCommands,
    private val insurance: InsuranceProtection,
    private val isDetailEnabled: Boolean,
    private var discreteMode: Boolean,
    private val isFirstItem: Boolean,
    private val tags: OfferCard.OfferCardTexts.Tags?
) : ProductAdapter<InsuranceProtection, InsuranceDetailViewHolder>(), Toggleable {

    /**
     * Filled by inject in the init block and also writable through
     * InsuranceProtectionInjector.injectDecorator; binding reads it, so it must be set before the
     * first bind.
     */
    @Inject
    lateinit var decorator: AmountFormatter



    init {
        // Only the application context is searched, so the result is null unless it is a
        // ComponentProvider whose component is an InjectionComponent.
        val injectionComponent = listOf(context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.injectionComponent } as? InjectionComponent

        // Fails with IllegalStateException at construction instead of leaving decorator unset
        // until the first bind.
        checkNotNull(injectionComponent) {
            "Unable to find bindings for ${InjectionComponent::class.java.simpleName} in the ApplicationComponent. " +
                "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${InjectionComponent::class.java.simpleName}>()`."
        }

        injectionComponent.inject(this)
    }

    override fun onUseCaseSuccess() {
        globalNavigator.goTo(CoreNavigation.PROTECTION_INSURANCE, IdentifiableData(insurance))
    }

    override fun onBindViewHolder(viewHolder: InsuranceDetailViewHolder) {
        // The family code selects both the label text and the priority, and that priority is
        // passed on as the icon resource.
        val managementData = decorator.familyLabelProvider(insurance.insuranceDTO.codigoFamSgu)
        viewHolder.setNameText(managementData.getLabel(stringLoader))
        viewHolder.setIconResource(managementData.priority)
        // For the first item, an alias of Home gives '<products text>. Home', so accessibility
        // announces the section before the first card; later items get only the alias.
        val contentDescription = if (isFirstItem)
            "${stringLoader.getString(ResourceIds2.retailtoolkit_text_products)}. ${insurance.aliasUnformatted}"
        else
            insurance.aliasUnformatted
        viewHolder.setCardDescription(contentDescription.toString())
        val amountText = insurance.detailUI
        viewHolder.setSubName(insurance.aliasUnformatted, insurance.aliasUnformatted)
        // The raw detailUI goes in with its digit-grouped form, which the formatter builds from
        // its string value.
        viewHolder.setInsuranceNumber(
            amountText,
            num = decorator.formatDigitsGroup(amountText.toString(), stringLoader)
        )
        // refresh runs on every click, before the branch on isDetailEnabled.
        viewHolder.setClickListener {
            refresh(insurance)
            if (isDetailEnabled) {
                executeRefresh(insurance)
            } else {
                privateNavigator.showDialog(
                    GenericDialogFragment.newInstanceWithoutLeft(
                        "Error",
                        0,
                        null,
                        stringLoader.getString(ResourceIds2.needs_solved_action_text_protections),
                        stringLoader.getString(ResourceIds2.retailtoolkit_generic_error_dialog_ok_button),
                        false
                    )
                )
            }
        }
        // Passes the current discreteMode, so a change made through setEnabled2 shows only on the
        // next bind.
        viewHolder.setEnabled2(isEnabled())
        tags?.let { bindTags(viewHolder) }
    }

    /**
     * Only called when tags is non-null, and each tag is set only when present; absent tags leave
     * their setter uncalled.
     */
    private fun bindTags(viewHolder: InsuranceDetailViewHolder) {
        tags?.iconTag?.let { viewHolder.setIconTag(it) }
        tags?.titleTag?.let { viewHolder.setNameTag(it) }
        tags?.subtitleTag?.let { viewHolder.setSubNameTag(it) }
        tags?.amountTag?.let { viewHolder.setInsuranceNumberTag(it) }
    }

    override fun getContext(): Context = context

    override fun getUseCaseHandler(): UseCaseHandler = useCaseHandler

    override fun getViewType(): Int = LayoutIds.item_insurance_detail

    override fun createViewHolder(parent: ViewGroup): InsuranceDetailViewHolder =
        InsuranceDetailViewHolder(parent, getViewType())

    override fun isEnabled(): Boolean = discreteMode

    override fun setEnabled2(enabled: Boolean) {
        discreteMode = enabled
    }
}
