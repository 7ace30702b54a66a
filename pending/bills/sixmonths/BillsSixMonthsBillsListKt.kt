/*
 * Renders a merchant bills list as lazy-list content, picking between the filled list, an empty
 * state or a subscriptions fallback depending on whether the list is null or empty. Each merchant
 * becomes a padded row whose children are merged into one accessibility node, followed by a dashed
 * divider. A row shows an avatar with initials from the name, the name with an optional date, and
 * a formatted amount. With font scaling enabled the row is an ExpandableRow, and a remembered
 * callback moves the amount to the start with an indent once the row reports it has expanded;
 * otherwise a fixed single-row layout is used.
 */
package bills.sixmonths

import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.avatar.ProfileAvatar
import app.avatar.ProfileAvatarBorder
import app.avatar.ProfileAvatarSize
import com.calnono.flame.components.utils.ExpandableRow
import com.calnono.one.domain.model.common.AmountModel
import app.common.view.isFontScalingEnabledComposable
import app.amount.format.AmountFormatter
import app.bills.tags.MerchantItem
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

/**
 * The whole list goes into a single lazy item, so merchants are not composed lazily one by one. A
 * null list and an empty list lead to different content.
 */
internal fun LazyListScope.lazyBillsItems(

    billsList: List<BillsSixMonthsMerchantItem>?

) {

    when {

        // Non-empty list: every merchant is drawn inside that one item, in list order.
        billsList != null && billsList.isNotEmpty() -> {
            item {
                billsList(billsList)
            }
        }

        // Only an empty, non-null list reaches this branch.
        billsList?.isEmpty() == true -> {

            item {
                emptyBillsList()
            }

        }

        else ->
            item {
                // Only a null list reaches this branch, because a non-null list is either empty or
                // non-empty.
                subscriptions()
            }
    }


}

@Composable
fun merchantItem(
    merchantItem: BillsSixMonthsMerchantItem
) {

    // The row comes first and the divider second, so every item, including the last, gets a dashed
    // line under it.
    billComponent(merchantItem.name, merchantItem.date, merchantItem.currentMonthAmount)

    val dividerColor = AppColorPalette.color21

    // The canvas is 1dp tall and the stroke width is taken from size.height, so the line's
    // thickness follows the canvas height. The dashes run 10px on and 5px off.
    Canvas(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // Dashed divider filling the canvas height
        drawLine(
            color = dividerColor,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
        )
    }

}


@Composable
fun billsList(
    billsList: List<BillsSixMonthsMerchantItem>
) {
    // Each merchant emits its own row and divider directly into the enclosing item.
    billsList.forEach { merchantItem ->
        merchantItem(merchantItem)
    }
}

@Composable
fun billComponent(
    name: CharSequence,
    date: String?,
    amount: AmountModel
) {
    // The outer Row has no end padding. The inner column adds end = 16dp, so the content is inset
    // 16dp on the right and 28dp on the left in total.
    Column(verticalArrangement = Arrangement.Center) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                // Merge the whole item into a single focusable node for accessibility
                .semantics(mergeDescendants = true) {}
                .focusable(true),
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier.padding(start = 12.dp, end = 16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                itemInfo(
                    name,
                    date,
                    amount
                )
            }
        }
    }
}

@Composable
private fun itemInfo(
    name: CharSequence,
    date: String?,
    amount: AmountModel

) {


    // The avatar size, border and circular shape are shared by both layouts. The stroke below is
    // only passed in the font-scaling branch.
    val avatarSize = ProfileAvatarSize.TinySize.instance
    val border = ProfileAvatarBorder.GreyShadowBorder.instance
    val stroke = BorderStroke(3.dp, AppColorPalette.color06)
    val shape = CircleShape

    // This flag decides which of the two layouts is composed.
    val fontScalingEnabled = isFontScalingEnabledComposable()

    // These values are remembered, so once the callback changes them they survive recomposition.
    // The callback never resets them when expanded is false, so after the first expansion the
    // amount stays start-aligned.
    val alignmentState = remember { mutableStateOf(Alignment.End) }
    val paddingState = remember { mutableStateOf(0.dp) }


    // Once the row wraps, the amount moves to the start with an indent
    val onExpandChanged: (Boolean) -> Unit = remember {
        { expanded ->
            if (expanded) {
                // Switching to Start alignment with a 48dp start padding places the amount on its
                // own line, indented, instead of at the end.
                alignmentState.value = Alignment.Start
                paddingState.value = 48.dp
            }
        }
    }

    when {
        fontScalingEnabled -> {
            // SpaceBetween pushes the avatar/name column and the amount to opposite ends until
            // ExpandableRow reports an expansion through onExpandChanged.
            ExpandableRow(
                onExpandChanged = onExpandChanged,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                Column(modifier = Modifier.padding(end = 16.dp), verticalArrangement = Arrangement.Center) {
                    Row(
                        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.padding(end = 8.dp).wrapContentSize(Alignment.CenterStart),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Surface(
                                shape = shape, elevation = 4.dp,
                                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically)
                            ) {
                                ProfileAvatar(
                                    modifier = Modifier.tag(MerchantItem().icon.toString()),
                                    size = avatarSize,
                                    border = border,
                                    strokeWidth = stroke,
                                    initials = name,
                                    enabled = false
                                )
                            }
                        }
                        // With fill = false, weight(1f) lets the spacer take up to the leftover
                        // width without being forced to fill it.
                        Spacer(modifier = Modifier.wrapContentSize(Alignment.Center).weight(1f, false))
                        Column(modifier = Modifier.wrapContentSize(Alignment.CenterEnd)) {
                            nameAndDate(name = name, date = date)
                        }
                    }
                }
                // Reading the state values here makes this call recompose whenever the callback
                // updates them.
                itemAmount(
                    amount = amount,
                    horizontalAlignment = alignmentState.value,
                    padding = paddingState.value
                )
            }
        }
        else -> {
            // Fixed layout: the name column has weight(1f), so it takes all the remaining width
            // and the amount keeps its natural size at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.padding(end = 8.dp).wrapContentSize(Alignment.CenterStart),
                    verticalArrangement = Arrangement.Center
                ) {
                    Surface(
                        shape = shape, elevation = 4.dp,
                        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically)
                    ) {
                        ProfileAvatar(
                            modifier = Modifier.tag(MerchantItem().icon.toString()),
                            size = avatarSize,
                            initials = name,
                            border = border,
                            enabled = false
                        )
                    }
                }
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                    nameAndDate(name = name, date = date)
                }
                Spacer(modifier = Modifier)
                // This call relies on the defaults, End alignment and zero padding.
                itemAmount(amount)
            }
        }

    }
}

@Composable
private fun nameAndDate(
    name: CharSequence,
    date: String?
) {
    Column(verticalArrangement = Arrangement.Center) {
        // The name is capped at two lines and ellipsized, so long merchant names cannot push the
        // amount out of the row.
        Text(
            text = name.toAnnotatedString(),
            modifier = Modifier.tag(MerchantItem().title.toString()),
            style = OneTextStyle.titleStyle(true),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )


        // When date is null, the subtitle line is left out and the name stands alone.
        if (date != null) {
            Text(
                text = date,
                modifier = Modifier.tag(MerchantItem().subtitle.toString()),
                color = AppColorPalette.color08,
                style = OneTextStyle.captionStyle(true)
            )
        }
    }
}

@Composable
private fun itemAmount(
    amount: AmountModel,
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
    padding: Dp = 0.dp
) {

    // Unbounded wrapContentWidth and wrapContentHeight let the amount measure at its full text
    // size even when the parent offers less, so it is never squeezed. The start padding is applied
    // afterwards as the indent set by the expand callback.
    Column(
        modifier = Modifier
            .wrapContentWidth(Alignment.End, unbounded = true)
            .wrapContentHeight(Alignment.CenterVertically, unbounded = true)
            .padding(start = padding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontalAlignment
    ) {
        // The amount is converted to display text by AmountFormatter and tagged with
        // MerchantItem's amount label, just as the avatar, title and subtitle carry their own
        // tags.
        Text(
            text = AmountFormatter.formatAmount(amount),
            modifier = Modifier.tag(MerchantItem().amount.toString()),
            style = OneTextStyle.oneB300Regular(true)
        )
    }
}
