/*
 * Renders a home-screen list of categories as stacked cards in one Compose column.
 * TorlaDexHomeCategoryList splits the incoming list into single-category cards and at most one
 * "others" card. Both card kinds pass through CategoryInfo and CategoryNameAndIconAndAmount for
 * the icon, name, amount and percentage rows, and BudgetInfo adds a ScopeBarView budget bar when a
 * budget applies. The "others" card keeps its own remembered expand/collapse state and always ends
 * with CategoryFooter totals. Single-card clicks share ClickDebouncer.lastClickTime with any other
 * code that reads it, while subcategory clicks go straight to the listener.
 */
package torladex.home.component

import accessibility.autoTag
import accessibility.hideFromAccessibility
import accessibility.toAnnotatedString
import android.os.SystemClock
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.flame.components.theme.config.OneTheme
import com.calnono.flame.components.utils.flameFlowRow
import com.calnono.flame.components.view.bar.ScopeBarView
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.image.ImageManagerCompose
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import torladex.chart.CategoryItem
import torladex.utils.calculatePercentage
import torladex.utils.imageUrlPath
import app.torladex.tags.TorlaDexHomeCategoriesTags
import app.torladex.tags.TorlaDexHomeCategoryCardTags
import app.common.click.ClickDebouncer
import app.common.view.toAmountText
import app.common.view.useAccessibilityFontScaleSkin
import app.amount.format.AmountFormatter
import app.icon.AppIcon
import app.resourceids2.Drawables
import app.resources5.ResourceIds
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle
import java.math.BigDecimal

// Composables de la lista de categorías de Financial Health Home: tarjetas de
// categoría, bloque desplegable de "otras" categorías, presupuesto y pie con
// porcentaje e importe.
@Composable
internal fun TorlaDexHomeCategoryList(
    categoryList: List<CategoryItem.CategoryBase>,
    dateText: String,
    totalAmount: CurrencyModel,
    listener: ((String) -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    isLoading: Boolean
) {
    // Keeps the SingleCategory items in their original order; any other subtype in the list is
    // dropped here.
    val categoryBase = categoryList.filterIsInstance<CategoryItem.CategoryBase.SingleCategory>()
    // Only the first CategoryOther is used, so extra "others" entries are never rendered; with
    // none, no others card appears.
    val categories =  categoryList.filterIsInstance<CategoryItem.CategoryBase.CategoryOther>().firstOrNull()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Each single card receives the same dateText, totalAmount, callbacks and isLoading flag,
        // so those values apply to the whole list.
        categoryBase.forEachIndexed { index, category ->
            TorlaDexHomeCategoryItemSingle(
                category = category,
                dateText = dateText,
                totalAmount = totalAmount,
                onClick = listener,
                onLongClick = onLongClick,
                isLoading = isLoading
            )
            // A dashed separator goes only between cards: with 3 cards, indices 0 and 1 get one
            // and index 2 does not; an empty list has lastIndex -1 and draws none.
            if (index < categoryBase.lastIndex){
                val color = AppColorPalette.color42
                // Draws a 1dp-tall dashed line with 10px dashes and 5px gaps; strokeWidth takes
                // the canvas height, so the line is as thick as the canvas is tall.
                Canvas(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(fraction = 1f)
                        .height(height = 1.dp),
                    onDraw = {
                        drawLine(
                            color = color,
                            start = Offset.Zero,
                            end = Offset(
                                x = size.width,
                                y = 0f),
                            strokeWidth = size.height,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f))
                    })
            }
        }
        // The others card is placed after every single card, with no dashed separator before it.
        categories?.let {
            TorlaDexHomeCategoryCardOthers(
                categories = it,
                totalDateCategory = dateText,
                totalAmountCategory = totalAmount,
                onClick = listener,
                onLongClick = onLongClick,
                isLoading = isLoading
            )
        }
    }
}

/**
 * Draws one category card whose whole surface is clickable and reports category.category.id
 * through onClick, adding the budget bar under the category row when allowed.
 */
@Composable
private fun TorlaDexHomeCategoryItemSingle(
    category: CategoryItem.CategoryBase.SingleCategory,
    dateText: String,
    totalAmount: CurrencyModel,
    onClick: ((String) -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    isLoading: Boolean
) {
    val budgetInfo = category.budget
    // A budget counts only when budget is non-null, noBudget is exactly false and budgetVisible is
    // exactly true; a null flag on either check hides the budget.
    val hasBudget = budgetInfo != null && budgetInfo.noBudget == false && category.budgetVisible == true
    // Padding comes before background, so the 16dp gap above the card stays uncolored and the
    // background covers only the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = 16.dp
            )
            .background(
                color = AppColorPalette.color40)
            .clickable {
                // Ignora los clics que llegan a menos de 450 ms del anterior
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The comparison is strict, so a click exactly 450 ms after the last accepted one
                // is still dropped; for example, last 1000 and now 1450 is ignored, while now 1451
                // passes.
                if (elapsedRealtime - ClickDebouncer.lastClickTime > 450L) {
                    // The accepted time is written to the shared ClickDebouncer, so a click here
                    // also blocks the next click that this check handles on any card.
                    ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime()
                    onClick?.invoke(category.category.id)
                }
            }
            .autoTag(tag = TorlaDexHomeCategoryCardTags().card.toString())
    ){
        // No onClick is passed, so CategoryInfo adds no inner clickable and the card-level handler
        // receives every tap.
        CategoryInfo(
            categoryItem = category,
            dateText = dateText
        )

        // The budget bar needs both hasBudget and isLoading to be true; when either is false, only
        // the category row is shown.
        if(hasBudget && isLoading) {
            BudgetInfo(categoryItem = category, totalAmount = totalAmount, onClick = onLongClick)
        }
    }
}

/**
 * Builds the "others" card, which has no card-level click: taps reach the listener only through
 * the expanded subcategory rows.
 */
@Composable
private fun TorlaDexHomeCategoryCardOthers(
    categories: CategoryItem.CategoryBase.CategoryOther,
    totalDateCategory: String,
    totalAmountCategory: CurrencyModel,
    onClick: ((String) -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    isLoading: Boolean
) {
    val budgetInfo = categories.budget
    // Uses the same three-part budget test as single cards, applied to the others group's own
    // budget and flags.
    val hasBudget = budgetInfo != null && budgetInfo.noBudget == false && categories.budgetVisible == true
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = 16.dp
            )
            .background(
                color = AppColorPalette.color40
            )
    ) {
        // hasBudget is passed as isExpanded, which only picks the footer's bottom padding; the
        // list's open/closed state lives inside OtherCategoryInfo.
        OtherCategoryInfo(
            categories = categories,
            isExpanded = hasBudget,
            onClick = { onClick?.invoke(it) },
            totalDateCategory = totalDateCategory
        )

        // Like the single card, the group budget bar appears only when hasBudget and isLoading are
        // both true.
        if (hasBudget && isLoading) {
             BudgetInfo(
                 categories,
                 totalAmountCategory,
                 onLongClick
             )
        }
    }
}

/**
 * Shows the others header, the subcategory list when opened, a divider and the footer, in that
 * order.
 */
@Composable
private fun OtherCategoryInfo(
    categories: CategoryItem.CategoryBase.CategoryOther,
    isExpanded: Boolean = false,
    onClick: ((String) -> Unit)? = null,
    totalDateCategory: String
) {
    Column(
        modifier = Modifier
    ) {
        // Starts collapsed. Because it uses remember, the open state is lost whenever this
        // composable leaves composition.
        var isExpandedCategory by remember { mutableStateOf(value = false) }
        OtherCategoryNameAndIcon(
            isExpanded = isExpandedCategory,
            onClick = { isExpandedCategory = !isExpandedCategory })
        // An open group with no subcategories shows nothing extra, not even the top divider.
        if (isExpandedCategory) {
            if (categories.subcategories.isNotEmpty()) {
                Divider(modifier = Modifier.fillMaxWidth(),
                    color = AppColorPalette.color42,
                    thickness = 1.dp
                )
                // Each subcategory is wrapped in 16dp vertical padding and reports its own id when
                // tapped, without the ClickDebouncer check used by single cards.
                categories.subcategories.forEachIndexed { index, category ->
                    Column(
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                    ) {
                        CategoryInfo(
                            categoryItem = category,
                            dateText = totalDateCategory,
                            onClick = { onClick?.invoke(category.category.id) }
                        )
                    }
                    // Uses the same between-items rule as the main list, but with no top padding
                    // on the dashed line.
                    if (index < categories.subcategories.lastIndex){
                        val color = AppColorPalette.color42
                        Canvas(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(height = 1.dp),
                            onDraw = {
                                drawLine(
                                    color = color,
                                    start = Offset.Zero,
                                    end = Offset(
                                        x = size.width,
                                        y = 0f),
                                    strokeWidth = size.height,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f))
                            })
                    }
                }
            }
        }
        // This solid divider always appears above the footer, whether the list is open or closed.
        Divider(modifier = Modifier.fillMaxWidth(),
            color = AppColorPalette.color42,
            thickness = 1.dp
        )
        // The footer shows the group's percentage and amount whatever the expand state.
        CategoryFooterCard(category = categories, isExpanded = isExpanded)
    }
}

/**
 * Wraps the name, icon and amount block, making it clickable only when a callback is supplied.
 */
@Composable
private fun CategoryInfo(
    categoryItem: CategoryItem.CategoryBase,
    dateText: String,
    onClick: ((String) -> Unit)? = null
) {
    // With onClick null, the elvis fallback below uses a bare Modifier, so the row adds no click
    // handling or ripple.
    val clickableModifier = if (onClick != null) {
        Modifier
            .clickable(
                onClick = {
                    onClick(categoryItem.category.id)
                }
            )
    } else {
        null
    }

    Column(
        modifier = clickableModifier ?: Modifier
    ) {
        CategoryNameAndIconAndAmount(
            categoryHomeAdapter = categoryItem,
            dateText = dateText
        )
    }
}

/**
 * Lays out the icon and name on the left and the amount on the right, then adds the percentage
 * line below, with one spoken description for the whole block.
 */
@Composable
private fun CategoryNameAndIconAndAmount(
    categoryHomeAdapter: CategoryItem.CategoryBase,
    dateText: String
) {
    // Joins the name, the formatted amount and the percentage text into one string and inserts it
    // into the categoryContentDescription resource, so screen readers read the row as a single
    // button.
    val labelText = StringLoader.getString(
        ResourceIds.categoryContentDescription,
        arrayOf(StringReplacement.value().setValue(
            "${categoryHomeAdapter.category.name} , " +
                "${AmountFormatter.formatAmount(categoryHomeAdapter.amount)} , " +
                "${percentageContentDescription(categoryHomeAdapter)} ,"
        ))
    ).toString()
    val targetWidthDp = 24.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // The icon and percentage text are hidden from accessibility because labelText
                // already contains what they show.
                role = Role.Button
                contentDescription = labelText
            }
    ) {
        // Holds the amount's start indent; it starts at 0dp and becomes 32dp (24dp icon plus 8dp
        // spacing) once the row reports a wrap. Nothing here sets it back to 0dp.
        var targetWith by remember { mutableStateOf(value = 0.dp) }
        // When the accessibility font-scale skin is on, one item per row forces the amount below
        // the name; otherwise both share a row with SpaceBetween until they no longer fit.
        flameFlowRow(
            onWidthCalculated = { isWrapped -> if (isWrapped) targetWith = targetWidthDp + 8.dp },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.CenterVertically),
            horizontalArrangement = Arrangement.SpaceBetween,
            maxItemsInEachRow = if (useAccessibilityFontScaleSkin()) 1 else Int.MAX_VALUE
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp)
            ) {
                // The icon path is built from iconUrl and dateText and loaded as a relative URL at
                // a fixed 24dp, which is the size the indents reuse.
                ImageManagerCompose.LocalImageWithHighlighted(
                    modifier = Modifier
                        .size(size = targetWidthDp)
                        .autoTag(tag = TorlaDexHomeCategoryCardTags().icon.toString())
                        .align(Alignment.CenterVertically)
                        .hideFromAccessibility(),
                    painterId = imageUrlPath(
                        categoryHomeAdapter.iconUrl.toString(),
                        dateText
                    ).toString(),
                    resType = ImageManager.ResType.URL_RELATIVE,
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = categoryHomeAdapter.category.name,
                    modifier = Modifier
                        .autoTag(tag = TorlaDexHomeCategoryCardTags().nameLabel.toString()),
                    style = OneTheme.current.typography.title5Bold(true)
                )
            }
            // In the font-scale skin the indent is always 32dp, so the amount lines up under the
            // name and not under the icon.
            Text(
                text = categoryHomeAdapter.amount
                    .toAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)
                    .toAnnotatedString(),
                modifier = Modifier
                    .padding(start = if (useAccessibilityFontScaleSkin()) targetWidthDp + 8.dp else targetWith)
                    .align(Alignment.CenterVertically)
                    .autoTag(
                        tag = TorlaDexHomeCategoryCardTags().amountLabel.toString(),
                        text = AmountFormatter.formatAmount(categoryHomeAdapter.amount))
                    .then(
                        if (categoryHomeAdapter.amount.isPositive())
                            Modifier.background(
                                color = AppColorPalette.color44,
                                shape = RoundedCornerShape(CornerSize(4.dp)))
                            .padding(4.dp)
                        else Modifier
                    ),
                style = OneTheme.current.typography.monoTitle5Regular(true)
            )
        }
    }
    // Placed outside the Column, this line always sits below the name row with a 32dp indent that
    // aligns it with the name text.
    Text(text = percentageContentDescription(categoryHomeAdapter),
        modifier = Modifier
            .padding(start = targetWidthDp + 8.dp, top = 8.dp)
            .autoTag(
                tag = TorlaDexHomeCategoryCardTags()
                    .percentageLabel.toString(),
                text = percentageContentDescription(categoryHomeAdapter).toString())
            .hideFromAccessibility(),
        color = AppColorPalette.color45,
        style = OneTheme.current.typography.bodyRegular(true))
}

/**
 * Maps infoType to the matching resource. The when has no else branch, so every
 * TorlaDexInfoTypeModel value needs its own branch.
 */
@Composable
private fun percentageContentDescription(categoryHomeAdapter: CategoryItem.CategoryBase) =
    when (categoryHomeAdapter.infoType) {
        // All three branches fill their resource with the same text from
        // toPercentageContentDescription and differ only in the resource used.
        TorlaDexInfoTypeModel.SPENT -> StringLoader.getString(
            ResourceIds.spentPercentage,
            arrayOf(StringReplacement.value().setValue(categoryHomeAdapter.toPercentageContentDescription()))
        )
        TorlaDexInfoTypeModel.PAID -> StringLoader.getString(
            ResourceIds.paidPercentage,
            arrayOf(StringReplacement.value().setValue(categoryHomeAdapter.toPercentageContentDescription()))
        )
        TorlaDexInfoTypeModel.INCOME -> StringLoader.getString(
            ResourceIds.incomePercentage,
            arrayOf(StringReplacement.value().setValue(categoryHomeAdapter.toPercentageContentDescription()))
        )
    }

/**
 * Draws the tappable "others" header row with its title and an up or down arrow.
 */
@Composable
private fun OtherCategoryNameAndIcon(isExpanded: Boolean = false, onClick: (() -> Unit)? = null){
    // The icon's description names the action a tap will take: collapse when open, expand when
    // closed.
    val iconExpanded = StringLoader.getString(
        if (isExpanded) ResourceIds.collapseOthers
        else ResourceIds.expandOthers
    ).toString()
    // The whole row takes the tap and merges its children into one Button node, so the title and
    // icon are announced together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 16.dp, bottom = 12.dp)
            .clickable {
                onClick?.invoke()
            }
            .semantics(mergeDescendants = true) { role = Role.Button }
            .autoTag(tag = TorlaDexHomeCategoryCardTags().nameAndIconContainer.toString()),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = StringLoader.getString(ResourceIds.othersTitle),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(weight = 1f)
                .autoTag(tag = TorlaDexHomeCategoriesTags().othersLabel.toString()),
            style = OneTextStyle.monoTitle4(true)
        )
        // Size comes before padding, so the 4dp start padding shrinks the drawn icon inside its
        // 32dp box.
        AppIcon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(size = 32.dp)
                .padding(start = 4.dp)
                .autoTag(tag = TorlaDexHomeCategoriesTags().arrowIcon.toString()),
            null,
            iconId = if (isExpanded) Drawables.iconArrowUp
            else Drawables.iconArrowDown,
            contentDescription = iconExpanded
        )
    }
}

/**
 * Turns percent into the short text placed in the percentage strings.
 */
private fun CategoryItem.CategoryBase.toPercentageContentDescription(): String {
    // Values strictly between 0 and 1 show "<1" so a small share is not printed as "0"; the rest
    // are rounded to whole numbers, for example 0.4 gives "<1", 0 gives "0" and 12.4 gives "12".
    return if (percent < 1 && percent > 0) "<1"
    else "%.0f".format(percent)
}

/**
 * Computes the budget amount, the used percentage and the description, then passes them to a
 * ScopeBarView budget bar.
 */
@Composable
private fun BudgetInfo(
    categoryItem: CategoryItem.CategoryBase,
    totalAmount: CurrencyModel,
    onClick: (() -> Unit)? = null
) {
    // A missing budget amount counts as 0.0. The amount is negated, so a budget of 200.0 is shown
    // as -200 in totalAmount's currency.
    val totalAmountBudget =
        BigDecimal.valueOf(categoryItem.budget?.amount ?: 0.0).negate()
    val amountBudgetCategoryText = AmountModel(
        value = totalAmountBudget,
        totalAmount
    ).toAmountText()

    // A missing budget amount is passed as 0.0, together with the category amount converted to
    // double.
    val percentBudget = calculatePercentage(
        categoryItem.budget?.amount ?: 0.0,
        categoryItem.amount.value.toDouble()
    )
    // Percentages above 1, and exactly 0, are rounded to an integer, so 37.6 becomes 38. Any other
    // value, including negatives, keeps one decimal.
    val stringFormat = if (percentBudget > 1 || percentBudget == 0.0) {
        StringReplacement.value().withInt("%.0f".format(percentBudget).toInt())
    } else {
        StringReplacement.value().withDouble(
            "%.1f".format(percentBudget).replace(",", ".").toDouble()
        )
    }
    val descriptionBudgetCategory = StringLoader.getString(
        ResourceIds.budgetDescription,
        arrayOf(stringFormat)
    )
    Row {
        // The factory creates the view once, and update runs again on recomposition to set the
        // label, the value and the onClick callback. Progress is the percentage divided by 100, so
        // 37.6 gives 0.376.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, bottom = 16.dp, end = 16.dp)
                .autoTag(tag = TorlaDexHomeCategoryCardTags().budget.toString()),
            factory = { context -> ScopeBarView(context) },
            update = { view ->
                view.setLabel(text = descriptionBudgetCategory)
                view.progress = percentBudget.toFloat().div(100)
                view.value = amountBudgetCategoryText.toAnnotatedString()
                view.onClick = onClick
            }
        )
    }

    }

/**
 * Only forwards to CategoryFooter with the same arguments.
 */
@Composable
private fun CategoryFooterCard(category: CategoryItem.CategoryBase, isExpanded: Boolean = false) {
    CategoryFooter(isExpanded = isExpanded, category = category)
}

/**
 * FlowRow is an experimental layout API, so the opt-in is required.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CategoryFooter(isExpanded: Boolean, category: CategoryItem.CategoryBase){
    // The bottom padding is 12dp when isExpanded is true and 16dp when it is false.
    val background = if (isExpanded) Modifier.padding(bottom = 12.dp)
    else  Modifier.padding(bottom = 16.dp)

    // Top padding comes before the white background and the bottom padding after it, so only the
    // bottom gap is painted white. The empty merging semantics block makes both texts one
    // accessibility node.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .background(color = Color.White)
            .then(background)
            .semantics(mergeDescendants = true) {  },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.Center,
        maxItemsInEachRow = if(useAccessibilityFontScaleSkin()) 1 else Int.MAX_VALUE
    ) {
        // The percentage sits on the left, and SpaceBetween pushes the amount to the far right; in
        // the font-scale skin they stack.
        Text(text = percentageContentDescription(category),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .autoTag(
                    tag = TorlaDexHomeCategoryCardTags()
                    .percentageLabel.toString(), text = percentageContentDescription(category).toString()),
            color = AppColorPalette.color45,
            style = OneTheme.current.typography.bodyRegular(true))
        // A positive amount gets a rounded colored background, with the 4dp padding applied after
        // it so the padding falls inside the colored area.
        Text(text = category.amount
                .toAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)
                .toAnnotatedString(),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .autoTag(
                    tag = TorlaDexHomeCategoryCardTags().amountLabel.toString(),
                    text = AmountFormatter.formatAmount(category.amount))
                .then(
                    if (category.amount.isPositive())
                        Modifier.background(color = AppColorPalette.color44,
                            shape = RoundedCornerShape(CornerSize(4.dp))
                        )
                        .padding(4.dp)
                    else Modifier
                ),
            color = AppColorPalette.color46,
            style = OneTheme.current.typography.monoBodyMedium(true))
    }
}
