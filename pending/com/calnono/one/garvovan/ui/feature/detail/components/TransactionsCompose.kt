/*
 * Renders transaction lists in Compose. TransactionsComponent walks a list of grouped models. For
 * each group it draws a period header, then one TransactionItem per transaction, each followed by
 * a dashed divider. TransactionItem lays out a circular avatar beside a row holding the name and
 * the formatted amount, and forwards taps through its onClick lambda back to onItemClick with the
 * matching Transaction. TransactionHeader shows a title with an optional number, merged into one
 * accessibility node.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import accessibility.TransactionHeaderIds
import packages.model.TransactionItemModel
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import avatar.OneAvatar
import com.calnono.one.garvovan.ui.feature.component.MerchantPeriodHeader
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import composeutils.accessibilityId
import composeutils.standardAvatar
import accessibility.toAnnotatedString
import formatting.toFormattedAmount
import formatting.toStatusIconUrl
import model.Transaction
import palette.OneColors
import app.hyperlink.OneTextStyle

/**
 * A null onItemClick still leaves every item clickable, but tapping it does nothing because the
 * callback is invoked with a safe call.
 */
@Composable
fun TransactionsComponent(
    list: List<TransactionComponentModel>,
    onItemClick: ((Transaction) -> Unit)?
) {
    Column {
        for (item in list) {
            MerchantPeriodHeader(
                item.title,
                0,
                OneTextStyle.body(true)
            )
            // When a group's transactions is null, only that group's header is drawn and no items
            // or dividers follow it.
            item.transactions?.forEach {
                // The onClick lambda captures the current transaction, so each row reports its own
                // Transaction to onItemClick.
                TransactionItem(
                    name = it.name,
                    model = it.amount,
                    description = it.period,
                    icon = it.icon,
                    isActive = it.statusIsActive,
                    onClick = {
                        onItemClick?.invoke(it)
                    }
                )
                // Dashed divider between transactions
                val lineColor = OneColors.line
                // The divider follows every transaction, including the last one in a group. The
                // canvas is 1dp tall and the stroke width equals size.height, so the line fills
                // that height. The dash pattern draws 10px on and 5px off, starting at phase 0.
                Canvas(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                ) {
                    drawLine(
                        color = lineColor,
                        start = Offset.Zero,
                        end = Offset(size.width, 0f),
                        strokeWidth = size.height,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TransactionItem(
    name: CharSequence,
    model: AmountModel,
    description: CharSequence?,
    icon: String?,
    isActive: Boolean,
    onClick: (() -> Unit)?
) {
    Column {
        // The row has no end padding of its own; the 16dp end inset comes from the text column
        // inside it.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                .clickable(role = Role.Button) {
                    // Role.Button on the clickable modifier lets accessibility services announce
                    // the whole row as a button.
                    onClick?.invoke()
                }
        ) {
            Column {
                Surface(
                    shape = CircleShape,
                    elevation = 4.dp,
                ) {
                    // The status URL is resolved twice, once to pick the border and once for the
                    // figure. If the icon yields a non-null image, the border is 3dp in the accent
                    // colour; otherwise, including when icon is null, it falls back to 1dp in the
                    // line colour.
                    OneAvatar(
                        border = icon?.toStatusIconUrl(isActive)?.let {
                            ImageLoader.rememberImage(it, ImageManager.ResType.URL_RELATIVE)
                        }?.let { BorderStroke(3.dp, OneColors.accent) } ?: BorderStroke(1.dp, OneColors.line),
                        contentDescription = description.toString(),
                        figure = icon?.toStatusIconUrl(isActive)?.let {
                            ImageLoader.rememberImage(it, ImageManager.ResType.URL_RELATIVE)
                        },
                        accessibilityId = TransactionItemModel().icon.toString(),
                        modifier = Modifier.standardAvatar()
                    )
                }
            }
            // Aligning this column to the vertical centre keeps the name and amount level with the
            // middle of the avatar rather than its top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 16.dp)
                    .align(Alignment.CenterVertically)
            ) {
                // SpaceBetween pushes the amount to the end edge. Because the name carries weight
                // 1f, it takes the width left over and is ellipsized when that width is too small.
                FlowRow(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = name.toAnnotatedString(),
                        modifier = Modifier
                            .accessibilityId(TransactionItemModel().name.toString(), null)
                            .weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        style = OneTextStyle.h5(true)
                    )
                    // The amount is formatted from the AmountModel before being converted for
                    // display, and is kept 4dp away from the name.
                    Text(
                        text = model.toFormattedAmount().toAnnotatedString(),
                        modifier = Modifier
                            .accessibilityId(TransactionItemModel().amount.toString(), null)
                            .padding(start = 4.dp),
                        style = OneTextStyle.body(true)
                    )
                }
            }
        }
    }
}

@Composable
fun TransactionHeader(
    name: CharSequence,
    number: CharSequence? = null
) {
    // mergeDescendants combines the title and the number into a single semantics node, so a screen
    // reader reads them together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(top = 24.dp)
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name.toString(),
            modifier = Modifier
                .padding(start = 16.dp, bottom = 16.dp)
                .accessibilityId(TransactionHeaderIds().title.toString(), name.toString()),
            style = OneTextStyle.h4(true)
        )
        // When number is null, only the title is shown and no subtitle text is added to the row.
        number?.let {
            Text(
                text = number.toString(),
                modifier = Modifier
                    .padding(start = 8.dp, bottom = 16.dp)
                    .accessibilityId(TransactionHeaderIds().subtitle.toString(), number.toString()),
                style = OneTextStyle.subtitle(true)
            )
        }
    }
}
