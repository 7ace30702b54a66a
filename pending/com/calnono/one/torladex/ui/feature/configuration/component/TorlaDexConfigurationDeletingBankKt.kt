/*
 * Draws a full-width banner shown while a bank is being deleted. It stacks a loader, a centred
 * subtitle naming the bank and a fixed description, all on a left-to-right gradient. The caller's
 * theme supplies spacing and typography. The banner keeps no state and takes no input.
 */
package com.calnono.one.torladex.ui.feature.configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import resources.ResourceIds
import theme.FlameTheme
import loader.view.OneLoaderPrimary
import app.theme2.AppColorPalette
import modifiers.accessibilityAware
import kotlin.collections.listOf

@Composable
internal fun TorlaDexConfigurationDeletingBank(theme: FlameTheme,
                                                      bankName: String) {
    // The column pads only its sides, so the gap above the content comes from the loader's own top
    // padding.
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    listOf(
                        AppColorPalette.Color40,
                        AppColorPalette.Color25,
                    )
                )
            )
            .padding(
                 horizontal = theme.spacing.horizontalSpacing,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The loader is fixed at 52 dp tall, and its top padding of verticalSpacing separates it
        // from the banner's upper edge.
        OneLoaderPrimary(modifier = Modifier
            .padding(top = theme.spacing.verticalSpacing)
            .height(52.dp)
            .accessibilityAware())

        // The subtitle template gets a single replacement that carries bankName. For a bank named
        // "X", the text shown is the template with "X" filled in.
        Text(
            text = StringLoader.getString(ResourceIds.sa_torladex_deleting_account_subtitle_third_party,
                arrayOf(StringReplacement.value().setValue(bankName))),
            style = theme.decisionTypography.subtitle(true),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = theme.spacing.smallSpacing).accessibilityAware()
        )

        // This description has no placeholder, so it reads the same for every bank. Its top gap
        // uses horizontalSpacing as vertical space.
        Text(
            text = StringLoader.getString(ResourceIds.sa_torladex_deleting_account_description_third_party),
            style =
            theme.decisionTypography.body(true),
            textAlign = TextAlign.Center,
            modifier = Modifier.accessibilityAware().padding(top = theme.spacing.horizontalSpacing)
        )
    }

}
