/*
 * Holds the shared screen routing of the personal area: each method replaces the host content with
 * a fragment class or shows a dialog through the BackStackNavigator helpers. Several targets are
 * chosen at call time by a FeatureFlagReader check that picks between a newer and an older
 * fragment, so a flag change applies from the next navigation on. Subclasses must supply the menu,
 * alias and old-settings screens, and may override the open methods, some of which do nothing
 * here. fragmentManager starts null and is passed as it stands to showDialogSafely.
 */
package app.personalarea.navigation

import personalarea.PersonalAreaViewIds
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.common.view.showDialogSafely
import app.featureflag.FeatureFlagReader
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.personalarea.ui.feature.appinfo.NewPersonalAreaAppInfoFragment
import com.calnono.one.personalarea.ui.feature.appinfo.PersonalAreaAppInfoFragment
import com.calnono.one.personalarea.ui.feature.expensebudget.ExpenseBudgetFragment
import com.calnono.one.personalarea.ui.feature.language.PersonalAreaLanguageFragment
import com.calnono.one.personalarea.ui.feature.permission.OldPersonalAreaPermissionFragment
import com.calnono.one.personalarea.ui.feature.permission.PersonalAreaPermissionFragment
import com.calnono.one.personalarea.ui.feature.personaldata.PersonalDataFragment
import com.calnono.one.personalarea.ui.feature.galvenia.GalveNiaFragment
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductsDisplayOptionsFragment
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsFragment
import com.calnono.one.personalarea.ui.feature.theme.PersonalAreaThemeSelectionFragment
import com.calnono.one.personalarea.ui.feature.theme.PersonalAreaThemeSelectionRedesignFragment
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

abstract class PersonalAreaFragmentNavigator(
    private val fragmentProvider: ScreenProvider,
    private val featureFlag: FeatureFlagReader,
        override val context: Context,
        private val backStackObservable: BackStackObservable
) : BackStackNavigator
{
    // Starts null and is not assigned here; openPersonalArea hands it on even while it is still
    // null.
    override var fragmentManager: FragmentManager? = null

    override val backStack: BackStackObservable
        get() = backStackObservable

    override val navigationHostId = PersonalAreaViewIds.navigationHost

    /// Implemented by subclasses
    abstract fun goToPersonalAreaMenu(addToBackStack: Boolean)
    abstract fun goToPersonalAreaAlias(addToBackStack: Boolean)
    // Fallback for goToPersonalAreaSettings when the new-configuration flag is off.
    abstract fun goToOldPersonalAreaSettings(addToBackStack: Boolean)

    /// Personal Area
    open fun goToPersonalAreaSettings(addToBackStack: Boolean) {
        if (featureFlag.isEnabled("Show new Personal area configuration: true - enabled / false - disabled")) {
            // The addToBackStack argument is forwarded as replace's animate argument, here and in
            // every replace call below.
            replace(PersonalAreaSettingsFragment::class.java, animate = addToBackStack)
        } else {
            goToOldPersonalAreaSettings(addToBackStack)
        }
    }
    // No-op by default, as are onAccessTypeSelected and onPersonalAreaHome; a subclass must
    // override them for any effect.
    open fun goToPersonalAreaAppPermissions(addToBackStack: Boolean) {}
    open fun onAccessTypeSelected(accessType: AccessType) {}
    // The flag is read on each call, so the two app-info fragments can alternate within one
    // session if the flag value changes between calls.
    open fun goToPersonalAreaAppInfo(addToBackStack: Boolean) {
        if (featureFlag.isEnabled("Show new Personal area app information: true - enabled / false - disabled")) {
            replace(NewPersonalAreaAppInfoFragment::class.java, animate = addToBackStack)
        } else {
            replace(PersonalAreaAppInfoFragment::class.java, animate = addToBackStack)
        }
    }
    // Defaults addToBackStack to false, so a bare call passes animate = false to replace.
    open fun goToPersonalAreaLanguage(addToBackStack: Boolean = false) =
        replace(PersonalAreaLanguageFragment::class.java, animate = addToBackStack)
    // Also defaults to false; the redesign flag picks between the two theme fragments.
    open fun goToThemeSelection(addToBackStack: Boolean = false) {
        if (featureFlag.isEnabled("Personal Area Photo Theme Selection Redesign: true - enabled / false - disabled")) {
            replace(PersonalAreaThemeSelectionRedesignFragment::class.java, animate = addToBackStack)
        } else {
            replace(PersonalAreaThemeSelectionFragment::class.java, animate = addToBackStack)
        }
    }

    /// GalveNia
    open fun goToGalveNia(addToBackStack: Boolean) =
        replace(GalveNiaFragment::class.java, animate = addToBackStack)
    open fun onPersonalAreaHome(addToBackStack: Boolean) { }

    /// ProductsDisplayOptions
    open fun goToProductsDisplayOptions(addToBackStack: Boolean) =
        replace(ProductsDisplayOptionsFragment::class.java, animate = addToBackStack)

    // Personal Data
    open fun goToPersonalData(addToBackStack: Boolean) =
        replace(PersonalDataFragment::class.java, animate = addToBackStack)

    // Personal Area Actions
    open fun openPersonalArea() =
        showDialogSafely(fragmentProvider.optionsDialog, fragmentManager)

    /// Expense Budget
    open fun goToExpenseBudget(addToBackStack: Boolean) =
        replace(ExpenseBudgetFragment::class.java, animate = addToBackStack)

    // Same pattern as the app-info route: the new-permission flag selects
    // PersonalAreaPermissionFragment, otherwise OldPersonalAreaPermissionFragment.
    open fun goToPersonalAreaPermission(addToBackStack: Boolean) {
        if (featureFlag.isEnabled("Show new Personal area permission: true - enabled / false - disabled")) {
            replace(PersonalAreaPermissionFragment::class.java, animate = addToBackStack)
        } else {
            replace(OldPersonalAreaPermissionFragment::class.java, animate = addToBackStack)
        }
    }
}
