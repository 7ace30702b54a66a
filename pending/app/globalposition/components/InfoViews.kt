/*
 * Three composables that each show an info-style alert whose only text comes from a string
 * resource loaded through StringLoader. The bottom and medium variants wrap the alert in a padded
 * Column. They differ in their vertical padding, and the medium variant also chooses which string
 * to show. The top variant has no padding. Instead it paints a rounded background behind the
 * alert, using the theme's corner size and the background color from a button color scheme.
 */
package app.globalposition.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader

import resources.ResourceIds

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

import theme.ButtonColorScheme

@Composable
fun BottomInfoView() {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 12.dp,
            end = 16.dp,
            bottom = 20.dp,
        ),
    ) {
        // The alert data is rebuilt and the string is looked up again each time this composable
        // runs, because nothing is remembered across recompositions.
        val alertData = AlertDataBuilder()
            .setText(StringLoader.getString(ResourceIds.bottomInfoText))
            .build()
        FlameAlert(
            data = alertData,
            decoration = AlertDecoration.Info,
        )
    }
}

@Composable
fun MediumInfoView(
    consentBtnShown: Boolean,
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 6.dp,
            end = 16.dp,
            bottom = 8.dp,
        ),
    ) {
        // consentBtnShown picks the text: true shows the consent string and false shows the medium
        // info string, while the decoration stays Info in both cases.
        val alertData = AlertDataBuilder()
            .setText(
                if (consentBtnShown) {
                    StringLoader.getString(ResourceIds.consentInfoText)
                } else {
                    StringLoader.getString(ResourceIds.mediumInfoText)
                },
            ).build()
        FlameAlert(
            data = alertData,
            decoration = AlertDecoration.Info,
        )
    }
}

@Composable
fun TopInfoView() {
    // Shape built from the corner size configured in the Flame theme
    val shape = RoundedCornerShape(FlameConfigState.getConfig().shapes().cornerSize())
    // The background uses the same shape, so the fill follows the rounded corners. A new
    // ButtonColorScheme is constructed on each run only to read its background color.
    val modifier = Modifier
        .background(
            color = ButtonColorScheme().backgroundColor(),
            shape = shape,
        )
    val alertData = AlertDataBuilder()
        .setText(StringLoader.getString(ResourceIds.topInfoText))
        .build()
    // Only this variant passes a modifier to the alert, so the background sits on the alert itself
    // rather than on a wrapping Column.
    FlameAlert(
        data = alertData,
        modifier = modifier,
        decoration = AlertDecoration.Info,
    )
}
