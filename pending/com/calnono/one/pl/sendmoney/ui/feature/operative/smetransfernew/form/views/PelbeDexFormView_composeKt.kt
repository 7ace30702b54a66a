/*
 * Renders a transfer form as one vertically scrolling column built from a ViewState: optional
 * account sections, recipient account inputs, amount and description, a date choice and a continue
 * button. Apart from scroll position it keeps no state of its own. Each edit, focus change and
 * click is passed to the matching method on PelbeDexFormCallbacks, so the caller must supply a new
 * ViewState for the form to show changes. Sections appear top to bottom in the order of the calls
 * below.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.PelbeDexFormCallbacks
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.PelbeDexFormViewModelNew
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import resources.ResourceIds

@Composable
fun PelbeDexFormView(
    state: PelbeDexFormViewModelNew.ViewState,
    callbacks: PelbeDexFormCallbacks
) {
    // Colours and spacings come from the theme config, so the regular spacing value is shared by
    // the side padding, the gap between sections and the bottom spacer.
    val config = FlameConfigState.config
    // The scroll state is remembered across recompositions, so the scroll position survives state
    // updates while the user types.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(config.colors.background)
            .padding(horizontal = config.spacings.regular),
        verticalArrangement = Arrangement.spacedBy(config.spacings.regular),
        horizontalAlignment = Alignment.Start
    ) {
        // When selectedAccount is null the whole section is skipped; otherwise run passes the
        // account in as this, and canChangeAccount is forwarded with it.
        state.selectedAccount?.run { SelectedAccountView(this, state.canChangeAccount, callbacks::changeAccountClicked) }
        // The ZUS account section likewise shows only when zusAccount is non-null.
        state.zusAccount?.run { ZusAccountView(this, callbacks::showVatInfoBottomSheet) }
        // Unlike the two sections above, the recipient section is always composed, receiving both
        // the current and previous bank account.
        recipientAccountView(
            account = state.recipientAccount,
            previousBankAccount = state.previousBankAccount,
            onZusRecipientsListClicked = callbacks::listOfZusRecipientsClicked,
            onRecipientNameChanged = callbacks::recipientNameChanged,
            onRecipientNameFocusChanged = callbacks::recipientNameFocusChanged,
            onIbanChanged = callbacks::onIbanChanged,
            onIbanFocusChanged = callbacks::onIbanFocusChanged,
            onClearClicked = callbacks::clearClicked
        )

        // Called with plain run, not ?.run, so amount and description are always shown.
        state.amountAndDescription.run {
            AmountAndDescriptionView(
                amountAndDescription = this,
                onAmountChanged = { amount -> callbacks.amountChanged(amount) },
                onDescriptionChanged = callbacks::descriptionChanged,
                onAmountFocusChanged = callbacks::amountFocusChanged,
                onDescriptionFocusChanged = callbacks::descriptionFocusChanged
            )
        }
        // The selected date and the list of options both come from state; a pick is reported
        // through dateSelected.
        dateSelectionView(
            currentSelection = state.selectedDate,
            availableSelectionList = state.availableDates,
            onItemSelected = { callbacks.dateSelected(it) },
        )

        // The same continueLabel resource supplies both the visible title and the accessibility
        // label.
        FlamePelmeTor(
            accessibilityData = PelmeTorAccessibility(
                buttonLabel = StringLoader.getString(ResourceIds.continueLabel).toString()
            ),
            data = PelmeTorData(
                title = StringLoader.getString(ResourceIds.continueLabel).toString()
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(isFullWidth = true),
                type = PelmeTorType.Primary,
                state = PelmeTorState.ENABLED.takeIf { true }
                    ?: PelmeTorState.DISABLED
            ),
            interaction = PelmeTorInteraction(
                onClick = callbacks::continueClicked
            )
        )
        // Arrangement.spacedBy only adds gaps between children, so this spacer leaves extra space
        // below the button at the end of the scroll.
        Spacer(modifier = Modifier.height(config.spacings.regular))
    }
}
