/*
 * Renders a bottom sheet that lists accounts as radio-style selectors under a heading. Each item
 * is copied with its selected flag recomputed from selectedAccountId, so the incoming flags are
 * ignored. Each row builds content, accessibility, decoration and interaction specs and hands them
 * to FlameSelectorVertical. Selection is not stored here: a tap only calls onAccountSelected, and
 * the row shows as selected only once the caller recomposes with a new selectedAccountId.
 */
package com.calnono.one.pl.braravio.ui.qbaccountselection

import accessibility.plainToAnnotatedString
import app.accounts.model.AvailableAccountItem
import app.common.view.toComposeAmountText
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.ColorPalette
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.pl.ui.extension.formatAccountNumber
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import resources.ResourceIds
import flame.selector.CheckStyle
import selector.FlameSelectorAccessibilityBuilder
import selector.FlameSelectorContentBuilder
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode

@Composable
fun BraraVioAccountSelectionBottomSheetView(
    accountsList: List<AvailableAccountItem>,
    selectedAccountId: String,
    isUnselectAllowed: Boolean,
    onAccountSelected: (AvailableAccountItem?) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = StringLoader.getString(ResourceIds.accountSelectionTitle),
            modifier =
                Modifier.semantics {
                    heading()
                    // Read the title before the rest of the sheet
                    traversalIndex = -1f
                },
            textAlign = TextAlign.Companion.a(),
            style = MaterialTheme.typography.e(),
        )

        LazyColumn(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Exactly the items whose accountId equals selectedAccountId become selected. This
            // runs inside the LazyColumn builder, so the copies are rebuilt whenever that content
            // lambda runs again.
            val accounts =
                accountsList.map { it.copy(selected = it.accountId == selectedAccountId) }
            // Keys come from accountId, so ids must be unique. LazyColumn rejects a key that is
            // used twice.
            items(
                items = accounts,
                key = { it.accountId },
            ) { account ->
                BankAccountItem(
                    accountItem = account,
                    isSelected = account.selected,
                    selectedAccountId = selectedAccountId,
                    isUnselectAllowed = isUnselectAllowed,
                    onAccountSelected = onAccountSelected,
                )
            }
        }
    }
}

@Composable
private fun BankAccountItem(
    accountItem: AvailableAccountItem,
    isSelected: Boolean,
    selectedAccountId: String,
    isUnselectAllowed: Boolean,
    onAccountSelected: (AvailableAccountItem?) -> Unit,
) {
    // Converting dp to sp through the current density gives a fixed size. With the default font
    // scale, 22.dp becomes 22.sp, and the two smaller spans below follow the same rule.
    val amountStyle =
        SpanStyle(
            color = ColorPalette().primaryTextColor,
            fontSize = with(LocalDensity.current) { 22.dp.toSp() },
            fontFamily = FlameThemeConfig.theme.typography.title(false).fontFamily,
        )
    // The amount is formatted with no decimals and no currency, because the decimals and the
    // currency code are added as separate spans below. The result is null when availableFunds is
    // null.
    val formattedAmount =
        accountItem.availableFunds?.toComposeAmountText(
            typeFormat = TypeFormat.WITHOUT_DECIMAL,
            currencyFormat = CurrencyFormat.NO_CURRENCY,
            withSign = false,
            withSeparator = false,
        )
    // Any dot in the formatted integer text becomes a space, so formatted text such as 1.234 shows
    // as 1 234.
    val integerPart = formattedAmount.toString().replace(".", " ")
    // The decimals come from the raw value's text, not from the formatted amount. For example, a
    // value printed as 1234.56 gives 56.
    val decimalPart = accountItem.availableFunds?.value.toString().substringAfter(".")
    // Integer part, smaller decimals and the currency code, each with its own size
    val annotatedString =
        buildAnnotatedString {
            withStyle(amountStyle) {
                append(integerPart)
                // The comma stands before the decimals and uses the large integer style rather
                // than the smaller decimal style.
                append(",")
            }
            withStyle(amountStyle.copy(fontSize = with(LocalDensity.current) { 16.dp.toSp() })) {
                append(decimalPart)
            }
            withStyle(amountStyle.copy(fontSize = with(LocalDensity.current) { 18.dp.toSp() })) {
                append(" ${accountItem.availableFunds?.currency?.code}")
            }
        }

    val content =
        FlameSelectorContentBuilder().apply {
            title(StringLoader.getString(ResourceIds.availableFundsLabel).toString())
            amount(annotatedString)
            description(accountItem.name.plainToAnnotatedString())
            secondaryText(formatAccountNumber(accountItem.number.toString()))
        }.build()

    val accessibility =
        FlameSelectorAccessibilityBuilder().apply {
            stateDescription(StringLoader.getString(ResourceIds.accountSelectorStateDescription).toString())
            roleDescription(StringLoader.getString(ResourceIds.accountSelectorRoleDescription).toString())
        }.build()

    val decoration =
        FlameSelectorDecorationBuilder().apply {
            icon(FlameImage.Resource(IconKeys.accountIcon))
            // The selector state and the radio button are both driven by isSelected, so they
            // always agree.
            state(if (isSelected) SelectorMode.Selected else SelectorMode.Unselected)
            selectorType(CheckStyle.RadioButton(isSelected))
        }.build()

    val interactions =
        FlameSelectorInteractionBuilder().apply {
            // The check uses selectedAccountId rather than isSelected. Both come from the same id,
            // so the result is the same.
            onCheck {
                // Tapping the selected account clears the selection when that is allowed
                if (isUnselectAllowed && selectedAccountId == accountItem.accountId) {
                    onAccountSelected(null)
                } else {
                    // When unselecting is not allowed, tapping the selected account reports that
                    // same account again.
                    onAccountSelected(accountItem)
                }
            }
        }.build()

    FlameSelectorVertical(
        content = content,
        decoration = decoration,
        interactions = interactions,
        accessibility = accessibility,
    )
}
