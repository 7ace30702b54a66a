/*
 * Renders the merchant location section of a card transaction, choosing by purchaseMapModel.status
 * between a single text message and an address block with a map. CardTransactionMerchantMapInfo
 * only dispatches: three statuses go to MerchantMapDescription, NORMAL goes to MerchantMapInfo,
 * and any other status draws nothing. MerchantMapInfo shows the bold concept with the formatted
 * address, a see-map link whose taps are throttled through the shared TimestampHolder, and either
 * a fixed image or MerchantMapInfoGoogleMap. The cardFilterSettings.isCompact flag decides both
 * whether the top divider appears and whether the live map is replaced by the image.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.compose

import accessibility.disabledFromAccessibility
import accessibility.testTagId
import accessibility.toAnnotatedString
import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import cardsettings.CardFilterSettings
import app.util.android.TimestampHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.calnono.one.cards.ui.feature.detail.PurchaseAddressFormatter
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.model.common.TransactionStatus
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.activity.result.DrawableIds
import images.ImageIds
import app.resources.StringIds
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

/**
 * A composable function that renders information about a merchant on a card transaction, either as
 * descriptive text or the address with a map, depending on the purchase status.
 *
 * @param purchaseAddressFormatter Provides the description texts and formats the purchase address.
 * @param purchaseMapModel A model containing detailed information about the purchase's location.
 * @param cardFilterSettings When compact, the top divider is hidden and a static image replaces the live map.
 * @param onClickSeeMap Callback for when the user taps the see-map link.
 */
@Composable
fun CardTransactionMerchantMapInfo(
    purchaseAddressFormatter: PurchaseAddressFormatter,
    purchaseMapModel: PurchaseMapModel,
    cardFilterSettings: CardFilterSettings,
    onClickSeeMap: () -> Unit
) {
    // Only PENDING_LOCATION, UNABLE_TO_LOCATE, ONLINE and NORMAL produce output; for any other
    // status the composable emits no layout at all, not even dividers.
    when (purchaseMapModel.status) {
        TransactionStatus.PENDING_LOCATION -> {
            // The formatter supplies the string resource for each text-only status, so wording
            // changes belong in PurchaseAddressFormatter, not here.
            MerchantMapDescription(
                textResource = purchaseAddressFormatter.pendingLocationDescription(),
                testTag = "transaction_text_geolocationPending",
                cardFilterSettings = cardFilterSettings
            )
        }
        TransactionStatus.UNABLE_TO_LOCATE -> {
            MerchantMapDescription(
                textResource = purchaseAddressFormatter.unableToLocateDescription(),
                testTag = "transaction_text_geolocationNotAllowed",
                cardFilterSettings = cardFilterSettings
            )
        }
        // ONLINE reads the description property, unlike the two cases above, which call formatter
        // methods.
        TransactionStatus.ONLINE -> {
            MerchantMapDescription(
                textResource = purchaseAddressFormatter.description,
                testTag = "transaction_label_transactionOnline",
                cardFilterSettings = cardFilterSettings
            )
        }
        TransactionStatus.NORMAL -> {
            // Only the NORMAL status receives onClickSeeMap; the text-only cases have no link to
            // tap.
            MerchantMapInfo(
                purchaseMapModel = purchaseMapModel,
                purchaseAddressFormatter = purchaseAddressFormatter,
                cardFilterSettings = cardFilterSettings,
                onClickSeeMap = onClickSeeMap
            )
        }
        else -> { /*Do nothing*/ }
    }
}

@Composable
private fun MerchantMapDescription(
    @StringRes textResource: Int,
    testTag: String,
    cardFilterSettings: CardFilterSettings
) {
    Column {
        // In compact mode the top divider is skipped, so the block opens directly with text and
        // only the bottom divider remains.
        if (!cardFilterSettings.isCompact) {
            Divider(color = AppColorPalette.dividerColor())
        }
        // The resource is loaded twice: once as the displayed text and once converted to a plain
        // String for testTagId.
        Text(
            text = StringLoader.getString(textResource),
            modifier = Modifier
                .testTagId(testTag, StringLoader.getString(textResource).toString())
                .padding(horizontal = 16.dp, vertical = 30.dp)
                .fillMaxWidth(),
            style = OneTextStyle.bodyStyle()
        )
        // The bottom divider is drawn in both compact and regular modes.
        Divider(color = AppColorPalette.dividerColor())
    }
}

@Composable
private fun MerchantMapInfo(
    purchaseMapModel: PurchaseMapModel,
    purchaseAddressFormatter: PurchaseAddressFormatter,
    cardFilterSettings: CardFilterSettings,
    onClickSeeMap: () -> Unit

) {
    // The test tag covers the whole block, dividers included.
    Column(modifier = Modifier.testTagId(testTag = "cardDetailsViewMap")) {
        if (!cardFilterSettings.isCompact) {
            Divider(color = AppColorPalette.dividerColor())
        }

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 25.dp)
        ) {
            // weight(1f) lets the text column take whatever width is left after the image or the
            // 160 dp map on the right.
            Column(modifier = Modifier.weight(1f)) {
                // The result is the concept in bold on the first line, then a newline and the
                // formatter's address text, converted to an AnnotatedString for Compose.
                val address = buildSpannedString {
                    bold {
                        append(purchaseMapModel.concept)
                    }
                    append("\n" + purchaseAddressFormatter.formatAddress(purchaseMapModel))
                }
                Text(
                    text = address.toAnnotatedString(),
                    modifier = Modifier.testTagId(testTag = "cardTransactionDetailsAddress"),
                    style = OneTextStyle.bodyStyle()
                )

                // A fresh MutableInteractionSource with a null indication means the link shows no
                // ripple when pressed.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            role = Role.Button,
                            onClick = {
                                // Ignores taps that come within 450 ms of the previous one.
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                if (elapsedRealtime - TimestampHolder.getTimestamp()() > 450L) {
                                    // The tap time is stored before the callback runs, so a second
                                    // tap is measured against this one. Example: if the stored
                                    // time is 10,000 ms, a tap at 10,300 is ignored (difference
                                    // 300), one at 10,450 is also ignored because the test is
                                    // strictly greater, and one at 10,451 is accepted and becomes
                                    // the new stored time.
                                    TimestampHolder.updateLastClickTime(SystemClock.elapsedRealtime())
                                    // The callback runs only for accepted taps; rejected taps
                                    // change nothing, including the stored time.
                                    onClickSeeMap()
                                }
                            }
                        )
                ) {
                    Text(
                        text = StringLoader.getString(StringIds.seeMap),
                        modifier = Modifier.testTagId(testTag = "generic_link_seeMap"),
                        style = OneTextStyle.linkStyle(),
                        color = AppColorPalette.linkColor()
                    )
                    // The empty contentDescription leaves the arrow without a spoken label, since
                    // the link text beside it already names the action.
                    Image(
                        painter = painterResource(DrawableIds.arrowRightGreen),
                        contentDescription = "",
                        modifier = Modifier
                            .testTagId(testTag = "oneIcnArrowRightGreen")
                            .padding(start = 7.dp)
                    )
                }
            }

            // Compact mode shows a fixed drawable and never creates a GoogleMap, so the
            // coordinates are not read on this path.
            if (cardFilterSettings.isCompact) {
                Image(
                    painter = painterResource(ImageIds.transactionMap),
                    contentDescription = "",
                    modifier = Modifier.disabledFromAccessibility()
                        .testTagId(testTag = "oneImgTransactionMap")
                )
            } else {
                MerchantMapInfoGoogleMap(purchaseMapModel = purchaseMapModel)
            }
        }

        Divider(color = AppColorPalette.dividerColor())
    }
}

/**
 * Shows a small, non-interactive map centred on the purchase coordinates with one marker on the
 * same point.
 */
@Composable
private fun MerchantMapInfoGoogleMap(purchaseMapModel: PurchaseMapModel) {
    // If either coordinate is null, 0.0 is used in its place, so a missing latitude with longitude
    // 34.8 places the camera at (0.0, 34.8).
    val position = LatLng(
        purchaseMapModel.latitude ?: 0.0, purchaseMapModel.longitude ?: 0.0
    )
    // The camera starts at the purchase position with zoom level 17.
    val cameraPositionState = CameraPositionState.b(CameraPosition.fromLatLngZoom(position, 17f))

    // The map is fixed at 160 by 110 dp, inset 16 dp from the text column, and marked with
    // disabledFromAccessibility.
    GoogleMap(
        modifier = Modifier
            .disabledFromAccessibility()
            .padding(start = 16.dp)
            .width(160.dp)
            .height(110.dp)
            .testTagId(testTag = "oneTransactionMap"),
        cameraPositionState = cameraPositionState,
        uiSettings = MapUiSettings(
            compassEnabled = false,
            indoorLevelPickerEnabled = false,
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            scrollGesturesEnabled = false,
            scrollGesturesEnabledDuringRotateOrZoom = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false
        ),
    ) {
        // The marker uses the same position as the camera, so it sits at the centre of the map.
        Marker(state = MarkerState.b(position))
    }
}
