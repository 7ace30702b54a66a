/*
 * Shows an error-styled alert with the AML requirements text and a link, and only while
 * amlState.isRequiredAml is true; otherwise it composes nothing. Tapping the link calls the
 * caller's onLinkClick, so any navigation stays outside this view.
 */
package sendmoney.home.faqs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds2

@Composable
fun SendMoneyHomeAddAmlRequirementsView(
    amlState: SendMoneyHomeViewModel.AmlState,
    onLinkClick: () -> Unit
) {
    // When the flag is false, no space is reserved for the alert.
    if (amlState.isRequiredAml) {
        // The row fills the width with 16 dp horizontal insets, so the alert lines up with the
        // rest of the screen content.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.a.i(),
            horizontalArrangement = Arrangement.a.g()
        ) {
            // Both strings are loaded at composition time, so they follow the current locale's
            // resources.
            val data = AlertDataBuilder().apply {
                setText(StringLoader.getString(ResourceIds2.amlRequirementsText))
                setLinkText(StringLoader.getString(ResourceIds2.amlRequirementsLinkText))
            }.build()
            FlameAlert(
                data = data,
                decoration = AlertDecoration.Error,
                interaction = AlertInteractionBuilder().apply {
                    // The alert adds no behaviour of its own to the link; the click goes straight
                    // to onLinkClick.
                    setLinkAction(onLinkClick)
                }.build()
            )
        }
    }
}
