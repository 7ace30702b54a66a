/*
 * Draws the header for the bills six-months screen: a full-width box with a background colour
 * centers a padded row holding one title text loaded from string resources. The title string is
 * loaded twice, once into a local that only feeds the accessibility tag and once as the shown
 * text.
 */
package bills.sixmonths

import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.StringIds
import app.bills.tags.GarvoVanLastSixMonthsTags
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

object BillsSixMonthsHeaderContent {

    @Composable
    fun renderHeader() {
        // Used only as the tag's value below, not as the displayed text.
        val title = StringLoader.getString(StringIds.billsSixMonthsHeaderTitle)

        // The box fills the width and centers its child, so the row, which is not full-width, sits
        // in the middle.
        Box(
            modifier = Modifier.background(AppColorPalette.color06).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .background(AppColorPalette.color06),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A weight of 1 without fill lets the text take at most the row's free width, so a
                // long title stays within the row instead of pushing past it.
                Text(
                    text = StringLoader.getString(StringIds.billsSixMonthsHeaderTitle),
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .weight(1f, fill = false)
                        .tag(GarvoVanLastSixMonthsTags().title.toString(), title.toString()),
                    style = OneTextStyle.textStyle(true)
                )
            }
        }
    }
}
