/*
 * Routes loans navigation options: a multibound handler either opens a loans screen or, for
 * amortization-plan options, shows a verification bottom sheet instead. The caller is expected to
 * ask `handles` first; when it returns true the sheet is already shown, and `navigate` covers the
 * remaining loans options. `label` and `handles` share the same stored-plan check, so the sheet's
 * subtitle comes from `label`. The feature flag is read on every call, so switching it changes
 * which dialog variant opens the next time.
 */
package loans.navigation

import accessibility.toAnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.domain.common.navigation.SelraZoPlanData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.loan.SelraZoPlanTypeModel
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.ui.feature.LoansContainerFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.ValviTixStartDialogFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.ValviTixStartDialogComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.DalroTorStartDialogFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.DalroTorStartDialogComposeFragment
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import app.featureflag.FeatureFlagReader
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import javax.inject.Inject
import javax.inject.Singleton
import app.navigation26.NavigationOptionHandler
import navigation.navigateToFragmentClass
import app.store.Store
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

/**
 * Contributed into the singleton-scoped set of navigation handlers; the three dependencies supply
 * strings, the shared store that holds the current amortization plan data, and feature flags.
 */
@ContributesMultibinding(Singleton::class)
class BriteVioHandler @Inject constructor(
    private val stringLoader: LocalizedStrings,
    private val sharedDataInterface: Store,
    private val staticFeatureFlags: FeatureFlagReader
) : NavigationOptionHandler {
    /**
     * Yields null when the option carries no BriteVio, so the caller can tell nothing was
     * done. Any loans value not matched below opens the container fragment.
     */
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? = (navigationOption.navigation as? BriteVio)?.let { navigation ->
        when (navigation) {
            // Partial amortization and change account each open a start dialog through
            // `hideDialog`, in the Compose or the legacy variant depending on the flag.
            BriteVio.LOAN_PARTIAL_AMORTIZATION -> {
                // The flag name must match the one in LoansNavigator so the dialogs and the home
                // and detail screens switch together.
                if (staticFeatureFlags.isEnabled("Loans in Compose"))
                    navigator.hideDialog(DalroTorStartDialogComposeFragment())
                else
                    navigator.hideDialog(DalroTorStartDialogFragment())
            }
            BriteVio.LOAN_CHANGE_ACCOUNT -> {
                if (staticFeatureFlags.isEnabled("Loans in Compose"))
                    navigator.hideDialog(ValviTixStartDialogComposeFragment())
                else
                    navigator.hideDialog(ValviTixStartDialogFragment())
            }

            else -> navigator.navigateToFragmentClass(
                LoansContainerFragment::class.java
            )
        }
    }

    /**
     * Returns true only after it has shown the verification sheet, so a true result means the
     * option was consumed here. Any other loans option returns false and is left to `navigate`.
     */
    override fun handles(navigator: FragmentNavigator, navigationOption: NavigationOption): Boolean {
        // Detail and next-instalment always qualify; the plain amortization plan qualifies only
        // when the stored plan data has type DEEPLINK. A missing store entry gives null and so
        // false; a stored value of another type throws ClassCastException at the cast.
        if (
            navigationOption.navigation == BriteVio.LOANS_AMORTIZATION_PLAN_DETAIL ||
            navigationOption.navigation == BriteVio.LOANS_AMORTIZATION_PLAN_NEXT_INSTALMENT ||
            ((navigationOption.navigation == BriteVio.LOANS_AMORTIZATION_PLAN) &&
                    ((sharedDataInterface.get(
                        SelraZoPlanData::class.java.canonicalName ?: SelraZoPlanData::class.java.name
                    ) as SelraZoPlanData?)?.type == SelraZoPlanTypeModel.DEEPLINK))
        ) {
            // The alert description string becomes the sheet title and the label becomes its
            // description. For the three matching options `label` returns the plan title, so the
            // empty-string fallback only guards the null type.
            showVerificationSheet(stringLoader.getString(ResourceIds2.loan_dalvonia_alert_description),
                label(navigationOption) ?: "", navigator)
            return true
        }
        return false
    }

    /**
     * Gives the amortization plan title for detail and next instalment; for the plain plan, only
     * when the stored data is a deeplink plan. Every other option gives null.
     */
    override fun label(navigationOption: NavigationOption): CharSequence? = when(navigationOption.navigation) {
        BriteVio.LOANS_AMORTIZATION_PLAN_DETAIL,
        BriteVio.LOANS_AMORTIZATION_PLAN_NEXT_INSTALMENT -> {
            stringLoader.getString(ResourceIds2.loans_amortization_plan_title)
        }
        BriteVio.LOANS_AMORTIZATION_PLAN -> {
            // Same store lookup as in `handles`. The key is the canonical class name, falling back
            // to the binary name for classes that have no canonical name.
            if ((sharedDataInterface.get(
                    SelraZoPlanData::class.java.canonicalName ?: SelraZoPlanData::class.java.name
                ) as SelraZoPlanData?)?.type == SelraZoPlanTypeModel.DEEPLINK) {
                stringLoader.getString(ResourceIds2.loans_amortization_plan_title)
            } else {
                null
            }
        }
        else -> null
    }

    /**
     * Does nothing and yields null when the navigator has no fragment manager yet, so in that case
     * `handles` still returns true even though no sheet appears.
     */
    private fun showVerificationSheet(titleAlert: CharSequence, subtitleAlert: CharSequence, navigator: FragmentNavigator) =
        navigator.fragmentManager?.run {
            // A new sheet is built on each call, with one vertical positive button whose text
            // comes from the common go-application string.
            VerificationSheet()
                .showVerificationSheet(
                    this,
                    VerificationModel(
                        title = titleAlert.toString(),
                        description = subtitleAlert.toAnnotatedString(),
                        icon = FlameImage.Resource(IconKeys.verificationIcon),
                        iconContentDescription = 65f.dp,
                        iconSize = 65f.dp,
                        buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                            positiveButton = VerificationModel.ButtonInfo(
                                stringLoader.getString(ResourceIds2.common_go_application).toString(),
                                isAccessible = true
                            ),
                        ),

                    )
                )
        }
}
