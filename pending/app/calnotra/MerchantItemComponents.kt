/*
 * Renders merchant subscription rows inside a lazy list. The view model state feeds
 * addSubscriptionListItems, which hands the list to subscriptionList; that draws one merchantItem
 * per entry, each followed by a dashed divider. MerchantComponent makes each row one clickable,
 * focusable unit whose content description is a title, amount-label and amount summary, while the
 * inner texts and avatar are marked hiddenForTalkback. merchantItemInfo lays out avatar, name and
 * periodicity, and amount, using segmentedControl when accessibility is enabled and a plain Row
 * otherwise. A click sends the row's merchantId up through the onItemSelected callback.
 */
package app.calnotra

import app.avatar.ProfileAvatar
import app.avatar.ProfileAvatarBorder
import app.avatar.ProfileAvatarSize
import DR.OneTextStyle
import app.theme2.AppColorPalette
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.utils.segmentedControl
import com.calnono.flame.components.view.text.Tag
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.garvovan.ui.feature.yearsubscription.GarvoVanYearSubscriptionsViewModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds
import app.bills.tags.MerchantItem
import bills.mapping.periodicityToLabelRes
import accessibility.toAnnotatedString as asAnnotatedString
import accessibility.automationTag
import accessibility.hiddenForTalkback
import accessibility.toAnnotatedString
import app.common.view.isAccessibilityEnabledComposable
import app.common.view.toFormattedAmount

/**
 * Emits exactly one lazy item in every case: an empty one when subscriptionsThisYear is null or
 * empty, otherwise one item holding every row.
 */
fun LazyListScope.addSubscriptionListItems(
    state: GarvoVanYearSubscriptionsViewModel.State,
    onItemSelected: (String) -> Unit
) {
    // item returns Unit, which is non-null, so the elvis branch runs only when
    // subscriptionsThisYear itself is null, never after the let block has run.
    state.subscriptionsThisYear?.let { list ->
        if (list.isEmpty()) {
            item {
                // empty list
            }
        } else {
            item {
                // The whole list is composed inside this single lazy slot, so all rows compose
                // together instead of one slot per merchant.
                subscriptionList( listToShow = list,onItemSelected = onItemSelected)
            }
        }
    } ?: item {
        // no list available
    }
}

/**
 * Rows are emitted in list order, and each is wrapped in a lambda so that a null onItemSelected
 * turns clicks into no-ops.
 */
@Composable
fun subscriptionList(
    listToShow: List<MerchantItemData>,
    onItemSelected: ((String) -> Unit)?
) {
    listToShow.forEach {
        merchantItem(item = it) { merchantId ->
            onItemSelected?.invoke(merchantId)
        }
    }
}

/**
 * Maps one MerchantItemData onto MerchantComponent. Null isActive, isPaused and isGrayLogo all
 * fall back to false, and the subtitle is the string resource chosen by periodicityToLabelRes for
 * the item's periodicity.
 */
@Composable
fun merchantItem(
    item: MerchantItemData,
    onItemSelected: ((String) -> Unit)?
) {
    MerchantComponent(
        modifier = {
            onItemSelected?.invoke(item.merchantId)
        },
        title = item.merchantName,
        subtitle = StringLoader.getString(periodicityToLabelRes(item.periodicityType)),
        amount = item.currentMonthAmount,
        logo = item.logoUrl,
        isActive = item.isActive ?: false,
        isStopUntilCharge = item.isPaused ?: false,
        isGrayImage = item.isGrayLogo ?: false
    )
    // Dashed divider below the item
    val dividerColor = AppColorPalette.dividerColor
    // The canvas is 1dp tall and inset 16dp on both sides, so the divider lines up with the row
    // padding.
    Canvas(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // strokeWidth equals the canvas height, so the line fills the 1dp strip. The dash array is
        // in pixels: 10 on, 5 off, phase 0, so a 300px-wide canvas holds 20 dash cycles of 15px.
        drawLine(
            color = dividerColor,
            start = Offset.Zero,
            end = Offset(size.width, 0f),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
        )
    }

}

/**
 * The modifier parameter is the click callback passed to the row's clickable; when it is null, a
 * click does nothing.
 */
@Composable
fun MerchantComponent(
    modifier: (() -> Unit)?,
    title: CharSequence,
    subtitle: CharSequence,
    amount: AmountModel,
    logo: String?,
    isActive: Boolean = false,
    isStopUntilCharge: Boolean = false,
    isGrayImage: Boolean = false
) {
    // Example: title "Gym", label "Amount" and formatted amount "9.99" give the summary "Gym
    // Amount 9.99 " with a trailing space. The same label and amount are drawn again by
    // merchantItemAmount.
    val amountLabel = StringLoader.getString(ResourceIds.amount_label)
    val formattedAmount = amount.toFormattedAmount()
    // Read as a single description by accessibility services
    val semanticSummary = "$title $amountLabel $formattedAmount "
    Column(
        verticalArrangement = Arrangement.Center
    ) {
        // Padding is applied before semantics and clickable, so the touch and focus area excludes
        // the 16dp start, top and bottom insets. The row has no end padding; the inner column adds
        // 16dp at the end.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                .semantics(mergeDescendants = false) { this.contentDescription = semanticSummary }
                .clickable(role = Role.Button) { modifier?.invoke() }
                .focusable(true),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.padding(start = 12.dp, end = 16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                merchantItemInfo(
                    title = title,
                    subtitle = subtitle,
                    logo = logo,
                    amount = amount,
                    isActive = isActive,
                    isStopUntilCharge = isStopUntilCharge,
                    isGrayImage = isGrayImage
                )
            }
        }
    }
}

/**
 * Two layouts share the same pieces. In the accessibility layout, the remembered alignment starts
 * at End with 0dp spacing and switches to Start and 48dp once segmentedControl reports a
 * selection; nothing here switches it back. The other layout always uses merchantItemAmount's
 * defaults.
 */
@Composable
private fun merchantItemInfo(
    title: CharSequence,
    subtitle: CharSequence,
    logo: String?,
    amount: AmountModel,
    isActive: Boolean = false,
    isStopUntilCharge: Boolean = false,
    isGrayImage: Boolean = false
) {
    // The check runs on every composition, so toggling the accessibility service swaps layouts the
    // next time this recomposes.
    val isTalkBackEnabled = isAccessibilityEnabledComposable()
    // remember has no keys, so both values persist for as long as this composable stays in the
    // composition, including across recompositions.
    var isSegmentedControl by remember { mutableStateOf(Alignment.End) }
    var contentComposableSpacing by remember { mutableStateOf(0.dp) }
    if (isTalkBackEnabled) {
        // The content lambda supplies two children, the avatar-and-name column and the amount,
        // laid out with SpaceBetween.
        segmentedControl(
            // Once selected, the amount moves to the start with extra spacing
            onSelectedListener = { isSelected ->
                if (isSelected) {
                    isSegmentedControl = Alignment.Start
                    contentComposableSpacing = 48.dp
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically),
            arrangement = Arrangement.SpaceBetween,
            content = {
                Column(
                    modifier = Modifier.padding(end = 16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Row(
                        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .wrapContentSize(Alignment.CenterStart, false),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // In this branch the avatar border is always 3dp in the avatar border
                            // colour, even when logo is null, unlike the other branch.
                            Surface(
                                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                                shape = CircleShape,
                                elevation = 4.dp
                            ) {
                                // A null logo yields a null painter, and ProfileAvatar then gets
                                // only the title as name.
                                val painter = logo?.let {
                                    ImageLoader.getPainter(it, ImageManager.ResType.URL_RELATIVE)
                                }
                                ProfileAvatar(
                                    modifier = Modifier.hiddenForTalkback(),
                                    size = ProfileAvatarSize.TinySize,
                                    shadow = ProfileAvatarBorder.GrayShadowBorder,
                                    border = BorderStroke(3.dp, AppColorPalette.avatarBorderColor),
                                    image = painter,
                                    name = title
                                )
                            }
                        }
                        // weight(1f, false) lets the spacer take up to the free width without
                        // being forced to fill it.
                        Spacer(
                            modifier = Modifier
                                .wrapContentSize(Alignment.Center, false)
                                .weight(1f, false)
                        )
                        Column(
                            modifier = Modifier.wrapContentSize(Alignment.CenterEnd, false)
                        ) {
                            merchantItemNameAndPeriodicity(
                                title = title,
                                subtitle = subtitle,
                                isActive = isActive,
                                isStopUntilCharge = isStopUntilCharge,
                                isGrayImage = isGrayImage
                            )
                        }
                    }
                }
                merchantItemAmount(
                    amount = amount,
                    isSegmentedControl = isSegmentedControl,
                    contentComposableSpacing = contentComposableSpacing
                )
            }
        )
    } else {
        // Avatar on the left, a weighted name column in the middle, and the amount at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .wrapContentSize(Alignment.CenterStart, false),
                verticalArrangement = Arrangement.Center
            ) {
                val painter = logo?.let {
                    ImageLoader.getPainter(it, ImageManager.ResType.URL_RELATIVE)
                }
                // With a painter the border is 3dp in the avatar border colour; without a logo it
                // is 1dp in the divider colour.
                val border = painter?.let {
                    BorderStroke(
                        3.dp,
                        AppColorPalette.avatarBorderColor
                    )
                } ?: BorderStroke(
                    1.dp,
                    AppColorPalette.dividerColor
                )
                Surface(
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    shape = CircleShape,
                    elevation = 4.dp
                ) {
                    ProfileAvatar(
                        size = ProfileAvatarSize.TinySize,
                        border = border,
                        shadow = ProfileAvatarBorder.GrayShadowBorder,
                        image = painter,
                        name = title,
                        modifier = Modifier.hiddenForTalkback()
                    )
                }
            }
            // weight(1f) gives the name column all the width the avatar and amount leave, so a
            // long title wraps and ellipsizes within two lines instead of pushing the amount out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                merchantItemNameAndPeriodicity(
                    title = title,
                    subtitle = subtitle,
                    isActive = isActive,
                    isStopUntilCharge = isStopUntilCharge,
                    isGrayImage = isGrayImage
                )
            }
            Spacer(modifier = Modifier)
            // Uses the default End alignment and 0dp start padding.
            merchantItemAmount(
                amount = amount
            )
        }
    }
}

/**
 * Draws the title row and then one status row. Inactive shows an uppercase inactive tag; active
 * and paused shows the stop-until-charge tag; active and not paused shows the periodicity
 * subtitle.
 */
@Composable
private fun merchantItemNameAndPeriodicity(
    title: CharSequence,
    subtitle: CharSequence,
    isActive: Boolean,
    isStopUntilCharge: Boolean,
    isGrayImage: Boolean
) {

    Row {
        // The title is not focusable and is marked hiddenForTalkback, since the row's summary
        // already carries it. A gray logo also grays the title colour.
        Text(
            text = title.toAnnotatedString(),
            color = if (isGrayImage) AppColorPalette.grayedTitleColor else AppColorPalette.titleColor,
            modifier = Modifier
                .focusable(false)
                .automationTag("${MerchantItem().title}", null)
                .hiddenForTalkback(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = OneTextStyle.title3R(true)
        )
    }
    Row(verticalAlignment = Alignment.Bottom) {
        // The isStopUntilCharge flag is consulted only for active items; an inactive paused item
        // still shows the inactive tag.
        if (isActive) {
            if (isStopUntilCharge) {
                Tag(
                    tagType = TagType.DEFAULT,
                    text = StringLoader.getString(ResourceIds.bills_and_subscriptions_tag_stop_until_charge)
                        .toAnnotatedString(),
                    isTextUppercase = true,
                    isFocusable = true,
                    testTag = "${MerchantItem().tag}"
                )
            } else {
                // Only this status text is focusable; its automation tag carries the subtitle
                // string as its value.
                Text(
                    text = subtitle.toAnnotatedString(),
                    style = OneTextStyle.bodyM(true),
                    modifier = Modifier
                        .automationTag("${MerchantItem().subtitle}", subtitle.toString())
                        .focusable(true)
                )
            }
        } else {
            // The text is uppercased by uppercase(), which is locale-invariant in Kotlin, and
            // isTextUppercase is also set.
            Tag(
                tagType = TagType.DEFAULT,
                text = StringLoader.getString(ResourceIds.common_inactive).toString().uppercase()
                    .asAnnotatedString(),
                testTag = "${MerchantItem().tag}",
                isTextUppercase = true,
                isFocusable = true
            )
        }
    }
}

/**
 * isSegmentedControl sets the column's horizontal alignment, and contentComposableSpacing becomes
 * its start padding. The unbounded wrapContentWidth lets the column measure wider than the
 * incoming constraints.
 */
@Composable
private fun merchantItemAmount(
    amount: AmountModel,
    isSegmentedControl: Alignment.Horizontal = Alignment.End,
    contentComposableSpacing: Dp = 0.dp
) {
    Column(
        modifier = Modifier
            .wrapContentWidth(Alignment.End, true)
            .wrapContentHeight(Alignment.CenterVertically, true)
            .padding(start = contentComposableSpacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = isSegmentedControl
    ) {
        // The label is not focusable and is marked hiddenForTalkback, because MerchantComponent's
        // summary already reads it.
        Row {
            Text(
                text = StringLoader.getString(ResourceIds.amount_label),
                modifier = Modifier
                    .automationTag("${MerchantItem().amountLabel}", null)
                    .focusable(false)
                    .align(Alignment.Top)
                    .hiddenForTalkback(),
                style = OneTextStyle.bodyM(true)
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // The weighted spacer takes any spare row width, pushing the amount text to the row's
            // end when the column is wider than the text.
            Spacer(modifier = Modifier.weight(1f))
            // The amount is formatted with toFormattedAmount, the same call as the row summary, so
            // the drawn and spoken values match.
            Text(
                text = amount.toFormattedAmount().toAnnotatedString(),
                modifier = Modifier
                    .automationTag("${MerchantItem().amount}", null)
                    .focusable(false)
                    .align(Alignment.Bottom)
                    .hiddenForTalkback(),
                style = OneTextStyle.title2B(true)
            )
        }
    }
}
