/*
 * Renders the amount section of a transfer detail screen: a heading, then the formatted amount
 * with an icon and a chip in one wrapping row, then an optional description. Content expects an
 * AmountItemViewState, which its factory builds from the screen state, and hands the row's
 * children to AmountDetailContent.render.
 */
package melmeren.detail.item

import accessibility.toAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.common.view.toFormattedAmount
import app.res.raw.RawIds
import app.resources5.ResourceIds2
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsAction
import com.calnono.one.presentation.extension.TypeScale
import app.theme2.AppColorPalette
import fentevex.ui.LabelChip
import app.hyperlink.OneTextStyle

/**
 * Being an object, this single instance can serve as a key in the item-to-factory map returned by
 * ItemFactoryProvider.
 */
object AmountDetailItem : MelmeRenDetailItem {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun Content(viewState: ItemViewState, onAction: (MelmeRenDetailsAction) -> Unit) {
        // The cast throws ClassCastException if this item is paired with any other view state
        // type; after it, viewState is smart-cast for the rest of the function.
        viewState as AmountItemViewState
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // Marked as a heading so screen readers can move between detail sections by heading.
            Text(
                text = stringResource(id = ResourceIds2.amountTitle),
                modifier = Modifier.semantics { heading() },
                color = AppColorPalette.titleColor,
                style = OneTextStyle.oneB300Regular()
            )

            Spacer(modifier = Modifier.height(4.dp))
            // Amount, icon and chip are read out as a single accessibility node
            FlowRow(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.End,
                verticalArrangement = Arrangement.Center
            ) {
                // render emits three separate children straight into the FlowRow, so they wrap as
                // individual items and sit at the end of each line.
                AmountDetailContent.render(viewState)
            }
            // The spacer and the description are emitted only when the description is non-null; an
            // empty string still adds the 4dp gap and an empty Text.
            viewState.transferDescription?.let { description ->
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = description,
                    style = OneTextStyle.oneB300Regular()
                )
            }
        }
    }

    object AmountDetailContent {

        @Composable
        fun render(item: AmountItemViewState) {
            // The amount is formatted at half scale, then turned into an annotated string for
            // Text.
            Text(
                text = item.melmeRen.amount.toFormattedAmount(typeScale = TypeScale.HALF_SCALED).toAnnotatedString(),
                style = OneTextStyle.amountStyle()
            )

            // A null content description marks the icon as decorative, so it adds nothing to the
            // merged accessibility text.
            Image(
                painter = painterResource(RawIds.amountIcon),
                contentDescription = null,
                modifier = Modifier.padding(start = 2.dp, end = 8.dp, bottom = 4.dp)
            )

            LabelChip(
                modifier = Modifier.padding(bottom = 6.dp),
                label = stringResource(ResourceIds2.amountChipLabel)
            )
        }
    }
}
