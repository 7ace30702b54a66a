/*
 * Draws a full-width section header as one line of text at the top left. It uses a 16 sp regular
 * font in the header color and is padded 16 dp on the sides and 14 dp above and below.
 */
package lorroren.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activity.result.ColorIds
import app.activity.result.IdIds
import app.theme2.fontFamilyForResource
import accessibility.tag

@Composable
fun ManageLorroRenHeaderText(text: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The text style is built inline from a color resource and a font family resource rather
        // than taken from the shared text styles.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 14.dp)
                .tag("pg_label_permissionsLorroRen"),
            style = TextStyle(
                color = colorResource(ColorIds.headerText),
                fontSize = 16.sp,
                fontFamily = fontFamilyForResource(IdIds.regularFont),
            )
        )
    }
}
