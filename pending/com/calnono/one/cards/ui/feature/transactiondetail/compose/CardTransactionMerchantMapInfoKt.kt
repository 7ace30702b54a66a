/*
 * Renders the merchant-details block of a card transaction: a heading, the merchant's logo and
 * name, an optional address line and, when the merchant can be located, a see-map link beside
 * either a live map preview or a static image. MerchantMapInfo picks the layout from
 * merchant.isLocatable() and settings.isCompact. It hands the coordinates to
 * MerchantMapInfoGoogleMap and stacks a transparent clickable box over the map so that taps run
 * the click action. Dividers frame the block, and the top one is dropped in compact mode.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.compose

import accessibility.automation
import accessibility.clearAccessibility
import accessibility.toAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkConfigBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources.StringIds
import app.resources.ImageIds
import app.theme2.AppColorPalette
import cardsettings.CardFilterSettings
import card.model2.TelbeRexMerchant
import purchasemap.isLocatable

/**
 * Lays out a text column weighted to fill the width, with an optional map or image column to its
 * right; onMapClick is wired both to the see-map link and to the map area.
 */
@Composable
public fun MerchantMapInfo(
    merchant: TelbeRexMerchant,
    settings: CardFilterSettings,
    onMapClick: () -> Unit
) {

    // Merchants without a location get a no-op click action on the map area.
    val action: () -> Unit = if (merchant.isLocatable()) {
        onMapClick
    } else {
        // remember keeps one empty lambda instance across recompositions instead of allocating a
        // new one each time.
        remember { {} }
    }
    // Read once and reused for the name padding, the map column and the bottom divider.
    val isLocatable = merchant.isLocatable()

    Column(
        modifier = Modifier
            .automation(id = "telbeRexMerchantDetails")
            .padding(
                start = FlameConfigState.getConfig().spacing().large(),
                top = FlameConfigState.getConfig().spacing().medium(),
                end = FlameConfigState.getConfig().spacing().large()
            )
    ) {
        // In compact mode the block starts directly with its heading, without a top divider.
        if (!settings.isCompact) {
            Divider(color = AppColorPalette.MODERATE_SRI_LANKA)
        }
        Text(
            text = StringLoader.getString(StringIds.transaction_label_merchantDetails).toAnnotatedString(),
            modifier = Modifier
                .automation(id = "transaction_label_merchantDetails")
                .padding(bottom = FlameConfigState.getConfig().spacing().small()),
            style = FlameConfigState.getConfig().typography().bodySmall(true)
                .copy(color = FlameConfigState.getConfig().colors().secondaryText())
        )
        Row {
            // weight(1f) gives this column all the width left after the map or image column, so
            // long names and addresses wrap instead of pushing the map aside.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = FlameConfigState.getConfig().spacing().small())
            ) {
                Row(
                    modifier = Modifier.padding(bottom = FlameConfigState.getConfig().spacing().extraSmall())
                ) {
                    // Only null and empty URLs are skipped; a whitespace-only URL still reaches
                    // AsyncImage.
                    if (!merchant.logoUrl.isNullOrEmpty()) {
                        AsyncImage(
                            model = merchant.logoUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .automation(id = "telbeRexMerchantDetailsLogo")
                                .padding(end = FlameConfigState.getConfig().spacing().small())
                                .size(FlameConfigState.getConfig().spacing().extraLarge())
                                .align(Alignment.CenterVertically)
                        )
                    }
                    // Without a name nothing is drawn here, leaving only the logo in the row.
                    merchant.merchantName?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .automation(id = "telbeRexMerchantDetailsName")
                                .then(
                                    if (!isLocatable) {
                                        // Bottom spacing is added only when no see-map link or map
                                        // column will follow.
                                        Modifier.padding(bottom = FlameConfigState.getConfig().spacing().small())
                                    } else {
                                        Modifier
                                    }
                                ),
                            style = FlameConfigState.getConfig().typography().bodyMedium(true)
                        )
                    }
                }
                merchant.merchantAddress?.let {
                    // Empty or whitespace-only addresses are hidden, and the localized label and
                    // the address are joined with a single space.
                    if (it.isNotBlank()) {
                        Text(text = "${StringLoader.getString(StringIds.transaction_label_transactionLocation)} $it",
                            modifier = Modifier.automation(id = "transaction_label_transactionLocation"),
                            style = FlameConfigState.getConfig().typography().bodySmall(true)
                        )
                    }
                }
                if (merchant.isLocatable()) {
                    // The link text is built once per composition from the localized see-map
                    // string.
                    val actionLinkDeclaration = ActionLinkDataBuilder()
                        .apply {
                            text = StringLoader.getString(StringIds.generic_link_seeMap)
                        }
                        .build()
                    FlameActionLink(
                        data = actionLinkDeclaration,
                        modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing().small()),
                        interaction = ActionLinkInteractionBuilder()
                            .apply {
                                // The link calls onMapClick directly; inside this branch that is
                                // the same function as action.
                                onClick = onMapClick
                            }
                            .build(),
                        configuration = ActionLinkConfigBuilder()
                            .apply {
                                enabled = true
                            }
                            .build(),
                        automationId = "generic_link_seeMap"
                    )
                }
            }
            // Non-locatable merchants get no right-hand column, so the text column takes the full
            // width.
            if (isLocatable) {
                Box {
                    // The live map needs both coordinates and a non-compact layout; a compact
                    // layout or a missing coordinate falls back to the static image.
                    if (!settings.isCompact && merchant.latitude != null && merchant.longitude != null) {
                        MerchantMapInfoGoogleMap(
                            position = LatLng(
                                merchant.latitude!!,
                                merchant.longitude!!
                            )
                        )
                        // Transparent layer on top of the map that handles the click.
                        Box(
                            modifier = Modifier
                                .clearAccessibility()
                                .automation(id = "telbeRexMerchantDetailsMap")
                                .size(FlameConfigState.getConfig().spacing().mapSize())
                                .clickable(onClick = action)
                        )
                    } else {
                        // The fallback image is cropped to the configured height, and with its
                        // accessibility cleared it stays silent to screen readers while still
                        // opening the map on tap.
                        Image(
                            painter = painterResource(ImageIds.TECHNICAL_BG_CREDIT_CARD),
                            contentDescription = "",
                            modifier = Modifier
                                .height(FlameConfigState.getConfig().spacing().imageHeight())
                                .clearAccessibility()
                                .automation(id = "telbeRexMerchantDetailsMap")
                                .clickable(onClick = action),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }

        // The large top padding only separates the divider from the map or image column when one
        // is shown.
        Divider(
            modifier = Modifier.then(
                if (isLocatable) {
                    Modifier.padding(top = FlameConfigState.getConfig().spacing().large())
                } else {
                    Modifier
                }
            ),
            color = AppColorPalette.MODERATE_SRI_LANKA
        )
    }
}

/**
 * Draws a fixed-size, non-interactive map centred on position with one marker.
 */
@Composable
private fun MerchantMapInfoGoogleMap(
    position: LatLng
) {
    // The camera is centred on position at zoom 17, a street-level view.
    GoogleMap(
        modifier = Modifier.clearAccessibility()
            .size(FlameConfigState.getConfig().spacing().mapSize())
            .automation(id = "oneTransactionMap"),
        cameraPositionState = CameraPositionState(
            CameraPosition.fromLatLngZoom(
                position,
                17f
            )
        ),
        contentDescription = "",
        uiSettings = MapUiSettings(false, false, false, false, false, false, false, false, false, false)
    ) {
        // The marker sits at the same coordinates the camera is centred on, so it appears in the
        // middle of the preview.
        Marker(
            state = MarkerState(position)
        )
    }
}
