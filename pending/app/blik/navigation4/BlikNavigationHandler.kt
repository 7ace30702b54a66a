/*
 * Routes BLIK navigation options to their screens, with some routes gated by a maintenance map and
 * by feature checks. navigate switches on the BlikNavigation value. Some cases open a dialog or
 * sheet directly; others go through checkMaintenanceThen, which shows a maintenance notice or runs
 * the feature launch. The generic path asks resolveTargetContainer for a V1 or V2 container
 * fragment and its argument builder. Maintenance text from the map wins over string resources when
 * it is not blank.
 */
package app.blik.navigation4

import blik2.BlikMaintenanceMessage
import app.bottomsheet2.BottomSheetConfig
import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragmentClass
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.ui.wrapper.FlameImage
import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel.ButtonInfo
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel.ButtonsLayout
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel.VerticalButtonsWidth
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.common.BlikNavigationData
import com.calnono.one.pl.blik.contactless.ui.operative.activation.BlikContactlessActivationRalvaRenDialog
import com.calnono.one.pl.blik.domain.usecase.BlikAvailabilityChecker
import com.calnono.one.pl.blik.domain.usecase.BlikNavigationProvider
import com.calnono.one.pl.blik.domain.usecase.codev2.EvtaRelRegularCustomerUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.BlikTransferEligibilityChecker
import com.calnono.one.pl.blik.ui.features.code.before.EvtaRelBeforeLoginBottomSheet
import com.calnono.one.pl.blik.ui.features.operative.blik.BlikTransactionRalvaRenDialog
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.CyveRenRalvaRenDialog
import com.calnono.one.pl.blik.ui.features.operative.registeralias.NorriZaAliasRalvaRenDialog
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.BlikV2TransactionRalvaRenDialog
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.BlikBtsTransactionNavigationData
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.CyveRenV2RalvaRenDialog
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import unnamed.BlikTransactionNavigationData

/**
 * Bound into the AppScope set of NavigationOptionHandler. Each checker is queried at navigation
 * time, not at construction, so its answer can differ between calls.
 */
@ContributesMultibinding(scope = AppScope::class)
class BlikNavigationHandler(
    private val fetchMaintenanceMatrixUseCase: BlikNavigationProvider,
    private val isPhoneTransferV2AvailableUseCase: BlikTransferEligibilityChecker,
    private val isBlikBtsAvailableUseCase: EvtaRelRegularCustomerUseCase,
    private val isBlikBeforeMaintenanceUseCase: BlikAvailabilityChecker,
    private val stringLoader: LocalizedStrings
) : NavigationOptionHandler {

    /**
     * Reads the maintenance map fresh on each call, and only the presence of the key decides. If
     * the key is present, onMaintenance gets the stored message, which may be null; otherwise only
     * navigateToFeature runs. Exactly one of the two callbacks fires.
     */
    private fun checkMaintenanceThen(
        navigation: InternalNavigation,
        onMaintenance: (BlikMaintenanceMessage?) -> Unit,
        navigateToFeature: () -> Unit
    ) {
        val maintenanceMatrix = fetchMaintenanceMatrixUseCase.getNavigationMap()
        val isInMaintenance = maintenanceMatrix.containsKey(navigation)
        if (isInMaintenance) onMaintenance(maintenanceMatrix[navigation])
        else navigateToFeature()
    }

    /**
     * Bottom-sheet form of the maintenance notice. Each text uses the message's field unless the
     * message or field is null or blank; a title of "  " falls back to
     * BLIK_NEGATIVE_FEEDBACK_TITLE. Called with null, every text is the default.
     */
    private fun buildMaintenanceSheet(maintenanceMessage: BlikMaintenanceMessage?) =
        VerificationSheet().apply {
            setModel(
                VerificationModel(
                    vectorIcon = FlameImage.Resource(DrawableIds.ds_wrapper_ic_feedback_warning),
                    space = 64.dp,
                    iconWidth = 64.dp,
                    title = maintenanceMessage?.title?.takeIf { it.isNotBlank() }
                        ?: stringLoader.getString(ResourceIds.BLIK_NEGATIVE_FEEDBACK_TITLE).toString(),
                    description = maintenanceMessage?.message?.takeIf {
                        it.isNotBlank()
                    }?.plainToAnnotatedString()
                        ?: stringLoader.getString(ResourceIds.BLIK_NEGATIVE_FEEDBACK_DESCRIPTION).toAnnotatedString(),
                    buttons = ButtonsLayout.VerticalButtons(
                        primaryButton = ButtonInfo(
                            buttonLabel = stringLoader.getString(ResourceIds.BLIK_NEGATIVE_FEEDBACK_BUTTON_CTA).toString(),
                            isPrimary = true
                        ),
                        verticalButtonsWidth = VerticalButtonsWidth.MaxWidth
                    ),
                    dividerBeforePrimaryButton = true
                )
            )
            // The accessibility description is always the default description resource, even when
            // the visible description came from the message.
            setConfig(BottomSheetConfig(
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    description = stringLoader.getString(ResourceIds.BLIK_NEGATIVE_FEEDBACK_DESCRIPTION).toString()
                )
            ))
        }

    /**
     * Dialog form of the maintenance notice, used for phone transfer. It applies the same
     * null-or-blank fallback as the sheet, but with the short-unavailability title and maintenance
     * description resources.
     */
    private fun buildMaintenanceDialog(maintenanceMessage: BlikMaintenanceMessage?) =
        GenericDialogFragment().apply {
            setImageRes(DrawableIds.ds_wrapper_ic_feedback_info_outline)
            setTitleText(
                maintenanceMessage?.title?.takeIf { it.isNotBlank() }
                    ?: stringLoader.getString(ResourceIds.not_available_short_time_title)
            )
            setDescriptionText(
                maintenanceMessage?.message?.takeIf { it.isNotBlank() }
                    ?: stringLoader.getString(ResourceIds.maintenance_dialog_description)
            )
            setPositiveText(stringLoader.getString(ResourceIds.verify))
            isCancelable = true
            setShowCloseButton(false)
        }

    /**
     * The cast to BlikNavigation holds because navigate calls this only from its BlikNavigation
     * branch. The regular-customer flag feeds resolveTargetContainer, and argumentsBuilder gets
     * the navigation data, or null when it is not a BlikNavigationData.
     */
    private fun launchTargetFragment(navigator: FragmentNavigator, navigationOption: NavigationOption) {
        val targetContainer = resolveTargetContainer(
            blikNavigation = navigationOption.navigation as BlikNavigation,
            isBlikBtsAvailable = isBlikBtsAvailableUseCase.isRegularCustomerAvailable
        )
        val targetFragment = targetContainer.fragment
        val argsBuilder = targetContainer.argumentsBuilder
        navigator.navigateToFragmentClass(targetFragment, argsBuilder(navigationOption.navigationData as? BlikNavigationData))
    }

    /**
     * The V2 dialog is built without arguments when the eligibility checker agrees; otherwise the
     * V1 dialog gets the data. Missing or foreign data is replaced by a default
     * BlikNavigationData, so V1 never receives null.
     */
    private fun launchPhoneTransfer(navigator: FragmentNavigator, navigationOption: NavigationOption) {
        val navigationData = navigationOption.navigationData as? BlikNavigationData ?: BlikNavigationData()
        navigator.hideDialog(
            if (isPhoneTransferV2AvailableUseCase.isEligible()) {
                CyveRenV2RalvaRenDialog()
            } else {
                CyveRenRalvaRenDialog.newInstance(navigationData)
            }
        )
    }

    /**
     * Returns null for any navigation that is not a BlikNavigation, and Unit after acting on a
     * BLIK one.
     */
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? =
        when (navigationOption.navigation) {
            is BlikNavigation -> {
                // Each branch's own result is discarded. Any BLIK value without a dedicated case
                // is checked against the maintenance map under the BLIK_CODE key, not its own, and
                // then opens through launchTargetFragment.
                when (navigationOption.navigation) {
                    BlikNavigation.BLIK_PHONE_TRANSFER -> checkMaintenanceThen(
                        navigation = navigationOption.navigation,
                        onMaintenance = { msg -> navigator.hideDialog(buildMaintenanceDialog(msg)) },
                        navigateToFeature = { launchPhoneTransfer(navigator, navigationOption) }
                    )

                    // No maintenance check here. The regular-customer flag picks the V2 dialog
                    // with BTS data or the V1 dialog with transaction data; data of the other type
                    // arrives as null.
                    BlikNavigation.BLIK_TRANSACTION_CONFIRMATION -> {
                        if (isBlikBtsAvailableUseCase.isRegularCustomerAvailable)
                            navigator.hideDialog(
                                dialog = BlikV2TransactionRalvaRenDialog.create(navigationOption.navigationData as? BlikBtsTransactionNavigationData),
                            )
                        else
                            navigator.hideDialog(
                                dialog = BlikTransactionRalvaRenDialog.newInstance(navigationOption.navigationData as? BlikTransactionNavigationData),
                            )
                    }

                    // Alias registration and contactless activation open without a maintenance
                    // check or arguments.
                    BlikNavigation.BLIK_REGISTER_ALIAS -> navigator.hideDialog(NorriZaAliasRalvaRenDialog())

                    BlikNavigation.BLIK_CONTACTLESS_ACTIVATION -> navigator.hideDialog(BlikContactlessActivationRalvaRenDialog())

                    // When the availability checker returns true, the maintenance sheet is shown
                    // with default texts only, since the message is null; otherwise the
                    // before-login code sheet opens.
                    BlikNavigation.BLIK_CODE_NO_LOGIN -> {
                        if (isBlikBeforeMaintenanceUseCase.isAvailable())
                            navigator.hideDialog(buildMaintenanceSheet(null))
                        else
                            navigator.hideDialog(EvtaRelBeforeLoginBottomSheet())
                    }

                    else -> checkMaintenanceThen(
                        navigation = BlikNavigation.BLIK_CODE,
                        onMaintenance = { msg -> navigator.hideDialog(buildMaintenanceSheet(msg)) },
                        navigateToFeature = { launchTargetFragment(navigator, navigationOption) }
                    )
                }
                Unit
            }

            else -> null
        }
}
