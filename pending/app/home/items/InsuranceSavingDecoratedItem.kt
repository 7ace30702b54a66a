/*
 * Renders one savings insurance as a details row, shaped like InsuranceProtectionItem but using a
 * DetailsHolder that also shows a labelled amount. The injected AmountFormatter supplies the
 * family label, the icon, the grouped product number and the fallback label. The amount comes from
 * formatAmount with the million format turned off. A click opens the product when detail is
 * enabled and otherwise shows the resource-based error dialog. onDataRefreshed navigates to the
 * savings insurance destination with the insurance as payload.
 */
package app.home.items

import android.view.View
import android.view.ViewGroup
import productlayout.OfferCard.BasketTags
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.offers.ClassicPGItemViewModel
import app.renverex.DetailsHolder
import app.payments.AmountFormatter
import app.resids.LayoutIds
import app.resources5.ResourceIds
import cardFormat.formatAmount
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSaving
import es.landatec.apps.mobile.android.base.dialogs.GenericDialogFragment
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Inject

class InsuranceSavingDecoratedItem(
    component: ApplicationComponent,
    protected val privateNavigator: PrivateHomeNavigator,
    private val globalNavigator: NavigationCommands,
    private val insurance: InsuranceSaving,
    private val lastItem: Boolean,
    private val detailEnabled: Boolean,
    discreteMode: Boolean,
    private val tags: BasketTags.DepositSectionTags?
) : ClassicPGItemViewModel<InsuranceSaving, DetailsHolder>(discreteMode) {

    /**
     * This must be set before binding. InsuranceSavingDecoratedItemInjector.inject assigns it.
     */
    @Inject
    lateinit var decorator: AmountFormatter

    override fun getViewType(): Int = LayoutIds.detailsItem

    init {
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup) = DetailsHolder(parent, viewType)

    override fun onDataRefreshed(): Unit =
        globalNavigator.goTo(
            CoreNavigation.SAVING_INSURANCE,
            IdentifiableData(insurance)
        )

    override fun bindViewHolder(viewHolder: DetailsHolder) {
        // Discrete mode is applied first here, before any value is written to the holder.
        applyDiscreteMode(viewHolder)
        val familyLabelProvider = decorator.familyLabelProvider(insurance.insuranceDTO.codigoFamSgu)
        viewHolder.setName(familyLabelProvider.getLabel(stringLoader))
        viewHolder.setIcon(familyLabelProvider.priority)
        val productId = insurance.detailUI

        viewHolder.setSubName(insurance.aliasUnformatted, insurance.aliasUnformatted)
        viewHolder.setNumber(productId, decorator.formatDigitsGroup(productId.toString(), stringLoader))
        // The label comes from the formatter's fallback label. The value is the full amount
        // string, because millionFormat is false.
        viewHolder.bindLabelValue(
            decorator.getFallbackLabel(stringLoader),
            insurance.formatAmount(millionFormat = false)
        )

        if (lastItem) viewHolder.hideSelected() else viewHolder.showSelected()
        viewHolder.setClickListener(::handleClick)

        tags?.run { bindTags(viewHolder) }
    }

    private fun handleClick(view: View) = handleDetailClick()

    /**
     * Unlike the other items in this package, no trackPGEvent call comes before this branch.
     */
    private fun handleDetailClick() {
        if (detailEnabled) {
            executeProductUseCase(insurance)
        } else {
            privateNavigator.showDialog(GenericDialogFragment.newInstanceWithoutLeft("Error", 0, null, stringLoader.getString(ResourceIds.errorDialogMessage), stringLoader.getString(ResourceIds.errorDialogButton), false))
        }
    }

    private fun bindTags(viewHolder: DetailsHolder) {
        tags?.name?.let { viewHolder.setNameTag(it) }
        tags?.subName?.let { viewHolder.setSubNameTag(it) }
        tags?.quantity?.let { viewHolder.setNumberTag(it) }
        tags?.view?.let { viewHolder.setRootTag(it) }
    }
}
