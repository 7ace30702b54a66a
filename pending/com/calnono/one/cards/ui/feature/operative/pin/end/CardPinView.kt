/*
 * Shows a card's PIN screen in Compose: when a model is present, it stacks the card alias, an
 * explanatory label, the PIN and a notice about the screen closing, all centred in a column. The
 * seconds value comes from the caller, so the closing notice updates only when this composable is
 * recomposed with a new number. A null model draws nothing.
 */
package com.calnono.one.cards.ui.feature.operative.pin.end

import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.card.pin.CardPinModel
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement

@Composable
internal fun CardPinView(cardPinModel: CardPinModel?, seconds: Int) {
    // With a null model the whole block is skipped and the composable emits no UI at all.
    cardPinModel?.let {
        // mergeDescendants makes accessibility services treat the texts below as a single node and
        // read them together.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = cardPinModel.alias.orEmpty(),
                    modifier = Modifier
                        .tag("viewPinCreditCardAlias")
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        ),
                    textAlign = TextAlign.Center,
                    style = OneTextStyle.aliasStyle(section = true)
                )
                Text(
                    text = StringLoader.getString(ResourceIds.cards_message_YouCanSeeCreditCardPin),
                    modifier = Modifier.tag("viewPin_label_thisIsYourPin"),
                    style = OneTextStyle.labelStyle(section = true)
                )
            }
            Box(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.tag("viewPinPinCode"),
                    text = cardPinModel.pin,
                    style = OneTextStyle.pinStyle(section = true)
                )
            }
            // Seconds is used twice: as the plural quantity that picks the grammatical form, and
            // as the NUMBER placeholder value, so 5 picks the plural form and also writes "5" into
            // it.
            Text(
                text = StringLoader.getQuantityString(
                    id = ResourceIds2.social_message_autoClosePlural2,
                    quantity = seconds,
                    arrayOf(StringReplacement.of(StringReplacement.Placeholder.NUMBER).withInt(seconds))
                ),
                modifier = Modifier.tag("viewPin_label_screenClose"),
                textAlign = TextAlign.Center,
                style = OneTextStyle.labelStyle(section = true)
            )
        }
    }
}
