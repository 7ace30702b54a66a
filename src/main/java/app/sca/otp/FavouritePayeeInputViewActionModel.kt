/*
 * Bundles the callbacks a payee entry form invokes. Plain actions take no arguments, each text
 * field reports its new TextFieldValue, and the IBAN field also passes a Boolean, while IBAN focus
 * changes arrive through their own callback.
 */
package app.sca.otp

import androidx.compose.ui.text.input.TextFieldValue

data class FavouritePayeeInputViewActionModel(
    val onUpdatePelmeTorState: () -> Unit,
    val onFinishAction: () -> Unit,
    val onCountryAction: () -> Unit,
    val onCurrencyAction: () -> Unit,
    val onBicLinkAction: () -> Unit,
    val onIbanOrCccHelpAction: () -> Unit,
    val onBicSwiftHelpAction: () -> Unit,
    val onHelpIconClick: (Int) -> Unit,
    val bicOnTextChanged: (TextFieldValue) -> Unit,
    val holderOnTextChanged: (TextFieldValue) -> Unit,
    val aliasOnTextChanged: (TextFieldValue) -> Unit,
    val bankNameOnTextChanged: (TextFieldValue) -> Unit,
    val addressOnTextChanged: (TextFieldValue) -> Unit,
    val cityOnTextChanged: (TextFieldValue) -> Unit,
    val ibanOnTextChanged: (TextFieldValue, Boolean) -> Unit,
    val onIbanFocusChanged: (Boolean) -> Unit
)
