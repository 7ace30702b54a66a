/*
 * Builds the card type label plus the last four PAN digits, both as visible text and as a
 * voiceover string. Both functions are composables because they read strings through StringLoader.
 * Each picks a resource by card subtype and falls back to a generic one for other card models.
 */
package cards.ui.mapping

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.cards.model.CardModel
import app.cards.model.DebitCardModel
import app.cards.model.PrepaidCardModel
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement

object CardPanComposables {
    @Composable
    fun toTypePlushShortPan(card: CardModel): CharSequence {
        val translationId =
            when (card) {
                is DebitCardModel -> ResourceIds2.cards_debit_card_label
                is PrepaidCardModel -> ResourceIds2.cards_prepaid_card_label
                else -> ResourceIds2.debitCardLabel
            }
        return StringLoader.getString(
            translationId,
            arrayOf(
                StringReplacement.value().setValue("*${card.pan.takeLast(4)}"),
            ),
        )
    }

    @Composable
    fun toTypePlushShortPanVoiceover(card: CardModel): AnnotatedString {
        val cardTypeLabelId =
            when (card) {
                is DebitCardModel -> ResourceIds2.monthly_payments_email_debit_label
                is PrepaidCardModel -> ResourceIds2.monthly_payments_email_prepaid_label
                else -> ResourceIds2.cards_ariacustom_cardimage
            }
        // The voiceover joins two separately loaded strings: the type label, then a template
        // filled with just the four digits and no asterisk.
        return StringLoader.getString(cardTypeLabelId) +
            StringLoader.getString(
                ResourceIds2.cards_movement_plusshortpan,
                arrayOf(StringReplacement.value().setValue(card.pan.takeLast(4))),
            )
    }
}
