/*
 * Draws a full-width alert, padded 15 dp on each side and centred. Its title, body and icon always
 * come from fixed resources. Only the button label, icon tint and click callback depend on the
 * arguments.
 */
package ui.chartbar.error

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alert.AlertViewContent
import app.ui.wrapper.FlameImage
import theme.FlameTheme

@Composable
fun ChartBarError(
    theme: FlameTheme,
    modifier: Modifier,
    message: String,
    onAction: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .padding(horizontal = 15.dp)
            .fillMaxWidth()
    ) {
        // The message argument becomes the button text, not the body text. Because onAction
        // defaults to an empty lambda, the button does nothing unless a callback is passed.
        AlertViewContent(
            modifier = Modifier.align(Alignment.Center),
            title = stringResource(R.string.pg_monetization_no_account_shortcuts_header_alert),
            description = stringResource(R.string.pg_monetization_no_account_shortcuts_body_alert)
                .plainToAnnotatedString(),
            icon = FlameImage(drawable = R.drawable.alert_icon),
            buttonText = message,
            iconTint = theme.color.value,
            onButtonClick = onAction
        )
    }
}
