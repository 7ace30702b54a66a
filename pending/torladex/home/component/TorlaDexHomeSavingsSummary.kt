/*
 * Shows the home screen's savings card as a lazy-list item, or a reload-error alert when the data
 * cannot support the card. addSavingsSummaryItem wraps SavingsSummary in a single list item.
 * SavingsSummary checks its input in two stages before it builds anything. When both pass, it
 * picks the card image from the financial situation and the title wording from the buffer count. A
 * tap on the card is forwarded to the optional refresh listener.
 */
package torladex.home.component

import torladex.ui2.AlertComponent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.torladex.domain.model.savings.TorlaDexSavingsSituationModel
import com.calnono.one.torladex.ui.feature.home.HomeRefreshListener
import com.calnono.one.ui.compose.card.VersatilButton
import com.calnono.one.ui.compose.card.VersatilResources
import com.calnono.one.ui.compose.card.VersatilType
import com.calnono.one.ui.compose.card.largeCardWithDefaults
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.activity.result.CurrencyResourceIds
import torladex.model.TorlaDexSavingsStatusModel
import strings.ResourceIds
import app.torladex.tags.TorlaDexCardsHomeTags
import app.torladex.tags.TorlaDexHomeIncomeExpenseTags

@Composable
fun SavingsSummary(
    savingsStatus: TorlaDexSavingsStatusModel?,
    refreshListener: HomeRefreshListener? = null,
) {
    // A null status shows the generic reload-error alert and returns early, so no card is built.
    if (savingsStatus == null) {
        AlertComponent(
            text = StringLoader.getString(ResourceIds.error_unexpected_reload_data),
            automationId = TorlaDexHomeIncomeExpenseTags().alert.toString()
        )
        return
    }

    // The same alert appears when the buffer count is null or isSummaryVisible rejects the
    // situation. Past this check the buffer is non-null and the situation is STANDARD, GOOD or
    // IMPROVE.
    if (savingsStatus.globalFinancialBuffer == null || !isSummaryVisible(savingsStatus.financialSituation)) {
        AlertComponent(
            text = StringLoader.getString(ResourceIds.error_unexpected_reload_data),
            automationId = TorlaDexHomeIncomeExpenseTags().alert.toString()
        )
        return
    }

    val button = VersatilButton(
        text = StringLoader.getString(ResourceIds.torladex_home_financialbuffer_cta).toString()
    )

    val cardModifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)

    // Of the situations that get this far, only IMPROVE reaches the else branch, so it gets the
    // savings_bad image.
    val financialSituationEnumResources = VersatilResources(
        localImage = when (savingsStatus.financialSituation) {
            TorlaDexSavingsSituationModel.STANDARD -> CurrencyResourceIds.savings_regular
            TorlaDexSavingsSituationModel.GOOD -> CurrencyResourceIds.savings_good
            else -> CurrencyResourceIds.savings_bad
        }
    )

    largeCardWithDefaults(
        modifier = cardModifier,
        title = StringLoader.getString(
            if (savingsStatus.globalFinancialBuffer == 1) {
                // A buffer of exactly 1 selects the singular title. Any other value, for example
                // 3, selects the plural title. In both cases the number is put into the string
                // through the StringReplacement.
                ResourceIds.torladex_home_financialbuffer_card_title_singular
            } else {
                ResourceIds.torladex_home_financialbuffer_card_title_plural
            },
            arrayOf(StringReplacement.number().withInt(
                savingsStatus.globalFinancialBuffer ?: 0
            ))
        ),
        button = button,
        resources = financialSituationEnumResources,
        type = VersatilType.ANIMATABLE_IMAGE,
        automationId = TorlaDexCardsHomeTags().savingsSuffix,
        onClick = { onActionClick(refreshListener) }
    )
}

/**
 * With a null listener the tap does nothing.
 */
private fun onActionClick(refreshListener: HomeRefreshListener?) {
    refreshListener?.onRefresh()
}

fun LazyListScope.addSavingsSummaryItem(
    savingsStatus: TorlaDexSavingsStatusModel?,
    refreshListener: HomeRefreshListener?
) {
    item {
        SavingsSummary(savingsStatus, refreshListener)
    }
}

/**
 * A null situation, or any value other than the three listed, returns false. That sends
 * SavingsSummary to the error alert instead of the card.
 */
private fun isSummaryVisible(situation: TorlaDexSavingsSituationModel?): Boolean {
    return when (situation) {
        TorlaDexSavingsSituationModel.STANDARD -> true
        TorlaDexSavingsSituationModel.GOOD -> true
        TorlaDexSavingsSituationModel.IMPROVE -> true
        else -> false
    }
}
