/*
 * Routes navigation requests for money-transfer flows to their screens. navigate checks which
 * family the option's navigation value belongs to (Poland send money, general send money or
 * receipts) and hands it to one private handler per family. Each handler matches the exact
 * constant and passes a new dialog or fragment, or a fragment class, to the navigator, or shows a
 * message through the context. The optional navigationData payload is read only through safe
 * casts, so a missing or mismatched payload takes a fallback branch instead of throwing. Any value
 * that no branch matches yields null.
 */
package app.navigation

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.bottomsheet2.BottomSheetConfig
import app.common.view.showGoMessage
import app.customerform.Validatable
import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import app.navigation26.navigateToFragment
import app.navigation26.navigateToFragmentClass
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.scheduled.transfer.ui.operative.start.MelmeRenRalvaRenDialog
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.BelsaFenRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandSendMoneyNewFavouriteBottomSheetFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.PelbeDexRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.PelbeDexRalvaRenDialogNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.SplitPaymentRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.SelveRiaRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.IxteFenRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.IxteFenRalvaRenDialogNew
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.ScanPayContainerFragment
import com.calnono.one.pl.transfer.packages.ui.BasketRalvaRenDialog
import com.calnono.one.pl.transfer.packages.ui.PackageRalvaRenDialog
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.CreatePayeeOneStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.EditStandingOrderSwitchesStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.EditStandingOrderTransferStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.SwitchesOneRalvaRenDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.TransferOneRalvaRenDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove.DeleteStandingOrderBottomSheetFragment
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Registered into the app-scoped multibinding of NavigationOptionHandler, so it is one of several
 * handlers offered each NavigationOption.
 */
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class SendMoneyNavigationHandler(
    private val context: Context,
    private val coreFragmentProvider: ScreenProvider,
    private val globalNavigator: GlobalNavigator,
    private val polandKidsAppRepository: Validatable,
) : NavigationOptionHandler {

    /**
     * The family is chosen by type check, and each handler then matches constants by equality. A
     * value outside all three families returns null without touching the navigator.
     */
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption,
    ) = when (navigationOption.navigation) {
        is PolandSendMoneyNavigation -> handlePolandNavigation(navigationOption, navigator)
        is SendMoneyNavigation -> handleSendMoneyNavigation(navigationOption, navigator)
        is ReceiptNavigation -> handleReceiptNavigation(
            navigationOption,
            navigator
        )
        else -> null
    }

    /**
     * Three branches read a BooleanData payload. A non-BooleanData or absent payload counts as
     * false, so periodic transfers get false and split payment and tax transfer show the message
     * instead of a dialog.
     */
    @Suppress("LongMethod", "ComplexMethod")
    private fun handlePolandNavigation(
        navigationOption: NavigationOption,
        navigator: FragmentNavigator,
    ) = when (navigationOption.navigation) {
        PolandSendMoneyNavigation.POLAND_TRANSFER_PERIODIC -> {
            navigator.hideDialog(
                MelmeRenRalvaRenDialog.newInstance(
                    (navigationOption.navigationData as? BooleanData)?.value ?: false
                )
            )
        }
        PolandSendMoneyNavigation.SPLIT_PAYMENT -> {
            // A null from the safe cast fails the == true check the same way false does. So a
            // request with no payload ends in showGoMessage.
            val showSolteNoInGO = (navigationOption.navigationData as? BooleanData)?.value
            if (showSolteNoInGO == true) {
                navigator.hideDialog(SplitPaymentRalvaRenDialog())
            } else {
                context.showGoMessage()
            }
        }
        PolandSendMoneyNavigation.TAX_TRANSFER -> {
            val selveRiaInGO = (navigationOption.navigationData as? BooleanData)?.value
            if (selveRiaInGO == true) {
                navigator.hideDialog(SelveRiaRalvaRenDialog())
            } else {
                context.showGoMessage()
            }
        }
        PolandSendMoneyNavigation.OPERATE_ACCOUNT_DONATE -> {
            navigator.hideDialog(BelsaFenRalvaRenDialog())
        }
        // Both the operate-account constant and the plain constant open the same dialog. The
        // NEW_FLAME variant below opens its own dialog class instead.
        PolandSendMoneyNavigation.OPERATE_ACCOUNT_ZUS_SME_TRANSFER,
        PolandSendMoneyNavigation.ZUS_SME_TRANSFER,
        -> {
            navigator.hideDialog(PelbeDexRalvaRenDialog())
        }
        PolandSendMoneyNavigation.ZUS_SME_TRANSFER_NEW_FLAME -> {
            navigator.hideDialog(PelbeDexRalvaRenDialogNew())
        }
        PolandSendMoneyNavigation.OPERATE_ACCOUNT_ZUS_TRANSFER,
        PolandSendMoneyNavigation.ZUS_TRANSFER,
        -> {
            navigator.hideDialog(IxteFenRalvaRenDialog())
        }
        PolandSendMoneyNavigation.ZUS_TRANSFER_NEW_FLAME -> {
            navigator.hideDialog(IxteFenRalvaRenDialogNew())
        }
        PolandSendMoneyNavigation.PAYMENT_BATCHES -> {
            navigator.hideDialog(BasketRalvaRenDialog())
        }
        PolandSendMoneyNavigation.PENDING_SIGNATURES -> {
            navigator.hideDialog(PackageRalvaRenDialog())
        }
        // Four transfer kinds share one dialog. The internal regular transfer below is the only
        // national kind routed to the switches dialog.
        PolandSendMoneyNavigation.SEND_MONEY_TRANSFER,
        PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_TRANSFER,
        PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_TRANSFER,
        PolandSendMoneyNavigation.SEND_MONEY_INTERNATIONAL_TRANSFER,
        -> {
            navigator.hideDialog(TransferOneRalvaRenDialogFragment())
        }
        PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_REGULAR_INTERNAL_TRANSFER -> {
            navigator.hideDialog(SwitchesOneRalvaRenDialogFragment())
        }
        // This is the only branch in this handler that uses navigateToFragment rather than a
        // dialog.
        PolandSendMoneyNavigation.SCAN_PAY_NEW_FLAME -> {
            navigator.navigateToFragment(ScanPayContainerFragment())
        }

        else -> null
    }

    /**
     * Only the pay-tax shortcut is handled here. It opens the same dialog as
     * PolandSendMoneyNavigation.TAX_TRANSFER, without that branch's BooleanData check.
     */
    private fun handleReceiptNavigation(
        navigationOption: NavigationOption,
        navigator: FragmentNavigator,
    ) = when (navigationOption.navigation) {
        ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYTAX -> {
            navigator.hideDialog(SelveRiaRalvaRenDialog())
        }

        else -> null
    }

    /**
     * Any BooleanData payload, true or false, selects the start dialog, because the check tests
     * the payload's type, not its value. Without one, the result depends on
     * polandKidsAppRepository.isValid: true gives the start dialog, false the bottom sheet.
     */
    private fun handleCreatePayee(
        navigationOption: NavigationOption,
        navigator: FragmentNavigator,
    ) {
        val dialog: DialogFragment =
            if (navigationOption.navigationData is BooleanData || polandKidsAppRepository.isValid) {
                CreatePayeeOneStartDialogFragment()
            } else {
                PolandSendMoneyNewFavouriteBottomSheetFragment().apply {
                    // The close content description comes from the handler's injected context. The
                    // explicit label is needed because inside apply the receiver is the fragment,
                    // whose own context property would otherwise be picked.
                    config = BottomSheetConfig(
                        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                            closeContentDescription = this@SendMoneyNavigationHandler.context.getString(
                                ResourceIds2.feedbackGoBack
                            )
                        )
                    )
                }
            }
        navigator.hideDialog(dialog)
    }

    /**
     * Returns null both for unmatched constants and for the edit and remove branches when their
     * payload has the wrong type. In those cases the let block never runs.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun handleSendMoneyNavigation(
        navigationOption: NavigationOption,
        navigator: FragmentNavigator,
    ) = when (navigationOption.navigation) {
        // All four entry points go through handleFavouriteTransfer, so they share its
        // payload-driven choice between the jobs screen and the transfer dialog.
        SendMoneyNavigation.SHORTCUT_ACCOUNTS_FAVORITETRANSFER,
        SendMoneyNavigation.SEND_MONEY_HISTORIC,
        SendMoneyNavigation.SEND_MONEY_FAVORITES,
        SendMoneyNavigation.SHORTCUT_SENDMONEY,
        -> {
            handleFavouriteTransfer(navigationOption, navigator)
        }
        SendMoneyNavigation.SEND_MONEY_CREATE_PAYEE -> {
            handleCreatePayee(navigationOption, navigator)
        }
        SendMoneyNavigation.SEND_MONEY_REISSUED,
        SendMoneyNavigation.SEND_MONEY_REISSUED_FROM_SUMMARY,
        -> {
            navigator.hideDialog(TransferOneRalvaRenDialogFragment())
        }
        // The payload's value picks the form: true opens the switches edit dialog, false the
        // transfer edit dialog.
        SendMoneyNavigation.SEND_MONEY_EDIT_SCHEDULED_AND_PERIODIC -> {
            (navigationOption.navigationData as? BooleanData)?.let { navigationData ->
                if (navigationData.value) {
                    navigator.hideDialog(EditStandingOrderSwitchesStartDialogFragment())
                } else {
                    navigator.hideDialog(EditStandingOrderTransferStartDialogFragment())
                }
            }
        }
        // The payload must itself be a StandingOrderType, which is passed into the bottom sheet's
        // newInstance.
        SendMoneyNavigation.SEND_MONEY_REMOVE_SCHEDULED_AND_PERIODIC -> {
            (navigationOption.navigationData as? StandingOrderType)?.let { standingOrderType ->
                navigator.hideDialog(DeleteStandingOrderBottomSheetFragment.newInstance(standingOrderType))
            }
        }
        else -> null
    }

    /**
     * A BooleanData true payload navigates to the jobs screen class from coreFragmentProvider.
     * Anything else, including no payload, opens the transfer dialog.
     */
    private fun handleFavouriteTransfer(
        navigationOption: NavigationOption,
        navigator: FragmentNavigator,
    ) {
        val kidsAppFeatureFlag = (navigationOption.navigationData as? BooleanData)?.value ?: false
        if (kidsAppFeatureFlag) {
            navigator.navigateToFragmentClass(coreFragmentProvider.jobsScreen)
        } else {
            navigator.hideDialog(TransferOneRalvaRenDialogFragment())
        }
    }
}
