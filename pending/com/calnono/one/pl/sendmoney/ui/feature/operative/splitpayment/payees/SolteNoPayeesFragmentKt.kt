/*
 * Renders a list of Polish payees as selectable cards, plus an empty state built from a classic
 * XML layout shown through AndroidView. RecipientsView draws a divider and a lazy list, and
 * recipientItems fills that list with a header followed by one RecipientView per payee. The
 * selection state lives with the caller: each card is marked selected by comparing its id with
 * selectedId, and clicks only report the payee back through onItemClick. Trusted payees get a
 * TrustedLabel next to their alias.
 */
@file:JvmName("SolteNoPayeesFragmentKt")

package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.result.ColorIds
import com.calnono.one.pl.sendmoney.ui.databinding.SolteNoRecipientsListEmptyBinding
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import designsystem.DesignColorIds
import icons.IconIds
import app.sendmoney.models.PolishPayeeModel
import app.res2.DrawableIds
import res.LayoutIds
import app.resources5.LocalizedStrings
import ui.resources2.StringIds
import app.theme2.AppColorPalette
import app.theme2.FontFamilies

/**
 * AndroidView runs its factory once, when it first enters composition, so the title and message
 * strings are read only then; a later change to localizedStrings is not applied because no update
 * block is given.
 */
@Composable
fun EmptyView(localizedStrings: LocalizedStrings) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(ColorIds.background))
    ) {
        AndroidView(
            factory = { context ->
                createEmptyLayout(localizedStrings, context)
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The layout is inflated with a null parent and attachToRoot false, so AndroidView becomes the
 * parent and sets the layout params. The return type requires the root of the inflated layout to
 * be a ConstraintLayout.
 */
private fun createEmptyLayout(
    localizedStrings: LocalizedStrings,
    context: Context
): ConstraintLayout {

    val binding = SolteNoRecipientsListEmptyBinding.bind(
        LayoutInflater.from(context).inflate(
            LayoutIds.solteNoRecipientsListEmpty, null, false
        )
    )
    binding.titleText.setText(localizedStrings.getString(StringIds.emptyRecipientsTitle))
    binding.messageText.setText(localizedStrings.getString(StringIds.emptyRecipientsMessage))

    return binding.root
}

/**
 * The selected and unselected styles differ in three ways. A selected card gets the selected
 * background with no border and no elevation. An unselected card gets a 1dp border and 4dp
 * elevation. The outer Box lets the selection badge overlap the card.
 */
@Composable
fun RecipientView(
    payee: PolishPayeeModel,
    selected: Boolean,
    accountNumberFormatter: (String?) -> String,
    onClick: () -> Unit
) {
    Box {
        Surface(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(5.dp),
            color = colorResource(
                if (selected) DesignColorIds.selectedBackground else ColorIds.background
            ),
            border = if (!selected) {
                BorderStroke(1.dp, colorResource(ColorIds.border))
            } else {
                null
            },
            elevation = if (!selected) 4.dp else 0.dp
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = payee.payeeModel.alias,
                        color = colorResource(ColorIds.primaryText),
                        fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.regularFontFamily
                    )
                    if (payee.trusted) {
                        TrustedLabel()
                    }
                }
                Text(
                    text = payee.payeeModel.accountNumber,
                    color = colorResource(ColorIds.primaryText),
                    fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                    fontFamily = FontFamilies.mediumFontFamily
                )
                // The iban may be null; the formatter passed in decides what text a null iban
                // produces.
                Text(
                    text = accountNumberFormatter.invoke(payee.payeeModel.iban),
                    color = colorResource(ColorIds.secondaryText),
                    fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                    fontFamily = FontFamilies.mediumFontFamily
                )
            }
        }
        // The badge is 16dp and aligned to the top end corner, so its centre sits 8dp in from each
        // edge. Offsetting it by (+8dp, −8dp) moves that centre exactly onto the card's corner,
        // and half the badge is drawn outside the card.
        if (selected) {
            // Selection badge overlapping the top end corner of the card
            Image(
                painter = painterResource(DrawableIds.selectedIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.TopEnd)
                    .offset(8.dp, (-8).dp)
            )
        }
    }
}

/**
 * A 1dp divider sits above the list. The list fills the remaining space, with 16dp of padding
 * around the items and 16dp between them.
 */
@Composable
fun RecipientsView(
    payees: List<PolishPayeeModel>,
    selectedId: String?,
    accountNumberFormatter: (String?) -> String,
    onItemClick: (PolishPayeeModel) -> Unit
) {
    Column(
        modifier = Modifier
            .background(AppColorPalette.common3)
    ) {
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = AppColorPalette.appDark3
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(ColorIds.background)),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            recipientItems(payees, selectedId, accountNumberFormatter, onItemClick, this)
        }
    }
}

/**
 * The header is emitted as its own item before the payees. This makes list positions one higher
 * than payee indices, but the index passed to the key, contentType and itemContent lambdas of
 * items is the payee index.
 */
private fun recipientItems(
    payees: List<PolishPayeeModel>,
    selectedId: String?,
    accountNumberFormatter: (String?) -> String,
    onItemClick: (PolishPayeeModel) -> Unit,
    scope: LazyListScope
) {
    scope.item {
        RecipientsHeader()
    }
    scope.items(
        count = payees.size,
        key = { index ->
            recipientKey(
                payees[index]
            )
        },
        contentType = { index ->
            recipientContentType(
                payees[index]
            )
        },
        itemContent = { index ->
            val payee = payees[index]
            RecipientView(
                payee = payee,
                selected = payee.payeeModel.id == selectedId,
                accountNumberFormatter = accountNumberFormatter,
                onClick = {
                    onItemClick.invoke(payee)
                }
            )
        }
    )
}


private fun recipientKey(
    payee: PolishPayeeModel
): Any {
    return payee.payeeModel.id
}

private fun recipientContentType(
    payee: PolishPayeeModel
): Any {
    return payee
}

/**
 * The 16dp start padding separates the label from the alias in the same row. The label text is
 * upper-cased each time it is composed.
 */
@Composable
fun TrustedLabel() {
    Row(
        modifier = Modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = StringLoader.getString(StringIds.trustedLabel).toUpperCase(),
            color = colorResource(ColorIds.trustedText),
            fontSize = with(LocalDensity.current) { 10.dp.toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.mediumFontFamily
        )
        // This spacer leaves a 2dp gap between the label text and the 12dp icon.
        Spacer(modifier = Modifier.size(2.dp))
        Image(
            painter = painterResource(IconIds.trustedIcon),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }
}
