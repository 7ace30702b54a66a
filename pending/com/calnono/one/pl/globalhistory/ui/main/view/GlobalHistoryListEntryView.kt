/*
 * Draws one row of the global history list. The row has an icon at the top left, a one-line title
 * with an optional amount beside it, a one-line description with an optional balance and badge
 * beside it, and a dashed divider underneath. Each element is placed by a constraint object from
 * this package, built inside remember and keyed on the references and flags it reads. The presence
 * flags decide which neighbour each text's end edge links to, so texts only link to parts that are
 * actually composed. Each text and figure block gets a semantics object that marks it as a heading
 * and gives it a spoken label.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import android.os.SystemClock
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.util.android.TimestampHolder
import app.history.ui.GlobalHistoryTransactionItem
import theme.FlameTheme
import resources.ResourceIds
import figures.FiguresDataBuilder
import figures.FlameFigures
import fonts.FiguresFonts

@Composable
fun GlobalHistoryListEntryView(
    theme: FlameTheme,
    item: GlobalHistoryTransactionItem,
    onClick: () -> Unit
) {
    // The 16 dp padding is on the ConstraintLayout only, so the divider below runs the full width
    // of the Column.
    Column {
        // Padding comes after clickable, so the touch area also covers the 16 dp border around the
        // content.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(role = Role.Button, onClick = {
                    // Taps arriving within 450 ms of the last accepted one are ignored
                    if (SystemClock.elapsedRealtime() - TimestampHolder.timestamp > 450L) {
                        // Every row reads and writes the same TimestampHolder.timestamp. For
                        // example, if the last accepted tap was at 1000 ms, a tap at 1400 ms (400
                        // ms later) is dropped and a tap at 1451 ms is accepted. The time is
                        // stored before onClick runs.
                        TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                        onClick()
                    }
                })
                .padding(16.dp)
        ) {
            // All six references are created even when amount, balance or badge is absent.
            val (
                icon, title,
                description, amountRef,
                balanceRef, badge
            ) = createRefs()
            // These flags steer the constraint objects below, so no text links to a reference
            // whose composable was skipped.
            val hasAmount = item.amount != null
            val hasBalance = item.balance != null
            val hasBadge = item.badge != null

            // Tint is Unspecified, so the drawable keeps its own colours. A null
            // contentDescription keeps the icon out of the spoken text.
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .padding(end = 8.dp)
                    .constrainAs(icon, ConstraintSetup),
                tint = Color.Unspecified
            )
            val titleLabel = StringLoader.getString(ResourceIds.titleLabel)
            Text(
                text = item.title,
                modifier = Modifier
                    .constrainAs(title, remember(icon, hasAmount, amountRef) {
                        // Starts at the icon's end and ends at the amount's start, or at the
                        // parent end when there is no amount. The single line ellipsizes inside
                        // that width.
                        IconRowConstraints(icon, hasAmount, amountRef)
                    })
                    .semantics(properties = remember(titleLabel, item) { LabelSemantics(titleLabel, item) }),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = theme.typography.titleStyle(true)
            )
            item.amount?.let { amount ->
                val label = StringLoader.getString(ResourceIds.amountLabel)
                // Only composed when item.amount is non-null. It sits to the right of the title,
                // on the same baseline.
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .constrainAs(amountRef, remember(title) { TitleConstraints(title) })
                        .semantics(properties = remember(label, amount) { AmountSemantics(label, amount) })
                ) {
                    // A new decoration builder is created on every recomposition. The figures use
                    // MEDIUMB characters, while the balance below uses XSMALL.
                    val figuresData = amount.figuresData
                    val decoration = FiguresDecorationBuilder()
                    decoration.style(amount.style)
                    decoration.charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.MEDIUMB)
                    decoration.font(FiguresFonts.defaultFont())
                    decoration.format(amount.format)
                    decoration.color(amount.color)
                    FlameFigures(content = figuresData, decoration = decoration.build(), theme = theme)
                }
            }
            val descriptionLabel = StringLoader.getString(ResourceIds.descriptionLabel)
            Text(
                text = item.description,
                modifier = Modifier
                    .constrainAs(description, remember(icon, title, hasBalance, balanceRef, hasBadge, badge) {
                        // Starts at the icon's end, 2 dp below the title. It ends at the balance
                        // if there is one, otherwise at the badge, otherwise at the parent end.
                        RowConstraints(icon, title, hasBalance, balanceRef, hasBadge, badge)
                    })
                    .semantics(properties = remember(item, descriptionLabel) {
                        DescriptionSemantics(descriptionLabel, item)
                    }),
                color = theme.colors.secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = theme.typography.bodyStyle(true)
            )
            item.balance?.let { balance ->
                val label = StringLoader.getString(ResourceIds.balanceLabel)
                // It sits on the description's baseline at the parent end. Its spoken text comes
                // from the whole balance.figuresData, while the drawing uses only the amount and
                // currency.
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .constrainAs(balanceRef, remember(description) { HeaderConstraints(description) })
                        .semantics(properties = remember(label, balance) { AmountLabelSemantics(label, balance) })
                ) {
                    // Only amount and currency are carried over to the displayed figures
                    val figuresBuilder = FiguresDataBuilder()
                    figuresBuilder.amount(balance.figuresData.amount)
                    figuresBuilder.currency(balance.figuresData.currency)
                    val figuresData = figuresBuilder.build()
                    val decoration = FiguresDecorationBuilder()
                    decoration.style(balance.style)
                    decoration.charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XSMALL)
                    decoration.font(FiguresFonts.defaultFont())
                    decoration.format(balance.format)
                    // When balance.color is null, the figures use the theme's secondary text
                    // colour, the same as the description.
                    decoration.color(balance.color ?: theme.colors.secondaryText)
                    FlameFigures(content = figuresData, decoration = decoration.build(), theme = theme)
                }
            }
            if (item.badge != null) {
                // The badge is pinned to the parent end, 4 dp under the balance when there is one.
                // Otherwise its top lines up with the description's top.
                GlobalHistoryItemBadgeView(
                    Modifier
                        .padding(start = 8.dp)
                        .constrainAs(badge, remember(hasBalance, balanceRef, description) {
                            IconConstraints(hasBalance, balanceRef, description)
                        }),
                    item.badge
                )
            }
        }
        // The dash intervals are in pixels: 5 px drawn, then 5 px skipped, with no phase offset.
        val dashEffect = PathEffect.dashPathEffect(floatArrayOf(5.0f, 5.0f), 0.0f)
        Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
            // The stroke width is the canvas height, which is 1 dp in pixels. The line runs along
            // y = 0 across the full width.
            drawLine(
                color = theme.colors.divider,
                start = Offset.Zero,
                end = Offset(size.width, 0.0f),
                strokeWidth = size.height,
                pathEffect = dashEffect
            )
        }
    }

}
