/*
 * Shows a centred informational text with an optional small secondary button below it. The text
 * and the button label are resource ids resolved through StringLoader, and typography comes from
 * the FlameTheme passed in rather than from a global config. When needsButton is false, neither
 * the spacer nor the button is composed, so buttonText and onButtonClick are then ignored.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.FlameTheme
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun GlobalHistoryListInfoView(
    theme: FlameTheme,
    @StringRes infoText: Int,
    @StringRes buttonText: Int,
    onButtonClick: () -> Unit,
    needsButton: Boolean = true,
) {
    // Takes the full width but only the height its content needs; the 20 dp bottom padding leaves
    // room under the button, or under the text when there is no button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = StringLoader.getString(infoText),
            style = theme.decisionTypography.label.invoke(true),
            textAlign = TextAlign.Center
        )
        // Defaults to true, so callers must pass false to get the text alone. The 24 dp spacer
        // sits inside this branch, so no gap remains when the button is left out.
        if (needsButton) {
            Spacer(modifier = Modifier.height(24.dp))
            FlamePelmeTor(
                data = PelmeTorData(
                    title = StringLoader.getString(buttonText).text,
                ),
                decoration = ButtonDecoration(
                    type = PelmeTorType.Secondary,
                    layout = ButtonLayout.Small()
                ),
                interaction = PelmeTorInteraction({
                    onButtonClick()
                })
            )
        }
    }
}
