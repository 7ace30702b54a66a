/*
 * Builds the ZUS transfer form as one scrolling column of sections and a continue button, driven
 * by a single ViewState and an IxteFenFormActions. Data goes one way: ViewState fields feed the
 * child views, and every child callback is a method reference on the actions object. Apart from
 * the remembered scroll state, this composable holds no state of its own. What it shows changes
 * only when a new viewState is passed in.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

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
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.IxteFenFormActions
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.IxteFenFormViewModelNew
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds2
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction

/**
 * Both arguments are required. Callbacks are passed as method references on view, so each child
 * view reports user input straight to the actions object.
 */
@Composable
fun IxteFenFormView(
    viewState: IxteFenFormViewModelNew.ViewState,
    view: IxteFenFormActions
) {
    // Because verticalScroll comes before background and padding, the background and side padding
    // apply to the whole scrolled content rather than only the visible viewport. spacedBy puts a
    // medium gap between each pair of children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(FlameConfigState.config.colors.background)
            .padding(horizontal = FlameConfigState.config.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.medium)
    ) {
        // The account section is left out when no account is selected. The column then has one
        // child fewer, so it adds no extra gap.
        viewState.selectedBankAccount?.let { selectedAccount ->
            SelectedAccountView(
                bankAccount = selectedAccount,
                accountSelectionEnabled = viewState.accountSelectionEnabled,
                onSelectAccount = view::changeAccountClicked
            )
        }

        // The view gets both the typed recipient input and any selected template, and it routes
        // list, clear, name, IBAN and focus events to separate actions.
        RecipientAccountView(
            recipient = viewState.recipientAccountInput,
            recipientTemplate = viewState.recipientAccountSelected,
            onRecipientListClick = view::listOfZusRecipientsClicked,
            onChangeRecipientName = view::recipientNameChanged,
            onRecipientNameFocused = view::recipientNameFocusChanged,
            onChangeRecipientAccount = view::onIbanChanged,
            onRecipientAccountFocused = view::onIbanFocusChanged,
            onClear = view::clearClicked
        )

        AmountAndDescriptionView(
            amountAndDescription = viewState.amountAndDescription,
            onAmountChanged = view::amountChanged,
            onDescriptionChanged = view::descriptionChanged,
            onAmountFocused = view::amountFocusChanged,
            onDescriptionFocused = view::descriptionFocusChanged
        )

        // The picker shows the current transferDate among transferAvailableDates and reports a
        // pick through dateSelected.
        DatePicker(
            selectedOption = viewState.transferDate,
            pickerOptions = viewState.transferAvailableDates,
            onPickDate = view::dateSelected
        )

        // The button state is fixed at ENABLED whatever the view state is. The same label string
        // is loaded twice, once for the content description and once for the title.
        FlamePelmeTor(
            accessibility = PelmeTorAccessibility(
                contentDescription = StringLoader.getString(ResourceIds2.continueButtonLabel).toString()
            ),
            data = PelmeTorData(
                title = StringLoader.getString(ResourceIds2.continueButtonLabel).toString()
            ),
            decoration = ButtonDecoration(
                buttonLayout = ButtonLayout.Large(true),
                buttonType = PelmeTorType.Primary,
                buttonState = PelmeTorState.ENABLED
            ),
            interaction = PelmeTorInteraction(onClick = view::continueClicked)
        )

        // Together with the spacedBy gap above it, this leaves two medium spacings below the
        // button. For example, a medium spacing of 16dp gives 32dp.
        Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.medium))
    }
}
