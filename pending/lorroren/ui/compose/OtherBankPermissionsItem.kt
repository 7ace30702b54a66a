/*
 * Renders one connected bank as a bordered card: the bank name beside its logo, an optional status
 * date, an optional alert with the bank error text, then a divider and two action links for
 * updating permissions and removing the connection. Everything shown comes from the given
 * EvlaRenItem. The two links share one debounce check on TimestampHolder, so an accepted tap on
 * either link blocks taps on both for the next 450 ms. The actions are left to the caller through
 * optional callbacks.
 */
package lorroren.ui.compose

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import evlaren.EvlaRenItem
import app.hyperlink.OneTextStyle
import app.ui.wrapper.FlameImage
import app.util.android.TimestampHolder
import app.resources5.ResourceIds2
import app.activity.result.DrawableIds
import app.activity.result.ColorIds
import app.palette.PaletteColors
import accessibility.tag
import accessibility.toAnnotatedString
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.button.ActionLink

/**
 * Both callbacks default to null, and a null callback turns its link into a no-op that still moves
 * the shared debounce timestamp.
 */
@Composable
fun BankPermissionItemView(
    item: EvlaRenItem,
    onUpdatePermissionClick: (() -> Unit)? = null,
    onRemoveConnectionClick: (() -> Unit)? = null
) {
    // Modifier order matters here: the background is drawn before the padding, so it fills the
    // full outer area, while the border comes after the padding and is drawn 16 dp in from the
    // sides and 8 dp in from the top and bottom.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(color = colorResource(ColorIds.itemBackground))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .border(1.dp, colorResource(PaletteColors.cardBorder), RoundedCornerShape(6.dp))
            .tag("evlaRenCardBank")
    ) {
        // The rounded background uses the same 6 dp radius as the outer border, so its corners
        // line up with the border's corners.
        Column(
            modifier = Modifier
                .background(colorResource(ColorIds.cardBackground), RoundedCornerShape(6.dp))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = item.bankName,
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .tag("evlaRenTitleBanks"),
                    style = OneTextStyle.titleStyle()
                )
                // The placeholder and error painters are the same drawable, so a logo that is
                // still loading looks the same as one that failed to load, and the null content
                // description keeps screen readers from announcing the logo.
                AsyncImage(
                    model = item.logoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .width(52.dp)
                        .height(18.dp)
                        .tag("evlaRenImgBank"),
                    placeholder = painterResource(DrawableIds.bankPlaceholder),
                    error = painterResource(DrawableIds.bankPlaceholder),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit
                )
            }

            // Less space below the date when an alert follows
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = if (item.bankError?.description.isNullOrEmpty()) 16.dp else 8.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Only the text depends on the date, and the row and its bottom padding are always
                // laid out.
                if (item.statusDate.isNotBlank()) {
                    Text(
                        text = item.statusDate.toAnnotatedString(),
                        modifier = Modifier.tag("pg_label_updatedToday"),
                        style = OneTextStyle.captionStyle()
                    )
                }
            }

            // The box appears whenever a description is present, and its two padding calls do
            // different jobs: the first sets the margin outside the alert background and the
            // second insets the text inside it.
            item.bankError?.description?.let { description ->
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 6.dp)
                        .fillMaxWidth()
                        .background(colorResource(PaletteColors.alertBackground), RoundedCornerShape(4.dp))
                        .tag("oneNotificationView")
                        .padding(horizontal = 8.dp, vertical = 6.dp)
                ) {
                    Text(
                        text = description,
                        modifier = Modifier.tag("pg_label_alertReviewPermits"),
                        style = OneTextStyle.alertStyle()
                    )
                }
            }

            // The divider separates the status section from the action links.
            Divider(
                color = colorResource(ColorIds.divider)
            )

            Column(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 10.dp)
            ) {
                // Because 450 is compared with a strict greater-than, a tap must come more than
                // 450 ms after the last accepted one. If the last accepted tap was at 1000 ms, a
                // tap at 1450 ms gives a difference of 450 and is ignored, while a tap at 1451 ms
                // gives 451 and goes through.
                ActionLink(
                    modifier = Modifier.padding(vertical = 8.dp),
                    actionLinkType = ActionLinkType.LEFT_IMAGE_ALT_TYPE(
                        FlameImage.Resource(
                            resource = DrawableIds.updateIcon
                        )
                    ),
                    text = StringLoader.getString(ResourceIds2.updatePermissionLabel),
                    onClick = {
                        // Ignores clicks within 450 ms of the previous accepted one
                        if(SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450) {
                            // The timestamp is stored before the callback runs, so the blocking
                            // window starts even if the callback is null or throws.
                            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                            onUpdatePermissionClick?.invoke()
                        }
                    },
                    automationIdentifier = "updatePermissionActionLink"
                )
                // This link uses the same TimestampHolder check as the update link, so a tap here
                // within 450 ms of an accepted update tap is dropped, and the reverse is also
                // true.
                ActionLink(
                    modifier = Modifier.padding(vertical = 8.dp),
                    actionLinkType = ActionLinkType.LEFT_IMAGE_ALT_TYPE(
                        FlameImage.Resource(
                            resource = DrawableIds.removeIcon
                        ),
                    ),
                    text = StringLoader.getString(ResourceIds2.removeConnectionLabel),
                    onClick = {
                        if(SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450) {
                            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                            onRemoveConnectionClick?.invoke()
                        }
                    },
                    automationIdentifier = "removeConnectionActionLink"
                )
            }
        }
    }
}
