/*
 * Draws one card transaction as a carousel tile with Jetpack Compose, together with the helper
 * pieces it is made of. SetCarouselItem puts the concept, the amount, the easy-pay tag, a dashed
 * divider, the card info and the category inside an inner column, and puts the date rows below
 * that column. Whether the item is selected or highlighted decides the border and background
 * colours of both columns. The helpers read only their parameters, the app theme and strings from
 * StringLoader. Each visible text also gets an automation tag, some of them carrying an accessible
 * description built from string resources.
 */
package app.cards.transactiondetail

import amounts.formatAmount
import amounts.resolveColor
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import app.activity.result.DrawableIds
import assets.RawIds
import es.landatec.apps.domain.domain_objects.products.card.Card
import coil.compose.AsyncImage
import colors.AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.ThemeConfig
import com.calnono.flame.components.view.text.Tag
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayTransactionState
import com.calnono.one.cards.ui.feature.detail.CardDetailTextProvider
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.amount.format.AmountFormatter
import app.torladex.compose.IconSource
import modifiers.automationTag
import accessibility.toAnnotatedString
import painter.DrawableImagePainter
import strings.StringIds
import transaction.CategoryState
import typography.AppTypography

@Composable
fun SetCardInfo(
    card: Card,
    cardDescription: String,
    imageUrl: String,
    placeholderRes: Int,
    textProvider: CardDetailTextProvider
) {
    // The card label is the alias, a space, an asterisk and the last four characters of the PAN,
    // so alias "Work" with a PAN ending in 1234 gives "Work *1234". takeLast returns the whole PAN
    // when it is shorter than four characters.
    val cardInfoText = textProvider.cardInfoText(card.alias + " *" + card.pan.takeLast(4), cardDescription)
    // Alpha 0 hides the row but it still takes its layout space, so the tile keeps the same height
    // whether or not the card info is visible.
    val textAlpha: Float = if (cardInfoText.isVisible) 1.0f else 0.0f

    Row(
        modifier = Modifier
            .padding(top = 14.dp)
            .alpha(textAlpha)
    ) {
        // getDrawable can return null for the resource id. In that case placeholder and error are
        // both null, and AsyncImage shows nothing while loading or after a failure.
        val drawable = ContextCompat.getDrawable(LocalContext.current, placeholderRes)
        val placeholder = if (drawable != null) DrawableImagePainter(drawable) else null
        // The theme's card image dimensions size the image and also give the gap before the text,
        // so the two stay in step.
        val imageDimens = ThemeConfig.current().cardImage

        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .height(imageDimens.height)
                .width(imageDimens.width)
                .automationTag("imgCard"),
            placeholder = placeholder,
            error = placeholder
        )

        // The text shown comes from the text provider, while the automation description is built
        // separately from the alias and the last four PAN characters.
        Text(
            text = cardInfoText.text,
            modifier = Modifier
                .padding(start = imageDimens.textSpacing)
                .automationTag(
                    "transactionDetailCardAlias",
                    StringLoader.getString(
                        StringIds.cardAliasDescription,
                        arrayOf(
                            StringReplacement.value().setValue(card.alias),
                            StringReplacement.value().setValue(card.pan.takeLast(4))
                        )
                    ).toString()
                ),
            color = AppColors.secondaryContent,
            style = AppTypography.caption()
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SetCarouselItem(
    item: CardTransactionItem,
    imageUrl: String,
    placeholderRes: Int,
    amountBackgroundColor: Int,
    onEasyPayClick: () -> Unit,
    contentDescription: CharSequence,
    textProvider: CardDetailTextProvider
) {
    // Missing dates become empty strings, and SetDates treats an empty string as "no row".
    val effectiveDate = item.effectiveDate ?: ""
    val operationDate = item.operationDate ?: ""
    val selected = item.isSelected
    val easyPayState = item.easyPayState
    val highlighted = item.isHighlighted

    // The outer border is secondaryContent only when the item is neither selected nor highlighted.
    // Either flag alone switches it to accent.
    Column(
        modifier = Modifier
            .background(AppColors.surfaceBackground, RoundedCornerShape(8.dp))
            .border(
                1.dp,
                if (!selected && !highlighted) AppColors.secondaryContent else AppColors.accent,
                RoundedCornerShape(8.dp)
            )
            .automationTag("cardTransactionDetailsCarousel", contentDescription.toString())
    ) {
        // zIndex 1 draws this column above its sibling, the dates block. That block's background
        // strip is shifted up 4dp and so overlaps the lower edge of this column. The same
        // selected/highlighted test switches this column's border and fill from transparent to the
        // accent colours.
        Column(
            modifier = Modifier
                .zIndex(1.0f)
                .border(
                    1.dp,
                    if (!selected && !highlighted) Color.Transparent else AppColors.accent,
                    RoundedCornerShape(8.dp)
                )
                .background(
                    if (!selected && !highlighted) Color.Transparent else AppColors.accentBackground,
                    RoundedCornerShape(8.dp)
                )
                .padding(16.dp)
        ) {
            Text(
                text = textProvider.formatConcept(item.concept),
                modifier = Modifier.automationTag(
                    "transactionDetailConcept",
                    StringLoader.getString(
                        StringIds.conceptDescription,
                        arrayOf(StringReplacement.value().setValue(item.concept))
                    ).toString()
                ),
                style = AppTypography.title()
            )

            // With SpaceBetween the amount sits at the start and the easy-pay tag at the end. If
            // both do not fit on one line, FlowRow wraps the tag onto a new line.
            FlowRow(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                // The background colour arrives as a resource id and is resolved against the
                // current Context. The visible amount is half-scaled and annotated, while the
                // automation description uses AmountFormatter's plain format of the same amount.
                Text(
                    text = formatAmount(item.amount, typeScale = TypeScale.HALF_SCALED).toAnnotatedString(),
                    modifier = Modifier
                        .background(
                            Color(resolveColor(LocalContext.current, amountBackgroundColor)),
                            MaterialTheme.shapes.small
                        )
                        .padding(start = 3.dp, end = 7.dp)
                        .automationTag(
                            "transactionDetailAmount",
                            StringLoader.getString(
                                StringIds.amountDescription,
                                arrayOf(
                                    StringReplacement.value().setValue(AmountFormatter.format(item.amount))
                                )
                            ).toString()
                        ),
                    style = AppTypography.amount()
                )
                // The easy-pay tag is decided by item.easyPay together with the easyPayState read
                // above.
                SetEasyPay(item, onEasyPayClick, easyPayState)
            }

            // Dashed divider between the amount row and the card info
            val dividerColor = AppColors.accent
            // The canvas is 1dp tall and the stroke width is set to the canvas height. The dash
            // interval of 5 on and 5 off is in pixels, not dp, so the dash length varies with
            // screen density.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            ) {
                drawLine(
                    color = dividerColor,
                    start = Offset.Zero,
                    end = Offset(size.width, 0.0f),
                    strokeWidth = size.height,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(5.0f, 5.0f), 0.0f)
                )
            }

            // Card info and category stay inside the inner column, so they share its highlight
            // background and border.
            SetCardInfo(item.card, item.cardDescription, imageUrl, placeholderRes, textProvider)
            SetCategory(item.category)
        }
        // The dates sit outside the inner column, on the outer column's surface background.
        SetDates(operationDate, effectiveDate)
    }
}

@Composable
fun SetCategory(
    category: CategoryState?
) {
    // A null category and a Loaded state whose name is null both draw nothing. Loading shows a
    // looping 23dp animation with the same 13dp top gap as the loaded text.
    when (category) {
        CategoryState.Loading -> {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawIds.categoryLoading))
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .automationTag("cardsTransactionCategoryLoading")
                    .padding(top = 13.dp)
                    .size(23.dp),
                iterations = LottieConstants.IterateForever
            )
        }
        is CategoryState.Loaded -> {
            val name = category.category
            if (name != null) {
                Text(
                    text = name,
                    modifier = Modifier
                        .padding(top = 13.dp)
                        .automationTag("transactionDetailCategory"),
                    color = AppColors.secondaryContent,
                    style = AppTypography.caption()
                )
            }
        }
        null -> {}
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SetDates(
    operationDate: String,
    effectiveDate: String
) {
    Box {
        // The 25dp surface-coloured strip is drawn only when at least one date will be shown. Its
        // 4dp upward offset makes it overlap the column above it.
        if (operationDate.isNotEmpty() || effectiveDate.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .offset(y = (-4).dp)
                    .height(25.dp)
                    .fillMaxWidth()
                    .background(AppColors.surfaceBackground)
            )
        }

        // This Column lies over the strip inside the same Box, so the strip only paints behind the
        // rows.
        Column {
            if (operationDate.isNotEmpty()) {
                // mergeDescendants makes the label and the value one accessibility node. The
                // label's weight(1f) takes the free width and pushes the value to the end of the
                // row.
                FlowRow(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The label string is loaded on every composition. No remember is used.
                    val prefixOperation = StringLoader.getString(StringIds.operationDateLabel).toString()
                    Text(
                        text = prefixOperation,
                        modifier = Modifier
                            .weight(1.0f)
                            .automationTag("transaction_label_operationDate"),
                        color = AppColors.secondaryContent,
                        style = AppTypography.caption()
                    )
                    Text(
                        text = operationDate,
                        modifier = Modifier.automationTag("transaction_label_operationDate_value"),
                        style = AppTypography.body()
                    )
                }
            }

            // This row has no top padding, so when both dates are shown the 10dp gap between them
            // comes from the operation row's bottom padding. When this row is shown alone it
            // starts right at the top of the block.
            if (effectiveDate.isNotEmpty()) {
                FlowRow(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 10.dp)
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The effective date is labelled with the annotation-date string, and its tags
                    // use "annotationDate" for the label but "EffectiveDate" for the value.
                    val prefixEffective = StringLoader.getString(StringIds.annotationDateLabel).toString()
                    Text(
                        text = prefixEffective,
                        modifier = Modifier
                            .weight(1.0f)
                            .automationTag("transaction_label_annotationDate"),
                        color = AppColors.secondaryContent,
                        style = AppTypography.caption()
                    )
                    Text(
                        text = effectiveDate,
                        modifier = Modifier.automationTag("transactionDetailEffectiveDateValue"),
                        style = AppTypography.body()
                    )
                }
            }
        }
    }
}

@Composable
fun SetEasyPay(
    item: CardTransactionItem,
    onClick: () -> Unit,
    state: EasyPayTransactionState
) {
    // The Box and its 16dp top padding are laid out even when neither branch draws a tag.
    Box(modifier = Modifier.padding(top = 16.dp)) {
        // When item.easyPay is true, FRACTIONATED shows a tag without an icon whose click does
        // nothing, and NOT_FRACTIONATED shows the instalments tag with the icon and onClick. Any
        // other state shows nothing.
        if (item.easyPay) {
            when (state) {
                EasyPayTransactionState.FRACTIONATED -> {
                    Tag(
                        type = TagType.PRIMARY,
                        label = StringLoader.getString(StringIds.fractionatedLabel),
                        onClick = {},
                        isStatic = true,
                        testTag = "transaction_button_fractional"
                    )
                }
                EasyPayTransactionState.NOT_FRACTIONATED -> {
                    Tag(
                        type = TagType.PRIMARY,
                        label = StringLoader.getString(StringIds.instalmentsLabel),
                        leadingArg = IconSource.Resource(DrawableIds.easyPayIcon),
                        onClick = onClick,
                        isStatic = true,
                        testTag = "generic_label_instalments"
                    )
                }
                else -> {}
            }
        } else {
            // When item.easyPay is false, only FRACTIONATED draws a tag. Here it carries the icon
            // and calls onClick, unlike the no-icon, no-op tag in the branch above.
            when (state) {
                EasyPayTransactionState.FRACTIONATED -> {
                    Tag(
                        type = TagType.PRIMARY,
                        label = StringLoader.getString(StringIds.fractionatedLabel),
                        leadingArg = IconSource.Resource(DrawableIds.easyPayIcon),
                        onClick = onClick,
                        isStatic = true,
                        testTag = "transaction_button_fractional"
                    )
                }
                else -> {}
            }
        }
    }
}
