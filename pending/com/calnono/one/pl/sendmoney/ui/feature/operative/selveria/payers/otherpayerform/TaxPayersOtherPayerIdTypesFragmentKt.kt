/*
 * Draws a Compose screen for picking a payer id type. OtherPayerIdTypeContent shows a bold title,
 * then a lazy list built from TaxPayersOtherPayerIdTypesFragment.ID_TYPES. Each entry is drawn by
 * IdTypeItem inside a SelectableTickCard. Selection is controlled by the caller: it passes the
 * current selectedIdType in and gets taps back through onItemClick, and nothing here stores the
 * choice.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme2.FontFamilies
import app.res2.ColorIds
import app.resources5.ResourceIds
import minezo.toLabelResId
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable.SelectableTickCard

/**
 * The click lambda captures this item's idType, so the card can fire a plain click while the
 * caller still learns which type was tapped.
 */
@Composable
private fun IdTypeItem(
    idType: TaxPayerModel.IdType,
    onItemClick: (TaxPayerModel.IdType) -> Unit,
    isSelected: Boolean
) {
    // The card decides the text colour from isSelected and passes it to the content block as
    // textColor.
    SelectableTickCard(
        isSelected = isSelected,
        onItemClick = { onItemClick(idType) }
    ) { textColor ->
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 22.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label's resource id comes from toLabelResId, so every id type needs a mapping
            // there to show text.
            Text(
                text = stringResource(idType.toLabelResId()),
                color = textColor,
                // Sized in dp so the text ignores the system font scale
                fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamilies.mediumFontFamily
            )
        }
    }
}

/**
 * This composable holds no state. The caller must recompose it with a new selectedIdType after
 * onItemClick for the tick to move.
 */
@Composable
fun OtherPayerIdTypeContent(
    onItemClick: (TaxPayerModel.IdType) -> Unit,
    selectedIdType: TaxPayerModel.IdType
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(ResourceIds.other_payer_id_type_title),
            modifier = Modifier.padding(start = 18.dp, top = 16.dp, end = 18.dp),
            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
            color = colorResource(ColorIds.color_0c0d15),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.boldFontFamily
        )
        // A 4dp gap between the title and the first card.
        Spacer(modifier = Modifier.height(4.dp))
        LazyColumn(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The list order on screen follows the order of ID_TYPES.
            val idTypes = TaxPayersOtherPayerIdTypesFragment.ID_TYPES
            // Compose requires unique keys in a lazy list. Two id types with the same toString
            // would therefore fail. Using the type itself as contentType gives each id type its
            // own reuse pool. A selectedIdType that is not in the list matches no item, so no card
            // is ticked.
            items(
                items = idTypes,
                key = { idType -> idType.toString() },
                contentType = { idType -> idType }
            ) { idType ->
                IdTypeItem(
                    idType = idType,
                    onItemClick = onItemClick,
                    isSelected = idType == selectedIdType
                )
            }
        }
    }
}
