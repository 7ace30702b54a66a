/*
 * Renders the edit view for one budget category: a centred row with the category icon and name, a
 * centred label, and then an InputBudget that receives the amount values, the callbacks and the
 * caller's state. The three amount fields on the item are nullable, and each one falls back to 0.0
 * before it is passed on. The only amount suggestion offered is built from the item's budget
 * amount, formatted in the given currency.
 */
package com.calnono.one.torladex.ui.feature.budget.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import resources.TorlaDexWHTags
import amount.formatAmountText
import app.torladex.datecomparison.categoryIconPath
import app.torladex.tags.TorlaDexCategoryBottomSheetBudgetTags
import accessibility.asAnnotatedString
import accessibility.auto
import accessibility.toAnnotatedString
import app.budget.ui.BudgetCategoryItemModel
import stable.StableList
import suggestions.AmountSuggestion
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import java.math.BigDecimal

/**
 * The three callbacks and `state` are not used here; they are passed to InputBudget as they are,
 * so the caller owns all edits.
 */
@Composable
fun CategoryInputBudget(
    item: BudgetCategoryItemModel,
    state: InputBudgetState,
    onAmountChange: (Double) -> Unit,
    onRemove: () -> Unit,
    onUpperChange: (Double) -> Unit,
    iconFolder: String,
    currency: CurrencyModel
) {

    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            // The icon path is resolved from the item's icon and the folder passed in, then loaded
            // as a relative URL at a fixed 24dp square.
            ImageLoader.LoadImage(
                modifier = Modifier.auto(id = TorlaDexCategoryBottomSheetBudgetTags().icon.toString())
                    .width(24.dp)
                    .height(24.dp),
                url = categoryIconPath(item.icon, iconFolder).toString(),
                resType = ImageManager.ResType.URL_RELATIVE
            )

            // The visible text and the accessibility value both come from `item.category`, so the
            // spoken title matches the shown one.
            Text(
                text = item.category.toAnnotatedString(),
                style = OneTextStyle.title(true),
                modifier = Modifier.auto(
                    id = TorlaDexCategoryBottomSheetBudgetTags().title.toString(),
                    value = item.category
                )
            )
        }

        // The same resource string is loaded twice, once for display and once as the accessibility
        // value.
        Text(
            text = StringLoader.getString(TorlaDexWHTags.TagCategoryBudgetPopUpIncome).asAnnotatedString(),
            style = OneTextStyle.body(true),
            modifier = Modifier.padding(top = 8.dp)
                .align(Alignment.CenterHorizontally)
                .auto(
                    id = TorlaDexCategoryBottomSheetBudgetTags().label.toString(),
                    value = StringLoader.getString(TorlaDexWHTags.TagCategoryBudgetPopUpIncome).toString()
                )
        )

        // InputBudget takes these arguments by position, so their order must match its parameter
        // order. A null average or upper reaches it as 0.0.
        InputBudget(
            item.average ?: 0.0,
            item.upper ?: 0.0,
            onAmountChange,
            onRemove,
            onUpperChange,
            state,
            currency,
            StableList(
                listOf(
                    AmountSuggestion(
                        null,
                        StringLoader.getString(
                            TorlaDexWHTags.TagAmountValueLabel,
                            arrayOf(
                                StringReplacement.value().setValue(
                                    AmountModel(BigDecimal(item.budgetAmount ?: 0.0), currency)
                                        .formatAmountText()
                                )
                            )
                        ).toString(),
                        item.budgetAmount ?: 0.0
                    )
                )
            )
        )
    }
}
