/*
 * Maps header button settings, savings account data and transaction filter state into the UI
 * models used by the rallatix screens. Header buttons become ActionLinkExtended items.
 * toResourceModel then turns a list of those items into either one text link or a list of
 * ActionLinkData. The filter model becomes an ordered list of filter chips, and any filter that is
 * not set is left out.
 */
package rallatix.mapper

import android.content.Context
import app.common.view.formatAmountText
import app.common.view.toAccessibilityStringWithDescription
import app.resources.ResourceIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.accountoptions.AccountItem
import app.savings.model.QuavaVioModel
import app.savings.model.QuavaVioTransactionFilterModel
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.resource.SectionAction
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter.ExpenseIncome
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.rallatix.ui.feature.home.ActionLinkExtended
import filteritems.FilterEntry
import filteritems.FilterLabel
import formatting.formatAmountRange
import formatting.formatDateRange
import product.header.HeaderButtonsProvider
import product.header.OneProductHeaderButtonConfiguration

/**
 * The text comes from the accessibility string's value, and the icon is always placed on the
 * right.
 */
fun ActionLinkExtended.toLinkItem(): ActionLinkData{
    return ActionLinkDataBuilder().apply {
        setText(text.value)
        setIcon(
            ActionLinkIconBuilder().apply {
                setIcon(icon)
                setPosition(IconPosition.RIGHT)
            }.build()
        )
        setTestTag(testTag)
    }.build()
}

/**
 * The visible alias is read from textResId. The content description falls back to that same
 * textResId when contentDescription is null.
 */
fun OneProductHeaderButtonConfiguration.toQuavaVioItem(
    context: Context,
    stringLoader: StringLoader
): ActionLinkExtended {
    return ActionLinkExtended(
        text = toAccessibilityStringWithDescription(
            alias = context.getString(textResId),
            contentDescription = stringLoader.getString(contentDescription ?: textResId).toString()
        ),
        icon = FlameImage.Resource(iconResId),
        testTag = tag.toString(),
        navigation = navigation
    )
}

fun HeaderButtonsProvider.toQuavaVioItems(
    context: Context,
    stringLoader: StringLoader,
): List<ActionLinkExtended> {
    // Items come out in the order third, first, second. A button that is null or has no iconResId
    // is dropped, so if firstButton lacks an icon the result is third then second.
    return listOf(thirdButton, firstButton, secondButton).mapNotNull { button ->
        if (button?.iconResId != null) button.toQuavaVioItem(context, stringLoader) else null
    }
}

fun QuavaVioModel.toAccountItem(): AccountItem {
    // When alias is null, the identification is shown instead.
    return AccountItem(
        accountNumber = alias ?: identification,
        balance = formatAmountText(balance)
    )
}

fun QuavaVioTransactionFilterModel.toFilterChips(
    stringLoader: StringLoader,
    currency: CurrencyModel,
    timeManager: TimeManager
): List<FilterEntry> {
    // Gives no chip when the text filter holds no value.
    val concept = textFilter.value?.let { FilterLabel.Concept(it) }

    // ALL means no filtering, so no transaction chip is built for it.
    val transaction = when(expenseIncomeFilter.expenseIncome) {
        ExpenseIncome.ALL -> null
        ExpenseIncome.EXPENSES -> stringLoader.getString(ResourceIds.expensesFilterLabel)
        ExpenseIncome.INCOME -> stringLoader.getString(ResourceIds.incomeFilterLabel)
    }?.let { FilterLabel.Transaction(it) }

    // Amounts that are blank once turned into text count as absent, and a null result from
    // formatAmountRange gives no chip.
    val amount = String.formatAmountRange(
        fromAmount = amountFilter.fromAmount?.toString()?.takeIf(String::isNotBlank),
        toAmount = amountFilter.toAmount?.toString()?.takeIf(String::isNotBlank),
        stringLoader = stringLoader,
        currency = currency
    )?.let { FilterLabel.Amount(it) }

    val date = String.formatDateRange(
        fromDate = dateFilter.fromDate,
        toDate = dateFilter.toDate,
        timeManager = timeManager,
        stringLoader = stringLoader
    )?.let { FilterLabel.Date(it) }

    // Chips are always ordered concept, transaction, amount, date, and null ones are skipped, so a
    // filter with nothing set gives an empty list.
    return listOfNotNull(
        concept,
        transaction,
        amount,
        date
    )
}

/**
 * Only the last item is checked. If it navigates to TRANSACTION_SEARCH, the section becomes a
 * single text link for that item and every other item is dropped. Otherwise all items become a
 * link list, and a null list gives an empty LinkList.
 */
fun List<ActionLinkExtended>?.toResourceModel() : SectionAction {
    val item = this?.lastOrNull()
    return if(item != null && item.navigation == QuavaVioNavigation.TRANSACTION_SEARCH) {
        SectionAction.TextLink(
            text = item.text.value,
            icon = item.icon,
        )
    }
    else {
        SectionAction.LinkList(items = this?.map { it.toLinkItem() } ?: emptyList())
    }
}
