/*
 * Shows a bottom sheet that lists the accounts from the activity-scoped shared view model and lets
 * the user pick one with radio-style selectors. onAttach must run first, because it fills the two
 * lateinit fields, and the `activityViewModels` delegate reads `viewModelFactory` the first time
 * `sharedViewModel` is accessed. ViewUi collects `uiState` and draws one selector per account,
 * marking the account whose number matches `selectedAccount`. A click stores the choice in the
 * shared view model and dismisses the sheet, and the form fragment is then notified from
 * onDestroy.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import amount.formatAmount
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfigBuilder
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.IxteFenSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.IxteFenFormFragmentNew
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import phone.format.PhoneNumberFormatter
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import resources.R
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.CheckStyle
import selector.FlameSelectorAccessibilityBuilder
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import app.viewmodel2.ViewModelFactory

internal class AccountSelectionBottomSheet : BottomSheet() {

    /**
     * Set by injection in onAttach. It must be set before `sharedViewModel` is first read, or the
     * delegate fails with an uninitialized lateinit property.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Produces the account-number text used as each selector's default state description.
     */
    lateinit var bankAccountFormatter: PhoneNumberFormatter

    /**
     * Builds a new Compose content wrapper each time the property is read, and the base sheet
     * renders ViewUi inside it.
     */
    override val ui: BottomSheetConfigBuilder
        get() = BottomSheetConfigBuilder.Compose {
            ViewUi()
        }

    /**
     * Scoped to the host activity, so this sheet and the form fragment share one `uiState` and one
     * selection. The value is resolved lazily on first access.
     */
    private val sharedViewModel: IxteFenSharedViewModelNew by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the injector from the first application component that provides one.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            .firstOrNull()
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                // `error` throws IllegalStateException, so attaching fails when the application
                // context is not a ComponentProvider whose component is a SendMoneyInjector.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills `viewModelFactory` and `bankAccountFormatter`. This has to happen before ViewUi or
        // a click handler touches `sharedViewModel`.
        injector.inject(this)
    }

    /**
     * Runs whenever the sheet is destroyed, not only after a selection. The announcement is made
     * only when the parent fragment is a IxteFenFormFragmentNew.
     */
    override fun onDestroy() {
        (parentFragment as? IxteFenFormFragmentNew)?.announceText(R.string.zus_transfer_uem_confirmation)
        super.onDestroy()
    }

    @Composable
    private fun ViewUi() {
        // The collection is lifecycle-aware, by default active only while the lifecycle is at
        // least STARTED. Each new `uiState` emission recomposes the list.
        val state = sharedViewModel.uiState.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier
                .background(Color.Companion.h())
                .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.Companion.g(),
        ) {
            Text(
                text = stringResource(R.string.zus_transfer_account_selection_title),
                modifier = Modifier
                    .padding(vertical = 16.dp),
                style = FlameConfigState.config.typography.titleStyle(true),
            )
            // Each account adds one selector followed by an 8dp spacer. An empty list leaves only
            // the title.
            state.value.accounts.forEach { account ->
                val flameTheme = FlameConfigState.config
                // The selected state compares account numbers, not whole objects. For example,
                // with `selectedAccount` null, every selector shows Default. A click forwards the
                // account and the reported selector mode to onAccountSelected.
                FlameSelectorVertical(
                    interaction = FlameSelectorInteractionBuilder()
                        .setOnClick { selectorMode ->
                            onAccountSelected(account, selectorMode)
                        }
                        .build(),
                    bodyTitle = AnnotatedAccessibilityBuilder()
                        .setTitle(
                            text = account.accountName.plainToAnnotatedString(),
                        )
                        .setDefaultStateDescription(bankAccountFormatter.formatNumber(account.accountNumber))
                        .setSelectedStateDescription(StringLoader.getString(R.string.zus_transfer_account_selected).toString())
                        .setAmountDescription(
                            account.availableFunds.formatAmount(
                                format = CurrencyFormat.TEXT,
                                typeScale = TypeScale.THREE_QUARTERS_SCALED
                            ).toAnnotatedString()
                        )
                        .build(),
                    decoration = FlameSelectorDecorationBuilder()
                        .setIcon(FlameImage.Resource(IconKeys.account))
                        .setSelectorType(CheckStyle.RadioButton())
                        .setSelectorState(
                            if (account.accountNumber == state.value.selectedAccount?.accountNumber) SelectorMode.Selected
                            else SelectorMode.Default
                        )
                        .build(),
                    accessibility = FlameSelectorAccessibilityBuilder()
                        .setSelectedStateDescription(StringLoader.getString(R.string.zus_transfer_selector_selected).toString())
                        .setDefaultStateDescription(StringLoader.getString(R.string.zus_transfer_selector_not_selected).toString())
                        .build(),
                    flameTheme = flameTheme,
                )
                // The spacer also follows the last item, so it adds to the column's 24dp bottom
                // padding.
                Spacer(Modifier.height(8.dp))
            }
        }
    }

    /**
     * The shared selection is updated before dismissal, so the form already sees the new account
     * when this sheet's onDestroy announces the confirmation. `dismissAllowingStateLoss` dismisses
     * even after the host's state has been saved, where plain `dismiss` would throw.
     */
    private fun onAccountSelected(account: TransferBankAccountModel, selectorMode: SelectorMode) {
        sharedViewModel.selectAccount(account)
        this.dismissAllowingStateLoss()
    }

}
