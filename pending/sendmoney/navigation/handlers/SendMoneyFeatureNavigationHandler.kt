/*
 * Maps send-money navigation options to dialogs, screens, labels and a warning alert, and is
 * contributed through Anvil as one of a set of NavigationOptionHandler bindings. navigate turns
 * each listed SendMoneyNavigation value into a dialog fragment or a screen from ScreenProvider,
 * and returns null for anything it does not cover. label supplies display text for four values,
 * and handles reuses that text as the subtitle of the alert it shows. Two of the screen choices
 * read flags through getters, which are evaluated again on every navigate call rather than once at
 * construction.
 */
package sendmoney.navigation.handlers

import accessibility.toAnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.domain.common.navigation.DestinationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.CreatePayeeOneStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.EditPayeeOneStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.RemovePayeeStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.SwitchesOneRalvaRenDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.TransferOneRalvaRenDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.webview.AmlRequirementWebViewContainerFragment
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import app.navigation26.NavigationOptionHandler
import handlers.openFragment
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import javax.inject.Singleton
import app.resources5.LocalizedStrings
import localization.R
import transferconfig.TransferFormConfig

/**
 * Multibound into the Singleton-scoped set through Anvil; its six constructor dependencies are
 * passed in by SendMoneyFeatureNavigationHandlerFactory in this exact order.
 */
@ContributesMultibinding(Singleton::class)
@Singleton
class SendMoneyFeatureNavigationHandler(
    private val stringLoader: LocalizedStrings,
    private val coreFragmentProvider: ScreenProvider,
    private val staticFeatureFlags: FeatureFlagReader,
    private val sendMoneyConfig: TransferFormConfig,
    private val staticAppConfig: SettingsStore,
    private val globalNavigator: NavigationCommands,
) : NavigationOptionHandler {

    /**
     * Computed on each read rather than cached, so it follows the current TransferFormConfig and
     * feature flags; only SEND_MONEY_HISTORIC consults it.
     */
    private val isNewSendMoneyEnabled: Boolean
        get() = sendMoneyConfig.isHistoricalTransfersEnabled(staticFeatureFlags)

    /**
     * Looked up in SettingsStore by key on each access; only SEND_MONEY_SCHEDULED_AND_PERIODIC
     * uses it, to choose between the journey and kiosk screens.
     */
    private val isStandingOrdersV2Enabled: Boolean
        get() = staticAppConfig.getBoolean("enabledStandingOrdersV2")

    /**
     * Returns null when the option is not a SendMoneyNavigation or is a value with no branch
     * below. Dialog branches return whatever showDialog returns, and fragment branches return
     * Unit.
     */
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        val navigation = navigationOption.navigation
        return when {
            navigation is SendMoneyNavigation -> when (navigation) {
                // Plain and reissued transfers open the same transfer dialog, with a new fragment
                // instance on each call.
                SendMoneyNavigation.SEND_MONEY_TRANSFER,
                SendMoneyNavigation.SEND_MONEY_REISSUED,
                -> navigator.showDialog(TransferOneRalvaRenDialogFragment())
                SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> navigator.showDialog(
                    SwitchesOneRalvaRenDialogFragment(),
                )
                SendMoneyNavigation.SEND_MONEY_REMOVE_PAYEE -> navigator.showDialog(
                    RemovePayeeStartDialogFragment(),
                )
                SendMoneyNavigation.SEND_MONEY_CREATE_PAYEE -> navigator.showDialog(
                    CreatePayeeOneStartDialogFragment(),
                )
                SendMoneyNavigation.SEND_MONEY_EDIT_PAYEE -> navigator.showDialog(
                    EditPayeeOneStartDialogFragment(),
                )
                // Unit.also runs openFragment as a side effect and yields Unit, so this branch
                // gives a non-null result, unlike the else branches.
                SendMoneyNavigation.SEND_MONEY_AML_REQUIREMENT -> Unit.also {
                    openFragment(
                        navigator = navigator,
                        fragment = AmlRequirementWebViewContainerFragment::class.java,
                    )
                }

                // Six entry points, among them favourites, both payee details, the reissue from
                // the summary and the send-money shortcut, all open the same journey screen.
                SendMoneyNavigation.SEND_MONEY_FAVORITES,
                SendMoneyNavigation.SEND_MONEY_PAYEE_DETAIL,
                SendMoneyNavigation.SEND_MONEY_PAYEE_NO_SEPA_DETAIL,
                SendMoneyNavigation.SHORTCUT_ACCOUNTS_FAVORITETRANSFER,
                SendMoneyNavigation.SEND_MONEY_REISSUED_FROM_SUMMARY,
                SendMoneyNavigation.SHORTCUT_SENDMONEY,
                -> Unit.also {
                    openFragment(
                        navigator = navigator,
                        fragment = coreFragmentProvider.journeyScreen,
                    )
                }
                // With enabledStandingOrdersV2 false, takeIf yields null and the elvis falls back
                // to kioskScreen; with it true, journeyScreen is used. The screen is chosen before
                // any destination is forwarded.
                SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC -> Unit.also {
                    val screen =
                        coreFragmentProvider.journeyScreen.takeIf { isStandingOrdersV2Enabled }
                            ?: coreFragmentProvider.kioskScreen
                    // A destination carried by the option is forwarded before opening the screen
                    val destinationData = navigationOption.navigationData?.takeIf { it is DestinationData } as? DestinationData
                    // When navigationData is absent or is not a DestinationData, nothing is
                    // forwarded and only the screen opens.
                    destinationData?.let {
                        globalNavigator.navigateToDestination(
                            navigation = it.destination,
                            data = it.navigationData,
                        )
                    }
                    openFragment(
                        navigator = navigator,
                        fragment = screen,
                    )
                }
                // Same journey-or-kiosk choice as the scheduled case, but driven by
                // isNewSendMoneyEnabled and with no destination forwarding.
                SendMoneyNavigation.SEND_MONEY_HISTORIC ->  Unit.also {
                    val screen =
                        coreFragmentProvider.journeyScreen.takeIf { isNewSendMoneyEnabled }
                            ?: coreFragmentProvider.kioskScreen
                    openFragment(
                        navigator = navigator,
                        fragment = screen,
                    )
                }
                else -> null
            }

            else -> null
        }
    }

    /**
     * Gives text for four values only and null for every other value, including options from other
     * features. SEND_MONEY_TRANSFER and SHORTCUT_SENDMONEY share one string.
     */
    override fun label(navigationOption: NavigationOption): CharSequence? {
        return when (navigationOption.navigation) {
            SendMoneyNavigation.SEND_MONEY_TRANSFER,
            SendMoneyNavigation.SHORTCUT_SENDMONEY,
            -> stringLoader.getString(R.string.onboarding_view_pager_sendmoney_page_button)

            SendMoneyNavigation.SHORTCUT_ACCOUNTS_FAVORITETRANSFER -> stringLoader.getString(R.string.accounts_widget_favorite_transfer_text)
            SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> stringLoader.getString(R.string.account_card_operative_switches_button_text)
            else -> null
        }
    }

    /**
     * Returns true only for the transfer and internal-transfer options, after showing an alert.
     * Every other value returns false and shows nothing. The alert subtitle comes from label, for
     * example the switches button text for SHORTCUT_ACCOUNTS_INTERNALTRANSFERS.
     */
    override fun handles(navigator: FragmentNavigator, navigationOption: NavigationOption): Boolean {
        return when (navigationOption.navigation
        ) {
            SendMoneyNavigation.SEND_MONEY_TRANSFER,
            SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS,
            -> {
                showTransferAlert(
                    titleAlert = stringLoader.getString(R.string.pickSendMoney_alert_title),
                    subtitleAlert = label(
                        navigationOption,
                    ) ?: "",
                    navigator = navigator,
                )
                return true
            }
            else -> false
        }
    }

    private fun showTransferAlert(
        titleAlert: CharSequence, subtitleAlert: CharSequence, navigator: FragmentNavigator,
    ) {
        // Nothing is shown when the navigator has no FragmentManager, yet handles still returns
        // true. Otherwise the sheet has a 65 by 65 dp warning icon and a single vertical button
        // that dismisses it on click.
        navigator.fragmentManager?.let { fm ->
            VerificationSheet().showVerificationSheet(
                fragmentManager = fm,
                data = VerificationModel(
                    icon = FlameImage.Resource(IconKeys.infoWarningAlert),
                    iconWidth = 65.dp,
                    iconHeight = 65.dp,
                    title = titleAlert.toString(),
                    description = subtitleAlert.toAnnotatedString(),
                    buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                        VerificationModel.ButtonInfo(
                            text = stringLoader.getString(R.string.verification_alert_button).toString(),
                            isEnableDismissOnClick = true,
                        ),
                    ),
                ),
            )
        }
    }
}
