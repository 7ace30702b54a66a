/*
 * Draws a full-width, 48dp-high date header row from a DateHeaderItem, showing the date text on a
 * colored background. Its accessibility semantics are replaced by a localized phrase built around
 * the same date.
 */
package notifications.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import notification.inbox.DateHeaderItem

@Composable
fun DateItem(item: DateHeaderItem) {
    val dateTextContent = item.date
    // The date is substituted into a string resource template, so screen readers hear the
    // template's wording around the date instead of the bare date.
    val contentDescription = StringLoader.getString(
        ResourceIds2.accessibility_notification_date,
        arrayOf(StringReplacement.value().setValue(dateTextContent))
    )
    val colorAttr = AppColorPalette.color06
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(colorAttr),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The visible text is the raw date, while spoken output comes only from
        // contentDescription.
        Text(
            text = dateTextContent.toString(),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .clearAndSetSemantics { setDateDescription(contentDescription,this) },
            color = AppColorPalette.color07,
            style = OneTextStyle.titleStyle(false),
            fontSize = 16.sp
        )
    }
}
/**
 * contentDescription takes a plain String, so the AnnotatedString is flattened and any styling
 * spans in it are lost.
 */
private fun setDateDescription(contentDescription: AnnotatedString, semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.contentDescription = contentDescription.toString()
}
