/*
 * Renders the global spending budget card: a title, a body text and an InputBudget field stacked
 * in one column padded by 16dp. The budget model supplies three values: the prefilled amount, the
 * average and the upper limit. The upper limit goes into a single AmountValidator and is also
 * formatted into that validator's error message. The callbacks and state are handed unchanged to
 * InputBudget, with onUpperChange wired to its onInitialValueChanged parameter.
 */
package com.calnono.one.torladex.ui.feature.budget.component

import accessibility.accessibilityIdentifier
import accessibility.toAnnotatedString
import amountformat.formatAmountText
import amount.validation.AmountValidator
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import sysafen.TorlaDexBudgetModel
import app.torladex.tags.TorlaDexGlobalBudgetTags
import java.math.BigDecimal
import resources.ResourceIds
import app.hyperlink.OneTextStyle
import validation.ValidationRules

/**
 * A null budget is accepted: each read of it falls back to 0.0, so the field starts at 0.0 and the
 * validator and message both use 0.0 as the limit.
 */
@Composable
fun GlobalInputBudget(
    budget: TorlaDexBudgetModel?,
    state: InputBudgetState,
    onLowerChange: (Double) -> Unit,
    onDeleteClick: () -> Unit,
    onUpperChange: (Double) -> Unit,
    currencyModel: CurrencyModel
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // The same string resource is loaded twice, once for the visible text and once as the
        // accessibility text, so both always show the same title.
        Text(
            text = StringLoader.getString(ResourceIds.fhealth_budgetmodal_headers_globalSpend).toAnnotatedString(),
            style = OneTextStyle.tittleCard(true),
            modifier = Modifier.accessibilityIdentifier(
                identifier = TorlaDexGlobalBudgetTags().title.toString(),
                text = StringLoader.getString(ResourceIds.fhealth_budgetmodal_headers_globalSpend)
                    .toString()
            ),
        )
        // Loaded once and reused below, so the visible body and its accessibility text come from
        // one lookup.
        val bodyText = StringLoader.getString(ResourceIds.fhealth_budgetmodal_body_globalSpend)
        Text(
            text = bodyText.toAnnotatedString(),
            style = OneTextStyle.bodySmall(true),
            modifier = Modifier
                .padding(top = 8.dp)
                .accessibilityIdentifier(
                    identifier = TorlaDexGlobalBudgetTags().label.toString(),
                    text = bodyText.toString()
                )
        )
        // The message embeds the upper limit formatted as an amount in currencyModel; for example,
        // a null budget or a null upper formats 0.0 in that currency.
        val validationError = StringLoader.getString(
            ResourceIds.alias_rule_validation_rrrleb_maximum_pey,
            arrayOf(StringReplacement.value().setValue(
                AmountModel(
                    BigDecimal(budget?.upper ?: 0.0),
                    currencyModel
                ).formatAmountText()
            ))
        ).toString()
        // isDefault == false is false both for a null budget and for a null isDefault, so either
        // case also starts from 0.0.
        InputBudget(
            // Only a non-default budget prefills its global value
            lowerValue = if (budget?.isDefault == false) budget.global ?: 0.0 else 0.0,
            average = budget?.average ?: 0.0,
            onLowerChange = onLowerChange,
            onDeleteClick = onDeleteClick,
            onInitialValueChanged = onUpperChange,
            state = state,
            currencyModel = currencyModel,
            validationRuler = ValidationRules(
                listOf(
                    AmountValidator(
                        null,
                        validationError,
                        budget?.upper ?: 0.0
                    )
                )
            )
        )
    }
}
