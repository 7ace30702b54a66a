/*
 * Renders one row of a transaction list in Compose: a title with a colored amount badge, then the
 * category, product icon and shortened identifier, then an edit link or a divided tag, and finally
 * a dashed divider. TransactionItem wires the private composables together and passes the item and
 * its callbacks down. isFontScalingEnabledComposable selects between a wrapping layout and a
 * single-row layout, both for the title block and for the lower row. Visible text and
 * accessibility descriptions come from StringLoader resources, and each element carries a
 * TorlaDexTransactionItemTags automation id.
 */
package app.torladex.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.common.view.formatAmountText
import app.common.view.isFontScalingEnabledComposable
import app.torladex.datecomparison.bankLogoGrayPath
import app.torladex.datecomparison.bankLogoPath
import app.torladex.datecomparison.categoryIconPath
import app.torladex.tags.TorlaDexTransactionItemTags
import app.resourceids2.Drawables
import app.resources5.R
import app.theme2.AppColorPalette
import automation.accessibleClickable
import automation.accessibleElement
import accessibility.tag as automationId
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ActionLink
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.text.Tag
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import torladex.ui.TransactionsListItem.TransactionsItem as TransactionItem

/**
 * Lays out one transaction from top to bottom: title and amount, category and identifier, the
 * trailing option, and the divider. index is only passed on to ShortedIban, where CardIcon uses it
 * as the own-bank placeholder, and tagTestView is only used in the category icon path.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TransactionItem(
    theme: FlameTheme,
    index: Int,
    tagTestView: String,
    transactionItem: TransactionItem,
    onItemClick: (TransactionItem) -> Unit,
    onCategoryClick: (TransactionItem) -> Unit,
    onDateClick: (TransactionItem) -> Unit
) {
    // The whole column is clickable as a button, so a tap on the row reports the item through
    // onItemClick, while the action links inside report through their own callbacks.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = theme.spacing.large, end = theme.spacing.large)
            .automationId(TorlaDexTransactionItemTags().item)
            .accessibleClickable(role = Role.Button) {
                onItemClick(transactionItem)
            }
    ) {
        DescriptionAmount(theme, transactionItem)

        // When font scaling is on, RightOptions becomes its own child of the column below the
        // wrapping row, so large text cannot crowd it beside the category and identifier. When it
        // is off, RightOptions shares that row.
        if (isFontScalingEnabledComposable()) {
            FlowRow(
                modifier = Modifier.padding(top = theme.spacing.small),
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium)
            ) {
                Category(theme, transactionItem, tagTestView)
                ShortedIban(transactionItem, index)
            }

            RightOptions(transactionItem, onCategoryClick, onDateClick)
        } else {
            FlowRow(
                modifier = Modifier.padding(top = theme.spacing.small),
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium)
            ) {
                Category(theme, transactionItem, tagTestView)
                ShortedIban(transactionItem, index)
                // The weighted spacer takes the free width on the line and pushes RightOptions to
                // the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                RightOptions(transactionItem, onCategoryClick, onDateClick)
            }
        }

        // The color is read before the draw lambda, so drawing uses the theme value captured
        // during this composition.
        val dividerColor = theme.colors.divider
        Canvas(
            modifier = Modifier
                .padding(top = theme.spacing.large, bottom = theme.spacing.large)
                .fillMaxWidth()
                .height(1.dp)
        ) {
            // The intervals are in pixels: 10 px dashes followed by 5 px gaps, starting at phase
            // 0. The stroke width equals the canvas height of 1.dp, so at density 3.0 the line is
            // 3 px thick.
            val dashSpace = PathEffect.dashPathEffect(
                intervals = floatArrayOf(10f, 5f), phase = 0f
            )
            drawLine(
                color = dividerColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = size.height,
                pathEffect = dashSpace
            )
        }
    }
}

/**
 * Picks the background of the amount badge: amounts where isPositive() is true get
 * AppColorPalette.color39, and all others get the configured negativeAmount color. Which side zero
 * falls on is decided by isPositive.
 */
fun AmountModel.amountColor(): Color {
    return if (isPositive()) {
        AppColorPalette.color39
    } else {
        FlameConfigState.config.colors.negativeAmount
    }
}

/**
 * Builds the spoken text for the identifier from three parts: the account or card label chosen by
 * productType, the identifier, and the divided label when isDivided is set. For example, an
 * account with **1234 reads as the account label followed by 1234.
 */
@Composable
private fun shortedIbanContentDescription(transactionItem: TransactionItem): String {
    val shortedIbanDescription =
        if (transactionItem.productType == TorlaDexProductTypeRequestModel.ACCOUNT) {
            StringLoader.getString(R.string.shorted_iban_account_label)
        } else {
            StringLoader.getString(R.string.shorted_iban_card_label)
        }
    // Every asterisk of the mask is removed, so the description holds only the remaining
    // characters.
    val ibanDescription = transactionItem.shortedIban.toString().replace("*", "")
    var divided = ""

    if (transactionItem.isDivided) {
        // The surrounding periods set the divided label off as its own sentence in the
        // description.
        divided = ". ${StringLoader.getString(R.string.divided_label)}. "
    }

    return "$shortedIbanDescription $ibanDescription $divided"
}

/**
 * Used only as the amount's content description. It formats with TypeScale.NO_SCALED, while the
 * visible amount calls formatAmountText with its default scale.
 */
private fun amountText(transactionItem: TransactionItem): String {
    return transactionItem.transactionAmount.formatAmountText(typeScale = TypeScale.NO_SCALED).toString()
}

/**
 * Shows a 16.dp gray bank logo, loaded as a relative URL built from bankId and countryCode.
 * Own-bank accounts get their own placeholder, and a null iconContentDescription gives an empty
 * description.
 */
@Composable
private fun AccountIcon(transactionItem: TransactionItem) {
    val placeholder = if (transactionItem.isOwnBank) {
        Drawables.ownBankAccountPlaceholder
    } else {
        Drawables.accountPlaceholder
    }
    ImageLoader.composeImage(
        modifier = Modifier
            .size(16.dp)
            .automationId(TorlaDexTransactionItemTags().accountIcon),
        path = bankLogoGrayPath(
            transactionItem.bankId,
            transactionItem.countryCode
        ).toString(),
        placeholder = placeholder,
        resType = ImageManager.ResType.URL_RELATIVE,
        contentDescription = transactionItem.iconContentDescription?.let { StringLoader.getString(it).toString() }
            .orEmpty()
    )
}

/**
 * Shows a 26.dp by 16.dp card icon. Own-bank cards load cardImageAbsoluteUrl, and other cards load
 * the bank logo path from bankId and countryCode. Both cases are requested with
 * ResType.URL_ABSOLUTE.
 */
@Composable
private fun CardIcon(transactionItem: TransactionItem, index: Int) {
    // Own-bank cards use the placeholder passed in by the caller
    val placeholder = if (transactionItem.isOwnBank) {
        index
    } else {
        Drawables.cardPlaceholder
    }
    // path is assigned once in each branch, so it is initialized before composeImage reads it.
    val path: String
    if (transactionItem.isOwnBank) {
        path = transactionItem.cardImageAbsoluteUrl.toString()
    } else {
        path = bankLogoPath(
            transactionItem.bankId,
            transactionItem.countryCode
        ).toString()
    }

    ImageLoader.composeImage(
        modifier = Modifier
            .automationId(TorlaDexTransactionItemTags().cardIcon)
            .size(26.dp, 16.dp),
        path = path,
        placeholder = placeholder,
        resType = ImageManager.ResType.URL_ABSOLUTE,
        contentDescription = transactionItem.iconContentDescription?.let { StringLoader.getString(it).toString() }
            .orEmpty()
    )
}

/**
 * Shows the category name, with a 16.dp icon in front of it only when showCategoryIcon is set and
 * category is non-null. The icon path combines the category detail id with tagTestView.
 */
@Composable
private fun Category(theme: FlameTheme, transactionItem: TransactionItem, tagTestView: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null check on category lets the call below read category.detail.id without a safe
        // call.
        if (transactionItem.showCategoryIcon && transactionItem.category != null) {
            ImageLoader.composeImage(
                modifier = Modifier
                    .automationId(TorlaDexTransactionItemTags().categoryIcon)
                    .size(16.dp),
                path = categoryIconPath(
                    transactionItem.category.detail.id,
                    tagTestView
                ).toString(),
                placeholder = null,
                resType = ImageManager.ResType.URL_RELATIVE
            )
        }

        val categoryLabel = StringLoader.getString(R.string.category_label).toString()
        // The description joins the category label and the name, so assistive tools announce both
        // while only the name is shown.
        val labelModifier = Modifier.automationId(
            TorlaDexTransactionItemTags().categoryLabel,
            contentDescription = "$categoryLabel ${transactionItem.categoryName}"
        )
        Text(
            text = transactionItem.categoryName.toString(),
            color = theme.colors.labelText,
            style = theme.flameFontStyle.caption(true),
            modifier = if (transactionItem.showCategoryIcon) {
                labelModifier.then(Modifier.padding(start = theme.spacing.extraSmall))
            } else {
                labelModifier
            }
        )
    }
}

/**
 * Places the title next to the amount badge. With font scaling, a FlowRow with extraLarge spacing
 * lets the badge wrap below a long title. Otherwise, a Row with extraSmall spacing keeps both on
 * one top-aligned line. weight(1f) is created here because only the parent's scope provides it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DescriptionAmount(
    theme: FlameTheme,
    transactionItem: TransactionItem
) {
    if (isFontScalingEnabledComposable()) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.extraLarge),
            verticalArrangement = Arrangement.Center
        ) {
            DescriptionAndAmountLabel(theme, transactionItem, Modifier.weight(1f))
        }
    } else {
        Row(
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.extraSmall),
            verticalAlignment = Alignment.Top
        ) {
            DescriptionAndAmountLabel(theme, transactionItem, Modifier.weight(1f))
        }
    }
}

/**
 * Emits two siblings into the caller's row or flow: the title, which uses the weighted modifier
 * passed in, and the amount badge, colored by amountColor with 4.dp rounded corners.
 */
@Composable
private fun DescriptionAndAmountLabel(
    theme: FlameTheme,
    transactionItem: TransactionItem,
    modifier: Modifier
) {
    Text(
        text = transactionItem.title.toString(),
        style = theme.flameFontStyle.title(true),
        modifier = modifier.automationId(TorlaDexTransactionItemTags().description)
    )

    Box(
        modifier = Modifier
            .background(transactionItem.transactionAmount.amountColor(), RoundedCornerShape(4.dp))
            .padding(horizontal = theme.spacing.extraSmall, vertical = theme.spacing.tiny)
    ) {
        // maxLines = 1 keeps the amount on a single line, and its description uses the unscaled
        // text from amountText.
        Text(
            text = AnnotatedString(transactionItem.transactionAmount.formatAmountText().toString()),
            style = theme.flameFontStyle.amount(true),
            maxLines = 1,
            modifier = Modifier.automationId(
                TorlaDexTransactionItemTags().amount,
                contentDescription = amountText(transactionItem)
            )
        )
    }
}

/**
 * Shows at most one trailing element, checked in order: the edit-category link, then the edit-date
 * link, then the divided tag if isDivided is set. Example: transactionEditable [0, 1] with isChild
 * true skips the category link and shows the edit-date link.
 */
@Composable
private fun RightOptions(
    transactionItem: TransactionItem,
    onCategoryClick: (TransactionItem) -> Unit,
    onDateClick: (TransactionItem) -> Unit
) {
    // 0: category can be edited, 1: date can be edited
    if (!transactionItem.transactionEditable.isNullOrEmpty()
        && transactionItem.transactionEditable.contains(0)
        && !transactionItem.isChild
    ) {
        ActionLink(
            modifier = Modifier.automationId(TorlaDexTransactionItemTags().editCategory),
            type = ActionLinkType.Link(isEnabled = true),
            text = StringLoader.getString(R.string.edit_category_label),
            onClick = { onCategoryClick(transactionItem) },
            testTag = "actionLink_label_edit_category"
        )
    } else {
        // Child items whose list contains 0 also reach this branch. For example, a child with [0]
        // and no 1 falls through to the divided tag.
        if (!transactionItem.transactionEditable.isNullOrEmpty()
            && transactionItem.transactionEditable.contains(1)
        ) {
            ActionLink(
                modifier = Modifier.automationId(TorlaDexTransactionItemTags().editDate),
                type = ActionLinkType.Link(isEnabled = true),
                text = StringLoader.getString(R.string.edit_date_label),
                onClick = { onDateClick(transactionItem) },
                testTag = "actionLink_label_edit_date"
            )
        } else {
            if (transactionItem.isDivided) {
                Tag(
                    tagType = TagType.DEFAULT,
                    text = StringLoader.getString(R.string.divided_label),
                    modifier = Modifier.accessibleElement(),
                    isEnabled = true,
                    testTag = "oneTagView_divided"
                )
            }
        }
    }
}

/**
 * Shows the product icon chosen by productType, followed by the shortened identifier with medium
 * start padding. The text styling comes from FlameConfigState.config instead of a passed-in theme.
 */
@Composable
private fun ShortedIban(transactionItem: TransactionItem, index: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (transactionItem.productType) {
            TorlaDexProductTypeRequestModel.ACCOUNT -> {
                AccountIcon(transactionItem)
            }

            TorlaDexProductTypeRequestModel.CREDIT_CARD -> {
                CardIcon(transactionItem, index)
            }
        }

        Text(
            modifier = Modifier
                .automationId(
                    TorlaDexTransactionItemTags().shortedIban,
                    contentDescription = shortedIbanContentDescription(transactionItem)
                )
                .padding(start = FlameConfigState.config.spacing.medium),
            text = transactionItem.shortedIban.toString(),
            style = FlameConfigState.config.flameFontStyle.caption(true),
            color = FlameConfigState.config.colors.labelText,
            maxLines = 1
        )
    }
}
