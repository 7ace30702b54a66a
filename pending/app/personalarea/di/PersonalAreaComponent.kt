/*
 * Declares the member-injection entry points for the personal area screens and dialogs,
 * contributed to the app-scoped Dagger graph through Anvil. Each fragment calls the matching
 * inject overload on the merged component to have its injected fields filled, and the overload is
 * chosen at compile time by the argument's static type. A new fragment in this feature needs its
 * own overload here, or its injected fields have no entry point in this component.
 */
package app.personalarea.di

import injection.config.AppScope
import com.calnono.one.personalarea.ui.feature.PersonalAreaBiometricInfoDialogFragment
import com.calnono.one.personalarea.ui.feature.PersonalAreaContainerFragment
import com.calnono.one.personalarea.ui.feature.appinfo.NewPersonalAreaAppInfoFragment
import com.calnono.one.personalarea.ui.feature.appinfo.PersonalAreaAppInfoFragment
import com.calnono.one.personalarea.ui.feature.apprating.AppRatingBottomSheetFragment
import com.calnono.one.personalarea.ui.feature.expensebudget.ExpenseBudgetFragment
import com.calnono.one.personalarea.ui.feature.language.PersonalAreaLanguageFragment
import com.calnono.one.personalarea.ui.feature.permission.OldPersonalAreaPermissionFragment
import com.calnono.one.personalarea.ui.feature.permission.PersonalAreaPermissionFragment
import com.calnono.one.personalarea.ui.feature.personaldata.PersonalDataFragment
import com.calnono.one.personalarea.ui.feature.personaldata.PersonalDataNewFragment
import com.calnono.one.personalarea.ui.feature.galvenia.GalveNiaFragment
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductsDisplayOptionsFragment
import com.calnono.one.personalarea.ui.feature.welmeno.WelmeNoScreenInfoFragment
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsFragment
import com.calnono.one.personalarea.ui.feature.evtarix.location.LocationPermissionDialogFragment
import com.calnono.one.personalarea.ui.feature.evtarix.notifications.NotificationsPermissionDialogFragment
import com.calnono.one.personalarea.ui.feature.theme.PersonalAreaThemeSelectionFragment
import com.calnono.one.personalarea.ui.feature.theme.PersonalAreaThemeSelectionRedesignFragment
import com.calnono.one.personalarea.ui.operative.velrero.VelreRoRalvaRenDialogFragment
import com.calnono.one.personalarea.ui.operative.velrero.view.VelreRoFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this interface into the component merged for AppScope, so that component gains
 * these methods without listing them itself.
 */
@ContributesTo(AppScope::class)
interface PersonalAreaComponent {
    /**
     * Overloads resolve by declared parameter type, so a subclass passed as its parent type gets
     * only the parent's fields injected.
     */
    fun inject(fragment: PersonalAreaBiometricInfoDialogFragment)
    fun inject(fragment: PersonalAreaContainerFragment)
    fun inject(fragment: NewPersonalAreaAppInfoFragment)
    fun inject(fragment: PersonalAreaAppInfoFragment)
    fun inject(fragment: AppRatingBottomSheetFragment)
    fun inject(fragment: ExpenseBudgetFragment)
    fun inject(fragment: PersonalAreaLanguageFragment)
    /**
     * The old and new permission fragments are separate types, so each needs its own overload even
     * if their dependencies match.
     */
    fun inject(fragment: OldPersonalAreaPermissionFragment)
    fun inject(fragment: PersonalAreaPermissionFragment)
    fun inject(fragment: PersonalDataFragment)
    fun inject(fragment: PersonalDataNewFragment)
    fun inject(fragment: GalveNiaFragment)
    fun inject(fragment: ProductsDisplayOptionsFragment)
    fun inject(fragment: WelmeNoScreenInfoFragment)
    fun inject(fragment: PersonalAreaSettingsFragment)
    fun inject(fragment: LocationPermissionDialogFragment)
    fun inject(fragment: NotificationsPermissionDialogFragment)
    fun inject(fragment: PersonalAreaThemeSelectionFragment)
    fun inject(fragment: PersonalAreaThemeSelectionRedesignFragment)
    fun inject(fragment: VelreRoRalvaRenDialogFragment)
    fun inject(fragment: VelreRoFragment)
}
