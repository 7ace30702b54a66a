/*
 * Shows a bottom sheet that lists the bank accounts from the shared view model's state as
 * radio-style selectors. Each selector shows the account's formatted number and available funds.
 * Dependencies are injected in onAttach, and both view models are built lazily from the injected
 * factory, so injection must happen before any composition. Tapping an account passes it to the
 * activity-scoped shared view model and to the parent fragment's form view model, then closes the
 * sheet.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.accoountselection

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import amount.toFormattedAmount
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bindings.ApplicationBindings
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetUi
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFromViewModelNew
import com.calnono.one.pl.topup.ui.featurenew.shared.TopUpNewSharedViewModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import phone.format.PhoneNumberFormatter
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import javax.inject.Inject
import resources.ResourceIds
import flame.selector.AccessibilityBuilder
import flame.selector.CheckStyle
import selector.FlameSelectorContentBuilder
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import topup.TopupBankAccountModel
import app.viewmodel2.ViewModelFactory

@Suppress("TooManyFunctions")
class TopUpAccountSelectionBottomSheet : BottomSheet() {

    /**
     * Both lateinit fields are set by bindings.inject in onAttach, and reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var bankAccountFormatter: PhoneNumberFormatter

    /**
     * Scoped to the hosting activity, so other fragments of that activity see the same state. The
     * factory is read only when this is first accessed.
     */
    private val sharedViewModel by activityViewModels<TopUpNewSharedViewModel> { viewModelFactory }

    /**
     * Scoped to the parent fragment, so the sheet must be added through that fragment's child
     * fragment manager. Otherwise requireParentFragment throws the first time this is read, in
     * onAccountSelected.
     */
    private val formViewModel by viewModels<TopUpFromViewModelNew>(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory })

    override val ui: BottomSheetUi
        get() = BottomSheetUi.Compose { ViewUi() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injection bindings exposed by the application component.
        val bindings = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? ApplicationBindings }
        // error throws IllegalStateException, so after this block bindings is smart-cast to
        // non-null.
        if (bindings == null) {
            val simpleName = ApplicationBindings::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        bindings.inject(this)
    }

    @Composable
    private fun ViewUi() {
        // Collects only while the lifecycle is at least STARTED, and each new state recomposes the
        // list.
        val state = sharedViewModel.stateFlow.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier.background(Color.Magenta)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(ResourceIds.flame_str_top_up_from_bank_account_bs_title),
                modifier = Modifier.padding(vertical = 16.dp),
                style = FlameConfigState.config.decisionTypography.title(true),
                textAlign = TextAlign.Center
            )

            // Adds one selector and an 8 dp spacer per account, in list order. An empty list
            // leaves only the title.
            state.value.bankAccounts.forEach { account ->
                FlameSelectorVertical(
                    text = FlameSelectorContentBuilder().apply {
                        title = account.name.plainToAnnotatedString()
                        // The visible subtitle is the formatter's output, while the accessibility
                        // builder below gets the raw account number.
                        defaultStateDescription = bankAccountFormatter.formatNumber(account.number)
                        selectedStateDescription = StringLoader.getString(ResourceIds.selected_state_description).toString()
                        amount = account.availableFunds.toFormattedAmount(
                            currencyFormat = CurrencyFormat.TEXT,
                            scale = TypeScale.THREE_QUARTERS_SCALED
                        ).toAnnotatedString()
                    }.build(),
                    trailing = FlameSelectorDecorationBuilder().apply {
                        icon = FlameImage.Resource(IconKeys.bankAccount)
                        selectorType = CheckStyle.RadioButton()
                        // Matches by account number, not object identity. If selectedBankAccount
                        // has number X, every listed account with number X shows as selected, and
                        // if it is null, none does.
                        selectorState = if (account.number == state.value.selectedBankAccount?.number) SelectorMode.Selected else SelectorMode.Default
                    }.build(),
                    onInteract = FlameSelectorInteractionBuilder().apply {
                        onClick { onAccountSelected(account, it) }
                    }.build(),
                    accessibility = AccessibilityBuilder().apply {
                        // Null leaves the bank icon without a spoken description.
                        logoContentDescription = null
                        subtitleContentDescription = account.number
                    }.build(),
                    config = FlameConfigState.config
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

    /**
     * Updates shared state before the form view model, so both hold the same account before the
     * sheet closes. dismissAllowingStateLoss avoids an IllegalStateException if the host has
     * already saved its state.
     */
    private fun onAccountSelected(account: TopupBankAccountModel, selectorMode: SelectorMode) {
        sharedViewModel.setSelectedBankAccount(account)
        formViewModel.selectAccount(account)
        dismissAllowingStateLoss()
    }
}
