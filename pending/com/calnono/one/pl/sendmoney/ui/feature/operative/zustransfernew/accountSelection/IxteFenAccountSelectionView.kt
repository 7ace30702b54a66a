/*
 * Compose screen that shows a heading and then one radio-style selector row for each account. Each
 * row shows the account's name, its formatted number and its available balance. Tapping a row only
 * passes that account to onClick, because no row ever keeps a selected state here. The Scaffold's
 * inner padding feeds the list's padding, and theme values from FlameConfigState set the spacing,
 * colours and typography.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import amount.formatAmount
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import phone.format.PhoneNumberFormatter
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import resources.ResourceIds
import flame.selector.AccessibilityBuilder
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.CheckStyle
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import strings.StringResolver
import transfer.IxteFenBankAccountModel as TransferBankAccountModel

/**
 * Stateless apart from the scroll state. The caller supplies the accounts and the formatter, and
 * it decides what happens when an account is picked.
 */
@Composable
fun IxteFenAccountSelectionView(
    accounts: List<TransferBankAccountModel>,
    bankAccountFormatter: PhoneNumberFormatter,
    onClick: (TransferBankAccountModel) -> Unit
){
    // Remembered, so the scroll position survives recomposition, for example when the accounts
    // list changes.
    val state = rememberLazyListState()
    // The nested-scroll interop connection lets this Compose list's scrolling work with a
    // View-based scrolling parent that hosts it.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(FlameConfigState.config.colors.background)
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // The Scaffold's top inset is used as both top and bottom padding. Rows are keyed by
        // accountId, so ids must be unique in the list, because LazyColumn throws on duplicate
        // keys. An empty list still shows the heading.
        LazyColumn(modifier = Modifier.padding(
                horizontal = FlameConfigState.config.spacing.medium,
                vertical = it.calculateTopPadding()
            ),
            state = state,
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                addHeader()
                itemsIndexed(items = accounts,
                    key = { _, account -> account.accountId },
                    contentType = { _, _ -> null },
                ){_, account ->
                    FlameSelectorVertical(
                        title = AnnotatedAccessibilityBuilder().apply {
                            // The account name becomes the row title.
                            setAnnotatedTitle(account.accountName.toAnnotatedString())
                            // The account number, run through the injected formatter, is the
                            // description used while the row is in its default state.
                            setDefaultStateDescription(
                                bankAccountFormatter.formatNumber(account.accountNumber)
                            )
                            // While the row is selected, the description is the balance label
                            // text.
                            setSelectedStateDescription(
                                StringLoader.getString(ResourceIds.balanceLabel).toString()
                            )
                            // The subtitle is the available balance, formatted with
                            // CurrencyFormat.TEXT and the three-quarter type scale, then turned
                            // into plain annotated text.
                            setAnnotatedSubtitle(
                                account.availableBalance.formatAmount(
                                    currencyFormat = CurrencyFormat.TEXT,
                                    typeScale = TypeScale.THREE_QUARTERS_SCALED
                                ).plainToAnnotatedString()
                            )
                        }.build(),
                        decoration = FlameSelectorDecorationBuilder().apply {
                            setIcon(
                                imageResource = FlameImage.CoreIconImage(IconKeys.account)
                            )
                            // The row is drawn as a radio button.
                            setSelectorType(CheckStyle.RadioButton())
                            // The state is fixed at Default, so every row looks unselected
                            // whatever the user last tapped.
                            setSelectorState(state = SelectorMode.Default)
                        }.build(),
                        interaction = FlameSelectorInteractionBuilder().apply {
                            // The click captures this row's account, so each row reports its own
                            // model object.
                            setOnClick {
                                onClick(account)
                            }
                        }.build(),
                        accessibility = AccessibilityBuilder().apply {
                            // The icon gets no content description of its own.
                            setLogoContentDescription(null)
                            // These strings are read out for the selected and unselected states.
                            setSelectedStateDescription(StringLoader.getString(ResourceIds.selectedDescription).toString())
                            setDefaultStateDescription(StringLoader.getString(ResourceIds.notSelectedDescription).toString())
                        }.build(),
                        config = FlameConfigState.config
                    )
                }
            })
    }
}

/**
 * Public entry point that other list builders can call. The item itself stays private.
 */
fun LazyListScope.addHeader() {
    addHeaderItem()
}
private fun LazyListScope.addHeaderItem() {
    // A single item with no key, added before the account rows, so it is always first.
    item {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Heading semantics let screen readers announce this text as a heading and let users
            // move to it directly.
            Text(
                modifier = Modifier
                    .padding(top = FlameConfigState.config.spacing.medium)
                    .semantics { heading() },
                text = StringResolver.resolve(ResourceIds.selectAccountHeader),
                style = FlameConfigState.config.typography.heading(true)
            )
        }
    }
}
