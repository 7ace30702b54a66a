/*
 * Renders a notice about a charge to the account for the model's chargeInAccountItem, as one
 * icon-and-text row framed by dashed lines above and below. The item's variant picks one of three
 * string resources: an empty-case text, a text with a masked IBAN and a date, or a text with the
 * date alone. The dashed lines come from DashedLineTop and DashedLineBottom instances passed
 * straight to Canvas as draw lambdas, so each 1.dp canvas height sets the stroke thickness. When
 * the model has no such item, nothing is emitted.
 */
package com.calnono.one.cards.ui.feature.nextsettlement.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.one.cards.ui.feature.nextsettlement.ChargeInAccountListItem
import com.calnono.one.cards.ui.feature.nextsettlement.CardNextSettlementComposeModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.activity.result.DrawableIds
import extensions.sDrawableContentDescription
import extensions.sLabelContentDescription
import app.common.view.maskedLastFour
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import app.theme2.FontFamilies
import app.hyperlink.OneTextStyle

/**
 * Wraps one model, and Content reads chargeInAccountItem from it each time it composes.
 */
internal class ChargeNoticeContent(private val model: CardNextSettlementComposeModel) {

    @Composable
    fun Content() {
        // This early return emits no Column at all, so a null item leaves no background, no dashed
        // lines and no gap in the layout.
        val item = model.chargeInAccountItem ?: return
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColorPalette.color25),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top dashed line
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                onDraw = DashedLineTop(
                    color = AppColorPalette.color21,
                    dashOn = 10f,
                    dashOff = 5f,
                    phase = 0f
                )
            )
            // Only start padding is set here; the row's height comes from the Text's 16.dp top and
            // bottom padding around the text.
            Row(
                modifier = Modifier.padding(start = 21.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The painter's contentDescription is null, and the icon is tagged through
                // sDrawableContentDescription instead.
                Icon(
                    painter = painterResource(id = DrawableIds.chargeNoticeIcon),
                    contentDescription = null,
                    modifier = Modifier.sDrawableContentDescription(DrawableIds.chargeNoticeIcon),
                )
                // Empty is matched by equality and ChargeInAccountItem by type, and each branch
                // yields the AnnotatedString shown in the Text below.
                val transactionName: AnnotatedString = when (item) {
                    ChargeInAccountListItem.Empty -> {
                        StringLoader.getString(ResourceIds2.chargeInAccountEmpty)
                    }
                    is ChargeInAccountListItem.ChargeInAccountItem -> {
                        // For example, an ibanModel with a non-null codBban gives the
                        // two-replacement text (masked value, then date), while a null ibanModel
                        // or a null codBban gives the date-only text.
                        if (item.ibanModel?.codBban != null)
                            StringLoader.getString(
                                ResourceIds2.chargeInAccountWithIban,
                                arrayOf(
                                    StringReplacement.value().setValue(
                                        item.ibanModel.maskedLastFour()
                                    ),
                                    StringReplacement.date().setValue(item.ascriptionDate)
                                )
                            )
                        else
                            StringLoader.getString(
                                ResourceIds2.chargeInAccountWithoutIban,
                                arrayOf(StringReplacement.date().setValue(item.ascriptionDate))
                            )
                    }
                }
                // The explicit fontSize and fontFamily take precedence over the matching values in
                // the style. Because 14.dp is converted to sp through the current density, the
                // rendered size stays at 14.dp whatever the user's font scale.
                Text(
                    text = transactionName,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                        .sLabelContentDescription("nextSettlementLabelChargeYourAccount"),
                    color = Color.Black,
                    fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                    fontFamily = FontFamilies.regularFontFamily,
                    style = OneTextStyle.labelTextStyle(),
                )
            }
            // Bottom dashed line
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                onDraw = DashedLineBottom(
                    color = AppColorPalette.color21,
                    dashOn = 10f,
                    dashOff = 5f,
                    phase = 0f
                )
            )
        }
    }
}
