/*
 * Shows a budget overview: a header with the total amount, a subtitle, and one row for each
 * category. The list starts collapsed to its first five entries. A single remembered flag,
 * `isExpanded`, decides which items are drawn and also sets the toggle's text, icon and spoken
 * description. For each category the code builds a content description from its name, its average
 * (only for non-default items) and its upper-limit text, then hands it to BudgetCategoryItem.
 * Tapping a row passes that item to `onCategoryClick`, and tapping the toggle flips the flag,
 * which triggers a recomposition with the new visible list.
 */
package com.calnono.one.torladex.ui.feature.budget.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import resources.TorlaDexWHTags
import app.amount.format.AmountFormatter
import amount.formatAmountText
import app.torladex.tags.TorlaDexCategoryBudgetTags
import app.activity.result.DrawableIds
import icons.IconType
import accessibility.asAnnotatedString
import accessibility.auto
import app.budget.ui.BudgetCategoryItemModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.button.ActionLink
import java.math.BigDecimal

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TorlaDexBudgetCategoryComponent(
    amount: Double,
    items: List<BudgetCategoryItemModel>,
    iconFolder: String,
    currency: CurrencyModel,
    onCategoryClick: (BudgetCategoryItemModel) -> Unit
) {
    // Because this is held with `remember` and not `rememberSaveable`, the list goes back to
    // collapsed whenever this composition is recreated.
    var isExpanded by remember { mutableStateOf(false) }

        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // SpaceBetween pushes the label and the amount to opposite edges. FlowRow lets the
            // amount wrap onto its own line when the two do not fit side by side.
            FlowRow(
                modifier = Modifier.padding(
                    top = 24.dp,
                    bottom = 8.dp
                ).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = StringLoader.getString(TorlaDexWHTags.TagAmountValueText),
                    style = OneTextStyle.title(true),
                    modifier = Modifier.auto(
                        id = TorlaDexCategoryBudgetTags().title.toString(),
                        value = StringLoader.getString(TorlaDexWHTags.TagAmountValueText).toString()
                    )
                )
                // Building the BigDecimal from the Double's string keeps the shortest decimal
                // form, so 12.5 becomes exactly 12.5 and no long binary fraction appears.
                val amountModel = AmountModel(BigDecimal(amount.toString()), currency)
                // The visible text uses `formatAmountText()`, while the accessibility value uses
                // `AmountFormatter.format`, so these two renderings are produced separately.
                Text(
                    text = amountModel.formatAmountText().asAnnotatedString(),
                    style = OneTextStyle.title(true),
                    modifier = Modifier.auto(
                        id = TorlaDexCategoryBudgetTags().amount.toString(),
                        value = AmountFormatter.format(amountModel)
                    )
                )
            }
            Text(
                text = StringLoader.getString(TorlaDexWHTags.TagCategoryBudgetSubTitle),
                style = OneTextStyle.subtitle(true),
                modifier = Modifier.auto(
                    id = TorlaDexCategoryBudgetTags().subtitle.toString(),
                    value = StringLoader.getString(TorlaDexWHTags.TagCategoryBudgetSubTitle).toString()
                )
            )

            // Only the first five categories are shown until the list is expanded.
            val visibleItems = if (isExpanded) items else items.take(5)

            // Rows are emitted in the order of `items`, with no key, so reordering the list
            // recomposes rows by position.
            visibleItems.forEach { item ->

                val upperText = if (item.upper != null) {
                    // This runs only when the item has an upper value. Otherwise `upperText` is
                    // empty, and the description still ends in a space; for example, a default
                    // item named "Food" gives "Food ".
                    StringLoader.getString(
                        TorlaDexWHTags.TagAmountValueIconLabel,
                        arrayOf(
                            StringReplacement.value().setValue(
                                AmountFormatter.format(
                                    AmountModel(BigDecimal(item.upper.toString()), currency)
                                )
                            )
                        )
                    )
                        .toString()
                } else {
                    ""
                }

                // The average is spoken only for a non-default item that has an average. A default
                // item, or one with a null average, gets just its name and the upper text.
                val contentDescription = if (!item.isDefault && item.average != null) {
                    "${item.category} ${
                        AmountFormatter.format(
                            AmountModel(BigDecimal(item.average.toString()), currency)
                        )
                    } $upperText"
                } else {
                    "${item.category} $upperText"
                }

                // Each row's click handler captures its own `item`, so the callback always
                // receives the row that was tapped.
                BudgetCategoryItem(
                    title = item.category,
                    upper = item.upper,
                    icon = item.icon,
                    average = item.average,
                    isDefault = item.isDefault,
                    iconFolder = iconFolder,
                    currency = currency,
                    onClick = { onCategoryClick(item) },
                    contentDescription = contentDescription
                )
            }

            // The toggle appears only when there are more than five items. With exactly five,
            // `take(5)` already shows them all and no toggle is drawn.
            if (items.size > 5) {
                // The spoken description joins the title string and the button string with ". ",
                // choosing the "less" or "more" pair from the current state.
                val iconStateAll = if (isExpanded) {
                    "${StringLoader.getString(TorlaDexWHTags.TagAccordionTitleShowLess)}. ${
                        StringLoader.getString(
                            TorlaDexWHTags.TagAccordionButtonShowLess
                        )
                    }"
                } else {
                    "${StringLoader.getString(TorlaDexWHTags.TagAccordionTitleShowMore)}. ${
                        StringLoader.getString(
                            TorlaDexWHTags.TagAccordionButtonShowMore
                        )
                    }"
                }

                // The icon and the text both follow `isExpanded`. Clicking flips the flag, and the
                // recomposition that follows recomputes `visibleItems` and this link.
                ActionLink(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                        .padding(top = 6.dp, bottom = 16.dp),
                    type = ActionLinkType.RightImageAltType(
                        IconType.Drawable(
                            if (isExpanded) DrawableIds.ic_collapse else DrawableIds.ic_expand
                        ),
                        true,
                    ),
                    text = if (isExpanded) StringLoader.getString(TorlaDexWHTags.TagAccordionTitleShowLess)
                    else StringLoader.getString(TorlaDexWHTags.TagAccordionTitleShowMore),
                    contentDescription = iconStateAll,
                    onClick = {
                        isExpanded = !isExpanded
                    },
                    tag = TorlaDexCategoryBudgetTags().showMore.toString()
                )
            }
        }

}
