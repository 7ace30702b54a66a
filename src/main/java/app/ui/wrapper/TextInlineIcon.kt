/*
 * Lays out a text followed by an icon on one vertically centred row, passing the usual Text
 * options straight through. The text takes only the width it needs, but gives up space to the
 * spacer and icon when the row is too narrow.
 */
package app.ui.wrapper

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun TextWithIcon(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
    textAlign: TextAlign? = null,
    spacing: Dp = 8.dp,
    icon: @Composable () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = modifier.weight(1f, fill = false),
            style = style,
            overflow = overflow,
            maxLines = maxLines,
            softWrap = softWrap,
            textAlign = textAlign
        )

        // The gap is kept even when the text is empty.
        Spacer(modifier = Modifier.width(spacing))

        icon()
    }
}
