/*
 * Draws the fixed header of the personal-area settings screen: a red settings icon beside the
 * permits title on the header background, closed by a full-width divider. It takes no parameters
 * and keeps no state, so each call renders the same content.
 */
package personalarea.settings.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import automation.semanticsInfo
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.activity.result.DrawableIds
import app.theme2.AppColorPalette
import personalarea.R
import app.hyperlink.OneTextStyle

@Composable
fun PersonalAreaSettingsHeader() {
    // The background is set on the outer column, so it covers both the icon row and the 16 dp gap
    // above the divider.
    Column(modifier = Modifier.background(color = AppColorPalette.headerBackground)) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The icon has a null content description because it adds no meaning beyond the title
            // next to it; automation finds it through its semantics tag.
            Image(
                painter = painterResource(DrawableIds.settingRedIcon),
                modifier = Modifier
                    .size(40.dp)
                    .semanticsInfo("icn_setting_red"),
                contentDescription = null
            )
            Text(
                modifier = Modifier.semanticsInfo("personalArea_label_setUpPermitsRequired"),
                text = StringLoader.getString(R.string.personalAreaSettingsPermitTitle),
                style = OneTextStyle.headerTitle()
            )
        }
        // The row pads only its top and sides, so this top padding is what puts 16 dp between the
        // row and the divider.
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = AppColorPalette.divider,
            thickness = 1.dp
        )
    }
}
