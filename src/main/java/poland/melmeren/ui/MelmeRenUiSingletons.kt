/*
 * Holds one shared composable lambda that draws a centered column with a raw-resource image above
 * a caption string. The caption uses medium weight and the medium font family, at a size derived
 * from 12 dp rather than given in sp.
 */
package poland.melmeren.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.res.raw.RawIds
import app.resources5.ResourceIds2
import app.theme2.FontFamilies

internal object MelmeRenUiSingletons {
    val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription makes accessibility services treat the image as
                // decorative.
                Image(painter = painterResource(id = RawIds.captionIcon), contentDescription = null)

                Text(
                    text = stringResource(id = ResourceIds2.imageCaption),
                    modifier = Modifier.padding(start = 4.dp),
                    fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamilies.mediumFontFamily,
                )
            }
        }
    }
}
