/*
 * Builds an item header as two rows emitted straight into the caller's layout: a title with an
 * always-shown info icon, then a subtitle formatted by formatIbanNumber with an optional tappable
 * alert icon. Nothing wraps the two rows, so the caller's parent decides how they stack.
 */
package app.globalposition.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.one.pl.ui.extension.formatIbanNumber
import resourceids3.DrawableIds
import strings.StringIds
import app.hyperlink.OneTextStyle

/**
 * onInfoClick defaults to a no-op and can only be reached when showInfo is true.
 */
@Composable
fun ItemHeader(
    title: String,
    subtitle: String,
    showInfo: Boolean,
    onInfoClick: () -> Unit = {},
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            textAlign = TextAlign.Start,
            style = OneTextStyle.titleStyle(true)
        )
        Spacer(modifier = Modifier.weight(1f))
        // This icon has no content description and no click handler, so it is decorative only.
        Image(
            painter = painterResource(DrawableIds.iconInfo),
            contentDescription = null,
            modifier = Modifier.focusable(false)
        )
    }
    Row(
        modifier = Modifier.padding(top = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = subtitle.formatIbanNumber(),
            textAlign = TextAlign.Start,
            style = OneTextStyle.subtitleStyle(true)
        )
        // When showInfo is false nothing follows the subtitle, and onInfoClick can never fire.
        if (showInfo) {
            // Taps call onInfoClick, and unlike the title-row icon this one carries a localized
            // content description.
            Image(
                painter = painterResource(DrawableIds.iconAlert),
                contentDescription = stringResource(StringIds.infoIconDescription),
                modifier = Modifier
                    .padding(start = 8.dp)
                    .focusable(false)
                    .clickable { onInfoClick() }
            )
        }
    }
}
