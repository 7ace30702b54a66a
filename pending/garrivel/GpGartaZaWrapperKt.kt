/*
 * Draws an offer's banner image as a tappable area, with an optional close icon in its top-end
 * corner. Nothing is drawn until the offer has a banner and the image loader returns a painter for
 * its url. A banner tap runs onPrimaryAction and a close tap runs onSecondaryAction. Both taps
 * pass through one debounce whose last accepted time is kept in TimestampHolder. Because
 * TimestampHolder is reached without an instance, banners shown at the same time share that window
 * too.
 */
package garrivel

import android.os.SystemClock
import app.activity.result.DrawableIds
import app.util.android.TimestampHolder
import accessibility.tagWithDescription
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.presentation.manager.image.ImageLoader
import theme.FlameTheme

@Composable
public fun GpGartaZaBanner(
    theme: FlameTheme,
    offer: Offer,
    onPrimaryAction: () -> Unit,
    tag: String,
    modifier: Modifier = Modifier,
    onSecondaryAction: (() -> Unit)? = null,
    withPadding: Boolean = true,
): Unit {
    // An offer with no banner emits nothing at all, so the caller's slot stays empty rather than
    // showing a placeholder.
    val banner = offer.banner ?: return
    // While rememberImage gives null or no painter, the whole banner, close icon included, is left
    // out of this composition.
    val image = ImageLoader.rememberImage(banner.url)?.painter() ?: return
    val base = modifier
    // The padding goes on the outer Box, so it surrounds both images, and the close icon's TopEnd
    // position sits inside the padded edge.
    val frameModifier = if (withPadding) base.padding(horizontal = theme.spacing.large) else base
    Box(
        modifier = frameModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Taps within 450 ms of the last accepted one are ignored
                    val current = SystemClock.elapsedRealtime()
                    // TimestampHolder.getTimestamp() is shared by both clickables, so a tap on either
                    // one blocks the other for 450 ms. For example, if the banner is accepted at
                    // 1000, a close tap at 1300 is dropped and one at 1451 runs.
                    if (current - TimestampHolder.getTimestamp() > 450L) {
                        // The time is stored before onPrimaryAction runs, so the 450 ms window
                        // starts even if the action is slow or throws.
                        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                        onPrimaryAction()
                    }
                }
                .tagWithDescription(tag + "_banner", banner.accessibilityDescription),
            contentScale = ContentScale.FillWidth,
        )
        // The close icon exists only when onSecondaryAction is given, and the default of null
        // yields a banner without one.
        if (onSecondaryAction != null) {
            val closeImage = painterResource(id = DrawableIds.icClose)
            // With isTransparentClosure the icon is drawn at alpha 0. It stays in the layout and
            // remains clickable, so tapping that invisible top-end area still runs
            // onSecondaryAction.
            val alpha = if (offer.isTransparentClosure) 0.0f else 1.0f
            Image(
                painter = closeImage,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clickable {
                        val current = SystemClock.elapsedRealtime()
                        // The check is strictly greater than 450, so a tap exactly 450 ms after
                        // the last accepted one, at 1450 after 1000, is still dropped.
                        if (current - TimestampHolder.getTimestamp() > 450L) {
                            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                            onSecondaryAction()
                        }
                    }
                    .tagWithDescription(tag + "_close"),
                alpha = alpha,
            )
        }
    }
}
