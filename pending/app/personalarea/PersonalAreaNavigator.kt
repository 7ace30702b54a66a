/*
 * Opens personal-area screens by replacing the current fragment with a chosen class, building on
 * PersonalAreaFragmentNavigator. Most methods pass their addToBackStack flag straight to replace,
 * but navigateToWelmeNo and navigateToDisableBiometric always pass false. Two screens are chosen
 * at call time: a feature flag picks the permission screen and a settings value picks the personal
 * data screen. The flag or setting is read again on every call. The back stack and context it was
 * built with are handed back through getBackStack and getContext.
 */
package app.personalarea

import android.app.Activity
import android.content.Context
import android.os.Bundle
import injection.config.AppScope
import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import com.calnono.one.personalarea.ui.feature.permission.OldPersonalAreaPermissionFragment
import com.calnono.one.personalarea.ui.feature.permission.PersonalAreaPermissionFragment
import com.calnono.one.personalarea.ui.feature.personaldata.PersonalDataFragment
import com.calnono.one.personalarea.ui.feature.personaldata.PersonalDataNewFragment
import com.calnono.one.pl.personalarea.ui.feature.autopayConsents.PolandPersonalAreaAutopayConsentsFragment
import com.calnono.one.pl.personalarea.ui.feature.consents.PolandPersonalAreaConsentsFragment
import com.calnono.one.pl.personalarea.ui.feature.home.PolandPersonalAreaHomeFragment
import com.calnono.one.pl.personalarea.ui.feature.privacyPolicy.PrivacyPolicyFragment
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.PolandWelmeNoFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.PolandPersonalAreaSettingsFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this class as the implementation of its supertype in AppScope. coreFragmentProvider
 * goes only to the parent, while staticAppConfig is kept only here, for goToPersonalData.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class PersonalAreaNavigator(
    coreFragmentProvider: ScreenProvider,
    private val staticFeatureFlags: FeatureFlagReader,
    private val context: Context,
    private val backStackObservable: BackStackObservable,
    private val staticAppConfig: SettingsStore
) : PersonalAreaFragmentNavigator(
    coreFragmentProvider,
    staticFeatureFlags,
    context,
    backStackObservable
) {

    /**
     * Hands back handling to the activity instead of replacing a fragment, so the activity's own
     * back-press behaviour decides what happens.
     */
    fun goBack(activity: Activity) {
        activity.onBackPressed()
    }

    override fun goToPersonalAreaAlias(addToBackStack: Boolean) {
        replace(
            fragmentClass = PolandPersonalAreaHomeFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    override fun goToPersonalAreaPermission(addToBackStack: Boolean) {
        // The flag is looked up by this full descriptive string. Enabled opens
        // PersonalAreaPermissionFragment and disabled opens OldPersonalAreaPermissionFragment.
        val showNewPermissionScreen =
            staticFeatureFlags.isEnabled("Show new Personal area permission: true - enabled / false - disabled")
        when (showNewPermissionScreen) {
            true -> replace(
                fragmentClass = PersonalAreaPermissionFragment::class.java,
                addToBackStack = addToBackStack
            )

            false -> replace(
                fragmentClass = OldPersonalAreaPermissionFragment::class.java,
                addToBackStack = addToBackStack
            )
        }
    }

    override fun goToPersonalData(addToBackStack: Boolean) {
        // The enablePDM setting picks the screen: true opens PersonalDataNewFragment and false
        // opens PersonalDataFragment.
        val isPDMEnabled = staticAppConfig.getBoolean("enablePDM")
        when (isPDMEnabled) {
            true -> replace(
                fragmentClass = PersonalDataNewFragment::class.java,
                addToBackStack = addToBackStack
            )

            false -> replace(
                fragmentClass = PersonalDataFragment::class.java,
                addToBackStack = addToBackStack
            )
        }
    }

    /**
     * Opens the same security zone screen as navigateToWelmeNo, but honours addToBackStack.
     */
    override fun goToPersonalAreaMenu(addToBackStack: Boolean) {
        replace(
            fragmentClass = PolandWelmeNoFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    override fun goToOldPersonalAreaSettings(addToBackStack: Boolean) {
        replace(
            fragmentClass = PolandPersonalAreaSettingsFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    /**
     * This method and the consents and privacy policy methods below are not overrides, so callers
     * can reach them only through a reference typed as PersonalAreaNavigator, not through the
     * parent type.
     */
    fun goToPersonalAreaAutopayConsents(addToBackStack: Boolean) {
        replace(
            fragmentClass = PolandPersonalAreaAutopayConsentsFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    fun goToPersonalAreaConsents(addToBackStack: Boolean) {
        replace(
            fragmentClass = PolandPersonalAreaConsentsFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    fun goToPersonalAreaPrivacyPolicy(addToBackStack: Boolean) {
        replace(
            fragmentClass = PrivacyPolicyFragment::class.java,
            addToBackStack = addToBackStack
        )
    }

    /**
     * Opens PolandWelmeNoFragment with no extras and with addToBackStack fixed at false.
     */
    fun navigateToWelmeNo() {
        replace(
            fragmentClass = PolandWelmeNoFragment::class.java,
            addToBackStack = false
        )
    }

    /**
     * Same screen as navigateToWelmeNo, plus a "disable_biometric" = true extra and no back
     * stack entry.
     */
    fun navigateToDisableBiometric() {
        val bundle = Bundle().apply {
            putBoolean("disable_biometric", true)
        }

        replace(
            fragmentClass = PolandWelmeNoFragment::class.java,
            extras = bundle,
            addToBackStack = false
        )
    }

    /**
     * Both getters return the constructor arguments unchanged, the same objects that were also
     * passed to the parent constructor.
     */
    override fun getBackStack(): BackStackObservable = backStackObservable

    override fun getContext(): Context = context
}
