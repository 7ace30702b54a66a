/*
 * Shows a centered title over a lazy list of bank accounts, each drawn as a radio-style selector.
 * The top-level composable sets each account's selection flag by comparing its id with
 * selectedAccountId, then passes each copy to BankAccountItem. BankAccountItem formats the
 * available funds and builds the selector's text, decoration, click and accessibility models. Taps
 * are not stored here: the tapped account goes back through onAccountSelected, so the check moves
 * only when the caller passes a new selectedAccountId.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.accountselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.one.pl.ui.extension.toFlameIban
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.currency.AmountFormatter
import theme.amountPrimaryStyle
import theme.amountSecondaryStyle
import flame.selector.CheckStyle
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import selector.buildAccessibilityAnnotatedModel
import selector.buildFlameSelectorAccessibilityModel
import selector.buildFlameSelectorDecorationModel
import selector.buildFlameSelectorInteractionModel
import app.ui.wrapper.FlameImage
import app.ids3.IconKeys
import texts.toFlameAnnotatedString
import resources.R
import cards.repayment.model.SolmeTraAccountModel as AccountModel

/**
 * If no account id equals selectedAccountId, every row is drawn unselected. An empty list shows
 * only the title.
 */
@Composable
fun SolmeTraAccountSelectionBottomSheetView(
    list: List<AccountModel>,
    selectedAccountId: String,
    onAccountSelected: (AccountModel) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringLoader.getString(R.string.bank_account_selection_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        LazyColumn(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Mark only the account whose id matches the current selection
            val updatedList = list.map { it.copy(isSelected = it.id == selectedAccountId) }
            // Rows are keyed by account id, and Compose requires these keys to be unique, so
            // duplicate ids in the list would break the list.
            items(
                updatedList,
                key = { it.id }
            ) { account ->
                BankAccountItem(
                    account = account,
                    isSelected = account.isSelected,
                    onAccountSelected = onAccountSelected
                )
            }
        }
    }
}

/**
 * The isSelected parameter matches account.isSelected because the caller passes that same field.
 */
@Composable
private fun BankAccountItem(
    account: AccountModel,
    isSelected: Boolean,
    onAccountSelected: (AccountModel) -> Unit
) {
    // The formatted amount, not the account name, becomes the row title. The name and
    // IBAN-formatted number go into the description fields.
    val amountFormatted = AmountFormatter.formatAmount(
        account.availableFunds,
        amountPrimaryStyle(),
        amountSecondaryStyle()
    )
    FlameSelectorVertical(
        info = buildAccessibilityAnnotatedModel {
            setSelectedStateDescription(StringLoader.getString(R.string.account_selection_item_description).toString())
            setTitle(amountFormatted)
            setDefaultAnnotatedDescription(account.name.toFlameAnnotatedString())
            setDefaultStateDescription(account.number.toFlameIban())
        },
        decoration = buildFlameSelectorDecorationModel {
            setIcon(FlameImage.Resource(IconKeys.ACCOUNTS))
            // The selector state and the radio button both read the same isSelected flag, so they
            // cannot disagree.
            setSelectorState(if (isSelected) SelectorMode.Selected else SelectorMode.Default)
            setSelectorType(CheckStyle.RadioButton(activated = isSelected))
        },
        interaction = buildFlameSelectorInteractionModel {
            // The callback receives the copy made above, so its isSelected reflects the selection
            // at render time.
            setOnClick { _ ->
                onAccountSelected(account)
            }

        },
        accessibility = buildFlameSelectorAccessibilityModel {
            // These strings tell assistive services whether a row can be selected or is already
            // selected.
            setDefaultStateDescription(StringLoader.getString(R.string.flame_accessibility_content_description_selectable).toString())
            setSelectedStateDescription(StringLoader.getString(R.string.flame_accessibility_content_description_selected).toString())
        }
    )
}
