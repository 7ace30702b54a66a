/*
 * Lays out a vertically scrollable top-up form: an optional account row, then input sections that
 * appear step by step according to `state`, and finally a Continue button. The composable keeps no
 * state of its own besides the scroll position, and every user event is passed up through
 * `onAction` as a `TopUpFormAction`. Each section is shown when `state.value` is at least that
 * section's threshold. A later state therefore also keeps all earlier sections on screen, as long
 * as the thresholds rise in the order the sections are written.
 */
package app.topup.selectedaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.logging3.Logger2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.one.pl.topup.ui.featurenew.form.PhoneValidationResult
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpViewState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.resources5.ResourceIds2
import topup.TopupOperatorModel
import topup.ValueModel
import app.validation.Validatable
import topup.contact.TopupContactDataItem
import com.dorrebex.android.actions.SharedDataInterface

@Composable
fun TopUpFormView(
    state: TopUpViewState,
    selectedAccount: SharedDataInterface?,
    contact: TopupContactDataItem,
    topupOperator: TopupOperatorModel,
    amount: ValueModel?,
    phoneNumber: Validatable<String, PhoneValidationResult>,
    agreementsEnabled: Boolean,
    termsAccepted: Validatable<Boolean, Boolean>,
    accountEnabled: Boolean,
    onAction: (TopUpFormAction) -> Unit
) {
    // Read once and reused for the gap after each visible section.
    val spacingS = FlameConfigState.config.spacing.small
    
    // The scroll state is remembered so the scroll position survives recomposition while sections
    // are added below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(FlameConfigState.config.colors.background)
            .padding(horizontal = FlameConfigState.config.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When no account is supplied, both the account row and its trailing spacer are left out.
        selectedAccount?.let {
            selectedAccountView(
                value = it,
                isEnabled = accountEnabled,
                onClick = { 
                    Logger2.logInfo("[TOP_UP] Change account button")
                    onAction(TopUpFormAction.ChangeAccount) 
                }
            )
            Spacer(modifier = Modifier.height(spacingS))
        }

        // Example of the cumulative check: if `AMOUNT_VISIBLE` has a higher value than
        // `OPERATOR_VISIBLE`, a state equal to `AMOUNT_VISIBLE` shows the phone input, the
        // operator picker and the amount selection.
        if (state.value >= TopUpViewState.NUMBER_VISIBLE.value) {
            // Unlike the sections below, the phone input is not followed by a spacer.
            phoneNumberInput(
                contact = contact,
                phoneNumber = phoneNumber,
                onAction = onAction
            )
        }

        if (state.value >= TopUpViewState.OPERATOR_VISIBLE.value) {
            TopUpOperatorSelectView(
                operator = topupOperator,
                onAction = onAction
            )
            Spacer(modifier = Modifier.height(spacingS))
        }

        if (state.value >= TopUpViewState.AMOUNT_VISIBLE.value) {
            // `amount` is passed through as it is, including when it is null.
            AmountSelection(amount, onAction)
            Spacer(modifier = Modifier.height(spacingS))
        }

        // The agreements section gets its own `agreementsEnabled` flag, separate from the
        // visibility threshold, so it can be on screen but disabled.
        if (state.value >= TopUpViewState.AGREEMENT_VISIBLE.value) {
            Agreements(
                enabled = agreementsEnabled,
                termsAccepted = termsAccepted,
                onAction = onAction
            )
            Spacer(modifier = Modifier.height(spacingS))
        }

        val spacingL = FlameConfigState.config.spacing.large
        val spacingXL = FlameConfigState.config.spacing.extraLarge

        // The Continue button is outside every threshold check, so it is rendered in every form
        // state.
        Spacer(modifier = Modifier.height(spacingL))
        // The same string resource supplies both the accessibility label and the visible title.
        // The state is fixed to `ENABLED`, so `ContinueClicked` is sent however much of the form
        // has been filled in.
        FlamePelmeTor(
            accessibility = PelmeTorAccessibility(label = StringLoader.getString(ResourceIds2.TOP_UP_CONTINUE_BUTTON_TOP_UP_32286).toString()),
            data = PelmeTorData(title = StringLoader.getString(ResourceIds2.TOP_UP_CONTINUE_BUTTON_TOP_UP_32286).toString()),
            decoration = ButtonDecoration(
                layout = ButtonLayout(isFullWidth = true),
                type = PelmeTorType.Primary,
                state = PelmeTorState.ENABLED
            ),
            interaction = PelmeTorInteraction(
                onClick = {
                    Logger2.logInfo("[TOP_UP] Continue button")
                    onAction(TopUpFormAction.ContinueClicked) 
                }
            )
        )
        Spacer(modifier = Modifier.height(spacingXL))
    }
}
