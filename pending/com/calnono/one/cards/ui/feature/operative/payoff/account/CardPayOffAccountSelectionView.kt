/*
 * Renders a vertically scrolling screen where the user picks one source account: an optional card
 * summary at the top, then either an empty-results message or an optional dismissible info alert,
 * an optional missing-funds selector and one radio-style selector per account. Which account is
 * selected and whether the alert is visible are both held in local remembered state. Clicking an
 * account updates that local selection and then reports the item through onAccountSelected. The
 * two private helpers draw the centred empty-results text and the label above the list, which is
 * marked as a heading.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import automation.automationIdentifier
import accessibility.toAnnotatedString
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ids3.IconKeys as Icons
import app.ui.wrapper.FlameImage
import resources.R
import flame.selector.AccessibilityBuilder
import flame.selector.CheckStyle
import selector.FlameSelectorDataBuilder
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import typography.TextStyles

@Composable
fun CardPayOffAccountSelectionView(
    alertMessage: Pair<String, String>?,
    cardPayOffAccountSelectionItems: CardPayOffAccountSelectionItems?,
    onAccountSelected: (SelectionItem) -> Unit,
    showEmptyResultsText: Boolean = true,
    fromAccountLabelText: AnnotatedString?,
    showMissingFundsSelector: Boolean = false,
    onMissingFundsSelectorClicked: (() -> Unit)? = null
) {
    // remember has no key, so the item set's selectedAccountId is read only on first composition;
    // a later change in that value does not move the radio selection, and only clicks update it.
    var selectedAccountId by remember { mutableStateOf(cardPayOffAccountSelectionItems?.selectedAccountId) }
    // The alert starts visible, and once closed it stays hidden for as long as this composable
    // remains in the composition, even if a different alertMessage arrives.
    var showAlert by remember { mutableStateOf(true) }
    val theme = FlameConfigState.getConfig()
    // All account rows are composed at once inside a scrolling Column rather than a lazy list, so
    // every account passed in is built on each recomposition.
    Column(
        Modifier
            .background(theme.color.background)
            .padding(horizontal = theme.spacing.small)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(theme.spacing.medium))

        cardPayOffAccountSelectionItems?.card?.let {
            SelectedCardPayOffItem(card = it)
        }

        Spacer(modifier = Modifier.height(theme.spacing.medium))

        // This branch runs only when accounts is non-null and empty and the flag is set. Null
        // items or null accounts fall to the else branch, which shows the alert and label but no
        // rows. An empty list with the flag off also shows zero rows.
        if (cardPayOffAccountSelectionItems?.accounts?.isEmpty() == true && showEmptyResultsText) {
            // false selects the secondary text style, so the label looks dimmed when there is
            // nothing to choose.
            fromAccountLabel(false, fromAccountLabelText)
            Spacer(modifier = Modifier.height(theme.spacing.medium))
            emptyResults()
        } else {
            // The pair's first string becomes the alert title and its second the body. After
            // closeAction sets showAlert to false, takeIf yields null, so both the alert and its
            // trailing spacer disappear.
            alertMessage?.takeIf { showAlert }?.let {
                FlameAlert(
                    data = AlertDataBuilder().apply {
                        title = StringLoader.getString(it.first)
                        text = StringLoader.getString(it.second)
                    }.build(),
                    decoration = AlertDecoration.Info,
                    interaction = AlertInteractionBuilder().apply {
                        closeAction = {
                            showAlert = false
                        }
                    }.build(),
                    accessibility = AlertAccessibilityBuilder().apply {
                        contentDescriptionCloseAction = stringResource(R.string.close)
                    }.build()
                )
                Spacer(modifier = Modifier.height(theme.spacing.medium))
            }
            fromAccountLabel(true, fromAccountLabelText)
            // This selector is always built in Default mode, so it never shows as checked. Its
            // click only forwards to the optional callback, and nothing happens when that callback
            // is null.
            if (showMissingFundsSelector) {
                val data = FlameSelectorDataBuilder().apply {
                    title = StringLoader.getString(R.string.missing_funds_payoff_checkbox_message)
                    // The subtitle and the content description below are both loaded from the same
                    // string resource.
                    subtitle = StringLoader.getString(R.string.missing_funds_payoff_checkbox_accessibility).toString()
                }.build()

                val interaction = FlameSelectorInteractionBuilder().apply {
                    onClick = { onMissingFundsSelectorClicked?.invoke() }
                }.build()

                val decoration = FlameSelectorDecorationBuilder().apply {
                    icon = FlameImage.Resource(Icons.missingFunds)
                    selectorState = SelectorMode.Default
                    selectorType = CheckStyle.RadioButton()
                }.build()

                val accessibility = AccessibilityBuilder().apply {
                    defaultContentDescription =
                        StringLoader.getString(R.string.missing_funds_payoff_checkbox_accessibility).toString()
                }.build()

                FlameSelectorVertical(
                    data = data,
                    decoration = decoration,
                    interaction = interaction,
                    accessibility = accessibility,
                    config = theme
                )
            }
            Spacer(modifier = Modifier.height(theme.spacing.medium))
            cardPayOffAccountSelectionItems?.accounts?.forEach { item ->
                val selectedInteraction = FlameSelectorInteractionBuilder().apply {
                    // Setting selectedAccountId triggers a recomposition in which only rows whose
                    // id equals it get SelectorMode.Selected. The item is then passed to the
                    // caller.
                    onClick = {
                        selectedAccountId = item.id
                        onAccountSelected.invoke(item)
                    }
                }.build()
                // Each detail label is only shown when its value is present
                val data = FlameSelectorDataBuilder().apply {
                    // A missing title or subtitle is replaced with an empty value, so the selector
                    // always receives text.
                    title = item.title ?: "".toAnnotatedString()
                    subtitle = item.subtitle ?: ""
                    firstLabel = item.firstLabel?.takeIf { item.firstValue != null }
                    firstValue = item.firstValue
                    secondLabel = item.secondLabel?.takeIf { item.secondValue != null }
                    secondValue = item.secondValue
                    thirdLabel = item.thirdLabel?.takeIf { item.thirdValue != null }
                    thirdValue = item.thirdValue
                }.build()
                val decoration = FlameSelectorDecorationBuilder().apply {
                    icon = FlameImage.Resource(Icons.account)
                    // The check compares ids with ==. If the selection is null, every row with a
                    // non-null id shows as Default. If two items share an id, both show as
                    // Selected.
                    selectorState = if (selectedAccountId == item.id) SelectorMode.Selected else SelectorMode.Default
                    selectorType = CheckStyle.RadioButton()
                }.build()
                val selectorAccesibility = AccessibilityBuilder().apply {
                    actionContentDescription = stringResource(R.string.select_account_accessibility)
                    // The row's subtitle doubles as its spoken description and may be null.
                    defaultContentDescription = item.subtitle
                }.build()
                FlameSelectorVertical(
                    data = data,
                    decoration = decoration,
                    interaction = selectedInteraction,
                    accessibility = selectorAccesibility,
                    config = theme
                )
                Spacer(modifier = Modifier.height(theme.spacing.medium))
            }
        }
    }
}

@Composable
private fun ColumnScope.emptyResults() {
    // The plain String version is used only for the semantics description. The visible Text is
    // given the loader's result directly.
    val text = StringLoader.getString(R.string.empty_results).toString()
    Text(
        text = StringLoader.getString(R.string.empty_results),
        modifier = Modifier.wrapContentWidth()
            .align(Alignment.CenterHorizontally)
            .padding(
                start = FlameConfigState.getConfig().spacing.medium,
                end = FlameConfigState.getConfig().spacing.medium
            )
            .semantics {
                contentDescription = text
            },
        textAlign = TextAlign.Center,
        style = TextStyles.primary(true)
    )
}

@Composable
private fun fromAccountLabel(isEnabled: Boolean, label: AnnotatedString?) {
    // When the label is null nothing is drawn, though the caller's spacer in the empty branch is
    // still added.
    label?.let {
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .automationIdentifier("depositCard_label_fromAccount")
                .padding(bottom = FlameConfigState.getConfig().spacing.small)
                .semantics {
                    // An explicit description replaces the default reading of the AnnotatedString,
                    // and heading() lets screen readers jump to this label as a section heading.
                    contentDescription = label.toString()
                    heading()
                },
            textAlign = TextAlign.Start,
            style = if (isEnabled) TextStyles.primary(true) else TextStyles.secondary(true)
        )
    }
}
