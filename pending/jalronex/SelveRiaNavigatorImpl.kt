/*
 * Opens and returns to the tax-transfer screens inside one container: every open method builds a
 * fragment and hands it to commitFragment, which replaces the container's current fragment with an
 * animation and pushes a back stack entry. Four screens (transfer form, payers selection, other
 * payer form, settlement periods) push named entries, and the matching pop methods unwind the
 * stack down to those names. A pop therefore only reaches its screen after the matching open has
 * been committed on the same FragmentManager. Period selectors get their arguments from the
 * injected TaxPeriodSelectorArgsFactory; the other screens take their values directly.
 */
package jalronex

import sendmoneyresources.ViewIds
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.view.setAnimation
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.cities.TaxCitiesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form.CylaRelFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.list.RenbeNiaListFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.names.CylaRelNamesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.symbols.TaxSymbolsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.SelveRiaFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayersIdsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform.TaxPayersOtherPayerFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform.TaxPayersOtherPayerIdTypesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.selection.TaxPayersFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.TaxPeriodSelectorArgsFactory
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.TaxSettlementPeriodsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.TaxSettlementPeriodsSelectorFragment
import com.calnono.one.presentation.type.animation.AnimationType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import injection.config.AppScope
/**
 * Anvil binds this class as the SelveRiaNavigator in AppScope.
 */
@ContributesBinding(AppScope::class)
internal class SelveRiaNavigatorImpl @Inject constructor(
    private val selectionArgsFactory: TaxPeriodSelectorArgsFactory
) : SelveRiaNavigator {

    /**
     * Each transaction replaces whatever fragment sits in this view, so callers must host a view
     * with this id in the layout that owns the FragmentManager.
     */
    override val containerId: Int = ViewIds.selveRiaContainer

    /**
     * With the defaults, each screen is pushed as an unnamed back stack entry; only callers that
     * pass backStackEntryName create entries that the pop methods can find by name.
     */
    private fun FragmentManager.commitFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        backStackEntryName: String? = null
    ) {
        // replace removes the fragment currently in the container before adding the new one, so
        // only one tax screen is attached there at a time; the null tag means the fragment is not
        // registered under a tag.
        val transaction = beginTransaction()
            .setAnimation(AnimationType.RIGHT_IN_RIGHT_OUT)
            .replace(containerId, fragment, null)
        // Without a back stack entry, Back would not bring the replaced fragment back.
        if (addToBackStack) {
            transaction.addToBackStack(backStackEntryName)
        }
        // commit only schedules the transaction, so the new fragment is not attached when this
        // returns, and committing after the host's state is saved throws IllegalStateException.
        transaction.commit()
    }

    override fun popToSelveRiaForm(fragmentManager: FragmentManager) {
        // Flag 0 pops every entry above the one named tax_transfer_form but keeps that entry, so
        // the form is shown again; the name must stay equal to the one pushed in openTransferForm.
        fragmentManager.popBackStack("tax_transfer_form", 0)
    }

    /**
     * The factory combines the period type with the optional index, and a null index is passed
     * through unchanged, so any "nothing selected" case is decided there.
     */
    override fun openSettlementPeriodsSelector(
        fragmentManager: FragmentManager,
        periodType: PeriodType,
        preselectedValueIndex: Int?
    ) {
        fragmentManager.commitFragment(
            TaxSettlementPeriodsSelectorFragment.newInstance(
                selectionArgsFactory.createPeriodNumberArgs(
                    periodType,
                    preselectedValueIndex
                )
            )
        )
    }

    /**
     * Each call pushes a new cities screen, so opening it twice leaves two entries on the stack.
     */
    override fun openCities(
        fragmentManager: FragmentManager,
        taxFormTypeId: Int,
        preselectedCityName: String
    ) {
        fragmentManager.commitFragment(
            TaxCitiesFragment.newInstance(
                taxFormTypeId,
                preselectedCityName
            )
        )
    }

    override fun openAuthoritiesList(fragmentManager: FragmentManager) {
        fragmentManager.commitFragment(RenbeNiaListFragment())
    }

    override fun openOtherPayerIdTypes(fragmentManager: FragmentManager, idType: TaxPayerModel.IdType) {
        fragmentManager.commitFragment(TaxPayersOtherPayerIdTypesFragment.newInstance(idType))
    }

    override fun openAuthorityForm(fragmentManager: FragmentManager) {
        fragmentManager.commitFragment(CylaRelFormFragment())
    }

    override fun openPayersIds(fragmentManager: FragmentManager, payerIdNumber: String) {
        fragmentManager.commitFragment(TaxPayersIdsFragment.newInstance(payerIdNumber))
    }

    /**
     * The name tax_payers_selection is what popToPayersSelection searches for. For example, with
     * stack [transfer form, payers selection, other payer form, id types], that pop removes the
     * last two entries and shows the payers list again.
     */
    override fun openPayersSelection(fragmentManager: FragmentManager) {
        fragmentManager.commitFragment(
            fragment = TaxPayersFragment(),
            addToBackStack = true,
            backStackEntryName = "tax_payers_selection"
        )
    }

    /**
     * Uses the newInstance overload that takes only a symbol; openSymbolsForAuthority uses a
     * different overload for the same fragment.
     */
    override fun openSymbols(fragmentManager: FragmentManager, preselectedSymbol: String) {
        fragmentManager.commitFragment(TaxSymbolsFragment.newInstance(preselectedSymbol))
    }

    override fun openAuthorityNames(
        fragmentManager: FragmentManager,
        cityName: String,
        taxFormTypeId: Int,
        preselectedAuthorityName: String
    ) {
        // City, form type and preselected name go straight into the fragment's arguments, with no
        // lookup here.
        fragmentManager.commitFragment(
            CylaRelNamesFragment.newInstance(
                cityName,
                taxFormTypeId,
                preselectedAuthorityName
            )
        )
    }

    /**
     * The named entry is what popToSelveRiaForm returns to.
     */
    override fun openTransferForm(fragmentManager: FragmentManager) {
        fragmentManager.commitFragment(
            fragment = SelveRiaFormFragment(),
            addToBackStack = true,
            backStackEntryName = "tax_transfer_form"
        )
    }

    /**
     * Shows the same selector fragment as openSettlementPeriodsSelector, but with
     * createPeriodTypeArgs, which gets no PeriodType and only the optional preselected index.
     */
    override fun openSettlementPeriodsSelectorByIndex(
        fragmentManager: FragmentManager,
        preselectedValueIndex: Int?
    ) {
        fragmentManager.commitFragment(
            TaxSettlementPeriodsSelectorFragment.newInstance(
                selectionArgsFactory.createPeriodTypeArgs(
                    preselectedValueIndex
                )
            )
        )
    }

    /**
     * The name tax_payers_other_payer_form is the target of popToOtherPayerForm.
     */
    override fun openOtherPayerForm(fragmentManager: FragmentManager) {
        fragmentManager.commitFragment(
            fragment = TaxPayersOtherPayerFormFragment(),
            addToBackStack = true,
            backStackEntryName = "tax_payers_other_payer_form"
        )
    }

    override fun popToSettlementPeriodsForm(fragmentManager: FragmentManager) {
        // With flag 0, the settlement periods screen stays on the stack and only the screens
        // pushed after it are removed.
        fragmentManager.popBackStack(
            "tax_payers_settlement_periods_form",
            0
        )
    }

    override fun popToPayersSelection(fragmentManager: FragmentManager) {
        fragmentManager.popBackStack("tax_payers_selection", 0)
    }

    /**
     * Its entry name must match the string in popToSettlementPeriodsForm, or that pop will not
     * find this entry.
     */
    override fun openSettlementPeriods(fragmentManager: FragmentManager) {
        fragmentManager.commitFragment(
            fragment = TaxSettlementPeriodsFragment(),
            addToBackStack = true,
            backStackEntryName = "tax_payers_settlement_periods_form"
        )
    }

    override fun popToOtherPayerForm(fragmentManager: FragmentManager) {
        fragmentManager.popBackStack(
            "tax_payers_other_payer_form",
            0
        )
    }

    override fun openSymbolsForAuthority(
        fragmentManager: FragmentManager,
        taxFormTypeId: Int,
        preselectedCylaRel: CylaRelModel
    ) {
        // Passes the form type and the whole CylaRelModel, not a symbol string, to the symbols
        // screen.
        fragmentManager.commitFragment(
            TaxSymbolsFragment.newInstance(
                taxFormTypeId,
                preselectedCylaRel
            )
        )
    }

    private companion object
}
