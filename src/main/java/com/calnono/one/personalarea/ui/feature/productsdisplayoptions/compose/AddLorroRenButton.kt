/*
 * Renders a clickable row that shows an icon followed by a bold, link-colored label, and passes
 * taps to an optional callback. The whole row has the button role with its children merged, so
 * accessibility services treat the icon and label as a single button.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.activity.result.IdIds
import app.resources5.ResourceIds2
import app.theme2.fontFamilyForResource
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun AddLorroRenButton(onAddLorroRenClick: (() -> Unit)? = null) {
    // Padding comes before clickable, so the 8dp inset sits outside the touch and ripple area.
    // Only the inner content responds to taps.
    Row(
        modifier = Modifier
            .tag("oneLinkView")
            .padding(8.dp)
            .semantics(mergeDescendants = true) {
                role = Role.Button
            }
            .clickable {
                // The callback defaults to null. With null, the row still looks and acts
                // clickable, but a tap does nothing.
                onAddLorroRenClick?.invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty description means the image adds no spoken text, so the merged button is
        // labeled by the text below.
        Image(
            painter = painterResource(DrawableIds.icnAddCurrency),
            contentDescription = "",
            modifier = Modifier.tag("oneIcnAddCurrency")
        )
        // The label is looked up through StringLoader each time this recomposes. It is styled at
        // 14sp bold, with the link color and link font.
        Text(
            text = StringLoader.getString(ResourceIds2.addLorroRen),
            modifier = Modifier
                .tag("pg_button_addLorroRen"),
            style = TextStyle(
                color = colorResource(ColorIds.linkText),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamilyForResource(IdIds.linkFont),
            )
        )
    }
}
