/*
 * Draws a full-width row with a rounded 8dp border, an icon on the left and, beside it, a column
 * holding the caller's label with a link below it. Tapping the link calls onClick. The
 * onE065Version flag goes to both the label's text style and the link type, so one switch changes
 * both pieces together.
 */
package unnamed

import accessibility.tag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.button.ActionLinkContent
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.resources2.DrawableIds

/**
 * Only text and onClick are required. The border defaults to a 1dp stroke in the palette's
 * color04, and onE065Version defaults to true.
 */
@Composable
fun ConfigureChangeAlias(
    modifier: Modifier = Modifier,
    text: String,
    border: BorderStroke = BorderStroke(1.dp, AppColorPalette.color04),
    onClick: () -> Unit,
    onE065Version: Boolean = true
) {
    // The caller's modifier comes first in the chain. The border is applied before the padding, so
    // the 16dp padding sits inside the border and does not push the border outward.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(border = border, shape = RoundedCornerShape(8.dp))
            .padding(16.dp)
            .tag("configureChangeAliasHeader"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription leaves the icon out of accessibility. Only the text and the
        // link are announced.
        Image(
            painter = painterResource(id = DrawableIds.myBusinessIcon),
            contentDescription = null,
            modifier = Modifier.padding(top = 4.dp).tag("img_homeMyBusiness")
        )
        Column(
            modifier = Modifier.wrapContentWidth().padding(top = 0.dp, end = 0.dp)
        ) {
            Text(
                text = text,
                modifier = Modifier.tag("myBusiness_label_myBusiness", text),
                style = OneTextStyle.textStyle(onE065Version)
            )
            // The link's wording always comes from the changeAliasLabel string resource. The text
            // parameter only sets the label above it.
            ActionLinkContent(
                modifier = Modifier.padding(top = 2.dp),
                type = ActionLinkType.NoImageAltType(if (onE065Version) true else false),
                content = StringLoader.getString(ResourceIds2.changeAliasLabel),
                onClick = onClick,
                tag = "profileAliasLink"
            )
        }
    }
}
