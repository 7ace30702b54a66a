/*
 * Renders the budget section of a home list from one BudgetComposeModel: a progress card when the
 * budget scope is on and a percentage exists, an illustrated entry-point card when only the entry
 * point is enabled, and an independent alert banner. All three share one modifier with 16dp side
 * and bottom padding. Card taps go through private handlers that call onRefresh on the optional
 * PeriodNavigationListener, and torlaDexHomeBudgetItem wraps the composable as a single LazyList
 * item.
 */
package torladex.home.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.components.view.info.OneAlertType
import com.calnono.one.components.view.info.OneAlertView
import com.calnono.one.domain.common.extension.negateAmount
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.ui.feature.home.BudgetComposeModel
import com.calnono.one.torladex.ui.feature.home.PeriodNavigationListener
import com.calnono.one.ui.compose.card.VersatilButton
import com.calnono.one.ui.compose.card.VersatilCard
import com.calnono.one.ui.compose.card.VersatilResources
import com.calnono.one.ui.compose.card.VersatilType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.resourceids2.Drawables
import formatter.toComposeAmountText
import resources4.ResourceIds
import app.ui.image.ImageSource
import app.theme2.AppColorPalette
import app.resources5.ResourceIds2
import app.torladex.tags.TorlaDexCardsHomeTags
import app.torladex.tags.TorlaDexHomeIncomeExpenseTags
import java.math.BigDecimal
import java.math.RoundingMode

@Composable
public fun `TorlaDexHomeBudget`(budget: BudgetComposeModel, listener: PeriodNavigationListener? = null) {
    val modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    if (budget.showBudgetScope) {
        // Both the expenses text and the currency come from expensesAmount; when it is null,
        // expenses is null and the budget amount is formatted with CurrencyModel.EMPTY, so the
        // budget always borrows the expense currency.
        val expenses = budget.expensesAmount?.negateAmount()?.toComposeAmountText()
        val currency = budget.expensesAmount?.currency ?: CurrencyModel.EMPTY
        val budgetText = AmountModel(budget.budgetAmount, currency).toComposeAmountText()
        val progress = budget.progress?.percent
        // The progress card is only shown when a percentage is available
        if (progress != null) {
            val title = StringLoader.getString(ResourceIds2.budgetTitle)
            val description = StringLoader.getString(
                ResourceIds2.budgetDescription,
                arrayOf(
                    StringReplacement.value().setValue(budget.periodLabel),
                    StringReplacement.value().setValue(expenses),
                    StringReplacement.value().setValue(budgetText)
                )
            )
            // progress is a fraction scaled here to percent, so 0.854 becomes 85.4; exactly 100.0
            // counts as on track because each branch below tests strictly greater than 100.
            val percent = progress * 100
            val color = if (percent > 100.0f) AppColorPalette.color40 else AppColorPalette.color37
            val actionLabel = if (percent > 100.0f) {
                StringLoader.getString(ResourceIds2.budgetExceededAction).toString()
            } else {
                StringLoader.getString(ResourceIds2.budgetOnTrackAction).toString()
            }
            val icon = if (percent > 100.0f) ResourceIds.overBudgetIcon else ResourceIds.withinBudgetIcon
            val button = VersatilButton(actionLabel, color, icon)
            // The float goes through its string form so BigDecimal rounds the printed value rather
            // than its binary expansion; HALF_UP turns 85.5 into 86 and 85.4 into 85, and nothing
            // clamps it, so an overspent 130.2 gives 130 against maxProgress 100.
            val percentageInt = BigDecimal(percent.toString()).setScale(0, RoundingMode.HALF_UP).toInt()
            val tag = TorlaDexCardsHomeTags().budgetCard
            VersatilCard(
                modifier = modifier,
                maxProgress = 100,
                progress = percentageInt,
                title = title,
                description = description,
                button = button,
                testTag = tag,
                onClick = { onBudgetClick(listener) }
            )
        }
    }
    // The entry point is suppressed whenever the scope flag is set, even when the progress card
    // above was skipped for a null percentage, so in that case neither card appears.
    if (budget.showBudgetEntryPoint && !budget.showBudgetScope) {
        val title = StringLoader.getString(ResourceIds2.budgetTitle)
        val description = StringLoader.getString(ResourceIds2.budgetEntryPointDescription)
        val type = VersatilType.ILLUSTRATION
        val resources = VersatilResources(illustration = Drawables.budgetIllustration)
        val actionLabel = StringLoader.getString(ResourceIds2.budgetEntryPointAction).toString()
        val actionButton = VersatilButton(actionLabel)
        VersatilCard(
            modifier = modifier,
            title = title,
            description = description,
            button = actionButton,
            resources = resources,
            type = type,
            onClick = { onBudgetInfoClick(listener) }
        )
    }
    // The alert ignores the card flags and can render beside either card or alone, reusing the
    // same padding.
    if (budget.showBudgetAlert) {
        OneAlertView(
            modifier = modifier,
            message = StringLoader.getString(ResourceIds2.budgetAlertMessage),
            icon = ImageSource.Resource(Drawables.alertIcon),
            type = OneAlertType.CUSTOM_ICON,
            testTag = TorlaDexHomeIncomeExpenseTags().budgetAlert.toString()
        )
    }
}
/**
 * Both card taps do the same thing: call onRefresh when a listener is given, and nothing when it
 * is null.
 */
private fun onBudgetClick(listener: PeriodNavigationListener?) {
    listener?.onRefresh()
}
private fun onBudgetInfoClick(listener: PeriodNavigationListener?) {
    listener?.onRefresh()
}
public fun LazyListScope.`torlaDexHomeBudgetItem`(budget: BudgetComposeModel, listener: PeriodNavigationListener?) {
    item {
        TorlaDexHomeBudget(budget, listener)
    }
}
