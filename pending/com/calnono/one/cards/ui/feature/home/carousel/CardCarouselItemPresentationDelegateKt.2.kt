/*
 * Draws the bottom area of a card carousel item: an optional expiration block and an optional "see
 * CVV" action link, laid out in a FlowRow. It also has a private composable that masks a card's
 * PAN and shows the alias and PAN content. BottomContent makes no visibility decisions of its own;
 * it acts only on the flags its caller passes in. A click on the link sends cardId back through
 * onSeeCvvClick. Colours and typography are read from FlameConfigState's current config.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.D0
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign as i_2
import accessibility.tag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkActionsBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkContentBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkStyle
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkStyleBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.ui.compose.text.stringloader.StringLoader as ComposeStringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import dates.toExpirationDateText
import drawables.CardsIcons
import app.torladex.compose.IconSource
import java.util.Date
import strings.CardsStrings

/**
 * The modifier is applied only to the outer FlowRow, not to the children. The enabled flag only
 * changes the CVV link's style; the expiration texts ignore it.
 */
@Composable
fun BottomContent(
    cardId: String,
    enabled: Boolean,
    showSeeCvv: Boolean,
    showExpiration: Boolean,
    dateExpiration: Date?,
    expirationDate: String?,
    seeCvvLabelKey: Int,
    modifier: Modifier = Modifier,
    canSeeCvv: Boolean,
    onSeeCvvClick: (String) -> Unit = {}
) {
//region FlowLayout
    FlowRow(
        modifier = modifier.tag(automationTag = "cardsHomeExpiresCVVOverdraftFlow")
    ) {
//region Expiration
        if (showExpiration) {
            // The block is drawn only when showExpiration is true and expirationDate is non-null.
            // The automation reference comes from dateExpiration, not from the shown string. When
            // dateExpiration is null, the safe call gives null, and calling toString on that
            // yields the text "null".
            expirationDate?.let {
                // Both texts are read as a single accessibility node
                Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
//region textLabelExpires
                    Text(
                        text = ComposeStringLoader.getString(
                            CardsStrings.expiresLabel,
                            arrayOf(StringReplacement.value().setValue(""))
                        ),
                        modifier = Modifier.tag(automationTag = "cardsHome_label_expires"),
                        color = FlameConfigState.getConfig().color().labelText(),
                        style = FlameConfigState.getConfig().typography().labelStyle(true)
                    )
//endregion
//region dateTextValue
                    Text(
                        text = expirationDate ?: "",
                        modifier = Modifier.tag(
                            automationTag = "cardsHomeExpirationDate",
                            automationReference = dateExpiration?.toExpirationDateText().toString()
                        ),
                        color = FlameConfigState.getConfig().color().valueText(),
                        style = FlameConfigState.getConfig().typography().valueStyle(true)
                    )
//endregion
                }
            }
        }
//endregion
        Spacer(modifier = Modifier.weight(1f))
//region flameActionLink
        if (canSeeCvv && showSeeCvv) {
            Column {
                // The same automation tag string is also passed on its own as an argument to
                // FlameActionLink below.
                val seeCvvModifier = Modifier
                    .tag(automationTag = "cardsHome_link_seeCVV")
                    .semantics { D0(true) }
                // Each builder is set up inside apply and then built. The four results are passed
                // to FlameActionLink by position, so their order must match that function's
                // parameters.
                val accessibility = ActionLinkAccessibilityBuilder().apply {
                    contentDescription("")
                    mergeDescendants(false)
                    focusable(true)
                }.build()
                val content = ActionLinkContentBuilder().apply {
                    // The link label comes from the caller's seeCvvLabelKey, while the expiration
                    // label uses a fixed key.
                    text(ComposeStringLoader.getString(seeCvvLabelKey))
                    icon(
                        ActionLinkIconBuilder().apply {
                            icon(IconSource.Resource(CardsIcons.seeCvvIcon))
                            position(IconPosition.RIGHT)
                        }.build()
                    )
                }.build()
                val style = ActionLinkStyleBuilder().apply {
                    type(ActionLinkStyle.Type.Regular)
                    // Showing the link and enabling it are separate choices: canSeeCvv and
                    // showSeeCvv control whether it appears, and enabled only sets its style
                    // state.
                    enabled(enabled)
                    alignment(i_2.b())
                }.build()
                val linkActions = ActionLinkActionsBuilder().apply {
                    // The lambda captures cardId, so the callback gets the id of the card this row
                    // was drawn for. The default onSeeCvvClick does nothing.
                    onClick { onSeeCvvClick(cardId) }
                }.build()
                FlameActionLink(
                    content,
                    seeCvvModifier,
                    style,
                    linkActions,
                    accessibility,
                    "cardsHome_link_seeCVV",
                    FlameConfigState.getConfig()
                )
            }
        }
//endregion
    }
//endregion
}

@Composable
private fun CardAliasPan(
    card: CreditCardModel,
    helpers: CardHelpers,
    actions: CardActions
) {
    val stringLoader = helpers.stringLoader()
    // The PAN goes through maskPan and then adjustMaskPan before it is converted to a String. This
    // resulting text, not card.pan, is what panContent receives.
    val pan = stringLoader.adjustMaskPan(stringLoader.maskPan(card.pan)).toString()

    AliasContent(card.alias)

    // The copy lambda passes whatever id and string panContent gives it straight to
    // actions.invokeCopy.
    panContent(
        cardId = card.id,
        pan = pan,
        shouldBeHidden = card.isHidden,
        enabled = card.isCvvEnabled,
        onCopyAction = { id, maskedPan -> actions.invokeCopy(id, maskedPan) }
    )
}
