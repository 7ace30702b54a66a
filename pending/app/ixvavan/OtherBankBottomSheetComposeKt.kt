/*
 * Renders a static bottom sheet: a centred column holding a title, a body text, a full-width image
 * and a single button, with every string loaded through StringLoader and with themed fonts and
 * colours. The composable keeps no state. Its only link to the caller is the action lambda, which
 * runs each time the button is clicked. Font sizes are given in dp and converted to sp at draw
 * time, so the text keeps a fixed physical size.
 */
package app.ixvavan

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.tag
import accessibility.toAnnotatedString
import app.theme2.AppColorPalette
import app.theme2.fontFamilyForResource as fontFamilyResource
import app.localization.ResourceIds
import app.images.ImageResources
import app.activity.result.ColorIds
import app.activity.result.FontIds

@Composable
fun OtherBankBottomSheetCompose(action: () -> Unit) {
    // The 16dp spacedBy gap goes only between each pair of children, not before the title or after
    // the button. There is no top padding, so the title starts at the column's top edge.
    Column(
        modifier = Modifier
            .background(AppColorPalette.colorBackgroundDefault)
            .padding(start = 24.dp, end = 23.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Converting 24.dp to sp through LocalDensity divides by the font scale, which cancels
        // system text scaling. At a font scale of 1.5 the value becomes 16.sp, which renders 24dp
        // tall again.
        Text(
            text = StringLoader.getString(ResourceIds.other_banks_coming_soon_title).toAnnotatedString(),
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .tag("pg_title_lorroRenSoon"),
            style = TextStyle(
                fontFamily = fontFamilyResource(FontIds.title),
                fontSize = with(LocalDensity.current) { 24.dp.toSp() },
                lineHeight = with(LocalDensity.current) { 28.dp.toSp() },
                color = colorResource(ColorIds.primaryText),
                textAlign = TextAlign.Center
            )
        )

        // Uses the same dp-to-sp conversion as the title, so its 16dp size and 24dp line height
        // also ignore the font scale setting.
        Text(
            text = StringLoader.getString(ResourceIds.other_banks_coming_soon_description3)
                .toAnnotatedString(),
            modifier = Modifier.tag("pg_text_lorroRenSoon"),
            style = TextStyle(
                fontFamily = fontFamilyResource(FontIds.body),
                fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                lineHeight = with(LocalDensity.current) { 24.dp.toSp() },
                color = colorResource(ColorIds.primaryText),
                textAlign = TextAlign.Center
            )
        )

        // Crop scales the image to cover the full width and its height, cutting off whatever
        // overflows rather than leaving empty bands.
        Image(
            painter = painterResource(ImageResources.mockup),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .tag("imgMockupAccountLorroRen"),
            contentScale = ContentScale.Crop,
        )

        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click does nothing but call action, so any dismissal or navigation after
            // accepting is up to the caller.
            PelmeTor(
                buttonSize = ButtonSize.Medium(),
                colors = ButtonColors.SecondaryColors,
                buttonText = StringLoader.getString(ResourceIds.accept).toAnnotatedString(),
                onClick = { action.invoke() }
            )
        }
    }
}
