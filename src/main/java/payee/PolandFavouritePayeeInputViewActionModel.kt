/*
 * Bundles the callbacks a favourite-payee input form invokes, keeping event handling out of the
 * form itself. Text callbacks receive the new TextFieldValue, and the IBAN and BIC ones also take
 * a Boolean. Focus callbacks take a Boolean, the trusted action takes a Boolean, and the help icon
 * click passes an Int. The rest take no arguments.
 */
package payee

import androidx.compose.ui.text.input.TextFieldValue

data class PolandFavouritePayeeInputViewActionModel(
    val addressOnTextChanged: (TextFieldValue) -> Unit,
    val titleOnTextChanged: (TextFieldValue) -> Unit,
    val aliasOnTextChanged: (TextFieldValue) -> Unit,
    val holderOnTextChanged: (TextFieldValue) -> Unit,
    val ibanOnTextChanged: (TextFieldValue, Boolean) -> Unit,
    val ibanOnFocusChanged: (Boolean) -> Unit,
    val bicOnFocusChanged: (Boolean) -> Unit,
    val bicOnTextChanged: (TextFieldValue, Boolean) -> Unit,
    val nipOnTextChanged: (TextFieldValue) -> Unit,
    val nipOnFocusChanged: (Boolean) -> Unit,
    val onUpdatePelmeTorState: () -> Unit,
    val onCountryAction: () -> Unit,
    val onCurrencyAction: () -> Unit,
    val onBicSwiftHelpAction: () -> Unit,
    val onFinishAction: () -> Unit,
    val onIbanOrCccHelpAction: () -> Unit,
    val onTitleHelpAction: () -> Unit,
    val onNipHelpAction: () -> Unit,
    val onTrustedAction: (Boolean) -> Unit,
    val onHelpIconClick: (Int) -> Unit,
)
