/*
 * Renders one budget category row: a 24 dp icon, the category name with an optional total caption,
 * and on the other side the formatted category amount above a link that opens or closes details.
 * FlameAdaptiveRow reports whether its two columns wrapped, and its callback writes the remembered
 * alignment that the link reads, so the link moves between the end and start edges. The caller
 * owns the selection state and the click handler; this composable only swaps the link text and
 * hides the amount when selected.
 */
package com.calnono.one.torladex.ui.feature.budget.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.utils.FlameAdaptiveRow
import com.calnono.flame.components.view.button.ActionLink
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.one.domain.common.extension.isNotZero
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import extensions.flexible
import accessibility.tag
import accessibility.toAnnotatedString
import formatting.formatted
import app.torladex.datecomparison.categoryIconPath
import resources.R
import app.torladex.tags.TorlaDexCategoryBudgetTags
import app.hyperlink.OneTextStyle
import java.math.BigDecimal

@Composable
fun TorlaDexBudgetCategoryItem(
    label: CharSequence?,
    totalAmount: Double?,
    categoryCode: String?,
    categoryAmount: Double?,
    selected: Boolean,
    count: Int? = null,
    categoryIcon: String,
    currency: CurrencyModel,
    onActionClick: () -> Unit,
    tag: String? = null
) {
    // Starts at End so the link has a position before the row first reports wrapping; each write
    // recomposes the link with the new alignment.
    var aliment by remember { mutableStateOf(Alignment.End) }

    // mergeDescendants makes accessibility services read the icon, texts and link as a single
    // node; the caller's tag is passed with the shared item tag.
    Row(
        Modifier
            .semantics(mergeDescendants = true) {}
            .tag(TorlaDexCategoryBudgetTags().categoryItem.toString(), tag)
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // The icon path is built from the nullable category code together with categoryIcon and
        // loaded as a relative URL.
        ImageLoader.composeImage(
            Modifier
                .tag(TorlaDexCategoryBudgetTags().categoryIcon.toString())
                .width(24.dp)
                .height(24.dp),
            categoryCode.categoryIconPath(categoryIcon).toString(),
            count,
            resType = ImageManager.ResType.URL_RELATIVE
        )
        // Aligns the action link to the start once the row wraps its content.
        FlameAdaptiveRow(
            { wrapped -> aliment = if (wrapped) Alignment.Start else Alignment.End },
            Modifier
                .fillMaxWidth()
                .flexible(),
            Arrangement.SpaceBetween
        ) {
            // The left column holds the name and, when present, the total caption.
            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(
                    text = label.toAnnotatedString(),
                    modifier = Modifier.tag(TorlaDexCategoryBudgetTags().categoryName.toString()),
                    style = OneTextStyle.body(true)
                )
                // Going through toString builds the BigDecimal from the printed decimal, so 0.1
                // stays 0.1 instead of its binary expansion; a total of 0.0 shows no caption.
                totalAmount?.let { amount ->
                    if (BigDecimal(amount.toString()).isNotZero()) {
                        // The formatted total with its currency is inserted as the replacement
                        // value in the MoreThanTotalAmount string.
                        Text(
                            modifier = Modifier.tag(TorlaDexCategoryBudgetTags().totalAmount.toString()),
                            text = StringLoader.getString(
                                R.string.MoreThanTotalAmount,
                                arrayOf(
                                    StringReplacement.value().setValue(
                                        AmountModel(
                                            BigDecimal(amount.toString()),
                                            currency
                                        ).formatted()
                                    )
                                )
                            ),
                            style = OneTextStyle.caption(true)
                        )
                    }
                }
            }
            // The right column holds the amount and the link that Modifier.align positions.
            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                // The amount shows only while the row is collapsed and has a value; when selected,
                // only the link remains.
                if (!selected && categoryAmount != null) {
                    Text(
                        modifier = Modifier.tag(TorlaDexCategoryBudgetTags().budgetAmount.toString()),
                        text = AmountModel(
                            BigDecimal(categoryAmount.toString()),
                            currency
                        ).formatted().toAnnotatedString(),
                        style = OneTextStyle.body(true)
                    )
                }
                // Collapsed rows offer Details and expanded rows offer CloseDetails, so the same
                // click both opens and closes.
                val actionText = when (selected) {
                    false -> R.string.Details
                    true -> R.string.CloseDetails
                }
                // The same string serves as visible text and content description; align uses the
                // alignment state set by the row callback.
                ActionLink(
                    modifier = Modifier.align(aliment),
                    type = ActionLinkType.NoImageAltType(true),
                    text = StringLoader.getString(actionText).toAnnotatedString(),
                    contentDescription = StringLoader.getString(actionText).toString(),
                    onClick = onActionClick,
                    tag = TorlaDexCategoryBudgetTags().actionLink.toString()
                )
            }
        }
    }
}
