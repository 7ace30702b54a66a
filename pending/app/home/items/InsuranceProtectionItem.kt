/*
 * Turns one protection insurance into a row of the home product list, built on
 * ClassicPGItemViewModel and shown through a PolicyHolder. The init block injects an
 * AmountFormatter, and bindViewHolder uses it to pick the family label, the icon and the grouped
 * product number before it attaches the click handler and any tags. A click is tracked, then
 * either opens the product through the inherited use case or, when detail is disabled, shows an
 * error dialog. onDataRefreshed sends the insurance to the protection insurance destination.
 */
package app.home.items

import android.view.View
import android.view.ViewGroup
import productlayout.OfferCard.BasketTags
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.offers.ClassicPGItemViewModel
import app.renverex.PolicyHolder
import app.payments.AmountFormatter
import app.resids.LayoutIds
import app.resources5.ResourceIds
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtection
import es.landatec.apps.mobile.android.base.dialogs.GenericDialogFragment
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Inject

class InsuranceProtectionItem(
    component: ApplicationComponent,
    protected val privateNavigator: PrivateHomeNavigator,
    private val globalNavigator: NavigationCommands,
    private val insurance: InsuranceProtection,
    private val lastItem: Boolean,
    private val detailEnabled: Boolean,
    discreteMode: Boolean,
    private val tags: BasketTags.DepositSectionTags?
) : ClassicPGItemViewModel<InsuranceProtection, PolicyHolder>(discreteMode) {

    /**
     * This is lateinit, so it must be assigned before bindViewHolder runs.
     * ProtectionInsuranceItemInjector.inject writes it.
     */
    @Inject
    lateinit var decorator: AmountFormatter

    override fun getViewType(): Int = LayoutIds.policyItem

    init {
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup) = PolicyHolder(parent, viewType)

    override fun onDataRefreshed(): Unit =
        globalNavigator.goTo(
            CoreNavigation.PROTECTION_INSURANCE,
            IdentifiableData(insurance)
        )

    override fun bindViewHolder(viewHolder: PolicyHolder) {
        applyDiscreteMode(viewHolder)
        // The family code of the insurance DTO selects the label provider, which supplies both the
        // name text and the priority used as the icon.
        val familyLabelProvider = decorator.familyLabelProvider(insurance.insuranceDTO.codigoFamSgu)
        viewHolder.setName(familyLabelProvider.getLabel(stringLoader))
        viewHolder.setIcon(familyLabelProvider.priority)
        val productId = insurance.detailUI

        // The unformatted alias is passed as both arguments.
        viewHolder.setSubName(insurance.aliasUnformatted, insurance.aliasUnformatted)
        viewHolder.setNumber(productId, decorator.formatDigitsGroup(productId.toString(), stringLoader))

        // Only the last row hides the selected marker, and every other row shows it.
        if (lastItem) viewHolder.hideSelected() else viewHolder.showSelected()
        viewHolder.setClickListener(::handleClick)

        // The block runs only when tags were given, and inside bindTags each tag is set only if it
        // is non-null.
        tags?.run { bindTags(viewHolder) }
    }

    private fun handleClick(view: View) = handleDetailClick()

    private fun handleDetailClick() {
        trackPGEvent(insurance)
        if (detailEnabled) {
            executeProductUseCase(insurance)
        } else {
            privateNavigator.showDialog(GenericDialogFragment.newInstanceWithoutLeft("Error", 0, null, stringLoader.getString(ResourceIds.errorDialogMessage), stringLoader.getString(ResourceIds.errorDialogButton), false))
        }
    }

    private fun bindTags(viewHolder: PolicyHolder) {
        tags?.name?.let { viewHolder.setNameTag(it) }
        tags?.subName?.let { viewHolder.setSubNameTag(it) }
        tags?.quantity?.let { viewHolder.setNumberTag(it) }
        tags?.view?.let { viewHolder.setRootTag(it) }
    }
}
