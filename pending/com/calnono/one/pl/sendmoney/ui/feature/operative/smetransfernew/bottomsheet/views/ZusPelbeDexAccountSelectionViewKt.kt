/*
 * Renders a scrollable list of bank accounts where tapping a row hands that account back to the
 * caller. The public composable places a LazyColumn inside a Scaffold. The list's first item is a
 * heading added by addHeaderItem, followed by one vertical selector per account. Each selector's
 * click is wired through SelectionClickAction to onClick. Its accessibility text combines the
 * account name, the number formatted by bankAccountFormatter, and the available funds. The
 * nested-scroll interop connection lets the list take part in scrolling driven by a hosting
 * Android view.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet.views

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.common.view.toComposeAmountText
import app.ids3.BasketTransactionIcon
import app.resources5.ResourceIds2
import app.sme.model.PelbeDexBankAccountModel
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flame.icon.SelectorIcon
import flame.selector.AccessibilityBuilder
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import flame.selector.SelectorType
import phone.format.PhoneNumberFormatter
import text.resources.stringResolver

/**
 * Stateless: which accounts appear, and what happens on selection, are decided entirely by the
 * caller. An empty list still shows the heading, with no rows below it.
 */
@Composable
fun ZusPelbeDexAccountSelectionView(
    accounts: List<PelbeDexBankAccountModel>,
    onClick: (PelbeDexBankAccountModel) -> Unit,
    bankAccountFormatter: PhoneNumberFormatter
) {
    // Remembered so the scroll position survives recomposition.
    val lazyListState = rememberLazyListState()

    // The top padding supplied by the Scaffold is used for both the top and bottom of the list. It
    // is combined with medium horizontal spacing.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(FlameConfigState.config.decisionColors.background())
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(
                horizontal = FlameConfigState.config.spacing.medium,
                vertical = paddingValues.calculateTopPadding()
            ),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading is added before itemsIndexed, so it is always the list's first item.
            addHeaderItem()

            // Rows are keyed by account id, so Compose tracks each row by account rather than by
            // position. Ids must be unique, because LazyColumn rejects duplicate keys at runtime.
            itemsIndexed(
                accounts,
                key = { _: Int, item: PelbeDexBankAccountModel -> item.id },
            ) { _, accountItem ->
                val data = FlameSelectorInteractionBuilder()
                    .setOnClick(remember(onClick, accountItem) { SelectionClickAction(onClick, accountItem) })
                    .build()
                // The title is the account name and the default state description is the formatted
                // account number. The funds amount becomes the annotated description, with
                // currency shown as text and character spacing at three-quarter scale.
                val accessibilityData = AnnotatedAccessibilityBuilder()
                    .setTitle(accountItem.name.plainToAnnotatedString())
                    .setDefaultStateDescription(bankAccountFormatter.formatNumber(accountItem.number))
                    .setSelectedStateDescription(StringLoader.getString(ResourceIds2.accountItemSelectedDescription).toString())
                    .setAnnotatedDescription(
                        accountItem.availableFunds
                            .toComposeAmountText(
                                currencyFormat = CurrencyFormat.TEXT,
                                separateCharSpaceStyle = TypeScale.THREE_QUARTERS_SCALED
                            )
                            .toAnnotatedString()
                    )
                    .build()

                // Every row gets the same bank-account icon and radio-button style. Its state is
                // fixed at SelectorMode.Default, so this code never marks a row as selected.
                val decoration = FlameSelectorDecorationBuilder()
                    .setIcon(SelectorIcon.Token(BasketTransactionIcon.BANK_ACCOUNT))
                    .setSelectorType(SelectorType.RadioButton2())
                    .setSelectorState(SelectorMode.Default)
                    .build()

                // The logo description is null. The selected and default descriptions come from
                // the shared string resources, not from the account.
                val accessibility = AccessibilityBuilder()
                    .setLogoContentDescription(null)
                    .setSelectedStateDescription(StringLoader.getString(ResourceIds2.selectorSelectedDescription).toString())
                    .setDefaultStateDescription(StringLoader.getString(ResourceIds2.selectorDefaultDescription).toString())
                    .build()

                // The shared theme config is passed explicitly, alongside the four objects built
                // above for this row.
                FlameSelectorVertical(
                    accessibilityData = accessibilityData,
                    interaction = data,
                    decoration = decoration,
                    accessibility = accessibility,
                    theme = FlameConfigState.config
                )
            }
        }
    }
}

/**
 * Extension on LazyListScope so the header can be added as a list item inside the LazyColumn
 * builder.
 */
private fun LazyListScope.addHeaderItem() {
    // Unkeyed item; it takes part in scrolling along with the accounts.
    item {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Marked as a heading in semantics, so accessibility services can navigate to the
            // list's title. The padding adds medium spacing only above the text.
            Text(
                modifier = Modifier
                    .padding(top = FlameConfigState.config.spacing.medium)
                    .semantics { heading() },
                text = ResourceIds2.accountSelectionTitle.stringResolver(),
                style = FlameConfigState.config.decisionTypography.headingStyle(true)
            )
        }
    }
}
