/*
 * Renders the location section of a transaction detail screen from a PurchaseMapModel. showMapInfo
 * chooses what to draw from the transaction status. A normal transaction gets the merchant block:
 * name, address, a "see map" link and a small map preview. Three location-less statuses get one
 * fixed message between dividers, and any other status draws nothing. The link and the map both
 * call the same onClick, but only the link filters repeated taps, through the shared
 * TimestampHolder.
 */
package accounts.transactiondetail.ui

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.model.common.TransactionStatus
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import accessibility.tag
import app.activity.result.DrawableIds
import app.hyperlink.OneTextStyle
import strings.StringIds
import app.theme2.AppColorPalette
import app.util.android.TimestampHolder

@Composable
fun PurchaseMapModel.showMapInfo(onClick: () -> Unit) {
    // The else branch covers every status not listed, and it emits no composable at all, not even
    // the dividers.
    when (this.status) {
        TransactionStatus.NORMAL -> showMerchantMapInfo(onClick)
        // ONLINE, PENDING_LOCATION and UNABLE_TO_LOCATE all show the same message with the same
        // accessibility tag.
        TransactionStatus.ONLINE, TransactionStatus.PENDING_LOCATION, TransactionStatus.UNABLE_TO_LOCATE ->
            showDescription(
                StringIds.geolocationNotAllowed,
                "transaction_text_geolocationNotAllowed",
            )

        else -> {}
    }
}

@Composable
private fun showDescription(title: Int, accessibilityTag: String) {
    Column {
        HorizontalDivider(color = AppColorPalette.color21)
        // The title resource is loaded twice, once as the visible text and once converted to a
        // plain string for the tag.
        Text(
            text = StringLoader.getString(title),
            modifier =
                Modifier
                    .tag(accessibilityTag, StringLoader.getString(title).toString())
                    .padding(horizontal = 16.dp, vertical = 30.dp)
                    .fillMaxWidth(),
            style = OneTextStyle.textStyleRegular(),
        )
        HorizontalDivider(color = AppColorPalette.color21)
    }
}

@Composable
fun PurchaseMapModel.showMerchantMapInfo(onClick: () -> Unit) {
    Column(
        modifier = Modifier.tag("transactionDetailsViewMap"),
    ) {
        HorizontalDivider(color = AppColorPalette.color21)
        // The address column is weighted 1f, so it takes whatever width is left after the map's
        // 16dp padding and 132dp width.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 25.dp),
        ) {
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .tag("transactionDetailsAddress"),
            ) {
                // The visible texts below fall back to empty with orEmpty, whereas these
                // descriptions receive merchantName and fullAddress as they are.
                val merchantNameDescription =
                    StringLoader.getString(
                        StringIds.merchantNameDescription,
                        arrayOf(StringReplacement.value().setValue(merchantName)),
                    )
                val fullAddressDescription =
                    StringLoader.getString(
                        StringIds.fullAddressDescription,
                        arrayOf(StringReplacement.value().setValue(fullAddress)),
                    )
                // The semantics contentDescription is what screen readers announce here, in place
                // of the bare merchant name.
                Text(
                    text = merchantName.orEmpty(),
                    modifier = Modifier.semantics { contentDescription = merchantNameDescription.toString() },
                    style = OneTextStyle.textStyleMedium(true),
                )
                Text(
                    text = fullAddress.orEmpty(),
                    modifier = Modifier.semantics { contentDescription = fullAddressDescription.toString() },
                    style = OneTextStyle.textStyleRegular(true),
                )

                // With indication set to null, the link shows no ripple. Role.Button still exposes
                // it as a button to accessibility services. The remembered interaction source
                // keeps the same instance across recompositions.
                Row(
                    modifier =
                        Modifier
                            .padding(top = 10.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                role = Role.Button,
                            ) {
                                // Ignores repeated taps within 450 ms
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // The last accepted tap is read from TimestampHolder, so any other
                                // code reading or writing that holder shares this window. For
                                // example, if the last tap was at 10,000 ms, a tap at 10,300 gives
                                // 300 and is ignored. A tap at 10,500 gives 500, which is above
                                // 450, so it fires and stores the new time. A gap of exactly 450
                                // is ignored.
                                if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                                    onClick()
                                }
                            },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = StringLoader.getString(StringIds.seeMap),
                        modifier = Modifier.tag("generic_link_seeMap"),
                        color = AppColorPalette.color10,
                        style = OneTextStyle.textStyleMedium(),
                    )
                    // The empty description gives the arrow no label of its own; the link text
                    // beside it names the action.
                    Image(
                        modifier = Modifier.tag("oneIcnArrowRightGreen").padding(start = 2.5.dp),
                        painter = painterResource(id = DrawableIds.arrowRightGreen),
                        contentDescription = "",
                    )
                }
            }
            // The map sits in the same row, to the right of the weighted address column.
            showGoogleMap(onClick)
        }
        Divider(color = AppColorPalette.color21)
    }
}

@Composable
private fun PurchaseMapModel.showGoogleMap(onClick: () -> Unit) {
    // A missing latitude or longitude becomes 0.0, so without coordinates both the camera and the
    // marker land at 0,0.
    val cityLocation = LatLng(latitude ?: 0.0, longitude ?: 0.0)

    // This state is built on every composition rather than remembered, so each recomposition
    // centers the camera on the merchant again at zoom 14.
    val cameraPositionState =
        CameraPositionState(
            position = CameraPosition.fromLatLngZoom(cityLocation, 14f),
        )
    // The map preview is hidden from accessibility services
    Box(modifier = Modifier.clearAndSetSemantics {}) {
        // Every gesture and control is switched off, so the map acts as a still preview.
        // onMapClick is its only response, and it calls onClick directly, without the 450 ms
        // filter the link uses.
        GoogleMap(
            modifier = Modifier
                .padding(start = 16.dp)
                .width(132.dp)
                .height(72.dp)
                .tag("oneTransactionMap"),
            cameraPositionState = cameraPositionState,
            uiSettings =
                MapUiSettings(
                    compassEnabled = false,
                    indoorLevelPickerEnabled = false,
                    mapToolbarEnabled = false,
                    myLocationButtonEnabled = false,
                    rotationGesturesEnabled = false,
                    scrollGesturesEnabled = false,
                    scrollGesturesEnabledDuringRotateOrZoom = false,
                    tiltGesturesEnabled = false,
                    zoomControlsEnabled = false,
                    zoomGesturesEnabled = false,
                ),
            onMapClick = {
                onClick()
            },
        ) {
            // A single marker is placed at the same point the camera centers on.
            Marker(
                state =
                    MarkerState(
                        position = cityLocation,
                    ),
            )
        }
    }
}
