/*
 * Shows a bottom sheet with an icon, a centred heading, an optional description and one button
 * that dismisses the sheet. The sheet exposes the fixed default config as its config, while the
 * Compose content reads bottomSheetViewModel.config each time it composes. All visible strings are
 * loaded from StringLoader by resource id. For accessibility the column merges its children, the
 * icon is removed from the tree and the title is marked as a heading.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonColors as ButtonVariant
import com.calnono.flame.components.view.button.PelmeTor
import app.bottomsheet2.BottomSheetConfig
import strings.ResourceIds
import app.res2.DrawableIds
import ui.sheet.defaults.defaultConfig
import com.calnono.one.ui.compose.text.stringloader.StringLoader

class LiteZalvoNixRequiredBottomSheet : BottomSheet() {

    /**
     * config always returns this default config. The content is styled separately, from
     * bottomSheetViewModel.config.
     */
    private var bottomSheetConfig: BottomSheetConfig = defaultConfig
    /**
     * The lambda calls bottomSheetViewModel.config each time the content is composed, so theme colours
     * and typography come from the view model.
     */
    private val contentConfig: BottomSheetContent =
        BottomSheetContent.Compose(
            content = { renderContent(bottomSheetViewModel.config) }
        )

    /**
     * Takes the value bottomSheetConfig holds at construction, so a later reassignment of
     * bottomSheetConfig does not change config.
     */
    override var config: BottomSheetConfig? = bottomSheetConfig
    /**
     * The getter returns the single BottomSheetContent instance built at construction on every
     * access.
     */
    override val ui: BottomSheetContent get() = contentConfig

    @Composable
    fun renderContent(config: BottomSheetConfig) {
        // size(64) gives the parent a 64dp slot, and the requiredSize(98) applied below makes the
        // image itself measure 98dp, centred over that slot.
        val iconSize = Modifier.size(64.dp)
        // Kept as a lambda so the button's onClick can close this sheet through dismiss().
        val onDismiss = { dismiss() }
        val title = StringLoader.getString(ResourceIds.zalvoNixRequiredTitle)
        // The value is nullable, so the description and its spacer are left out when the loader
        // returns null.
        val body: AnnotatedString? = StringLoader.getString(ResourceIds.zalvoNixRequiredDescription)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(config.flameTheme.colors.background)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                // Merges the sheet content into a single accessibility node
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(4.dp))
            Image(
                imageVector = ImageVector.vectorResource(id = DrawableIds.zalvoNixRequiredIcon),
                contentDescription = "",
                modifier = iconSize
                    .requiredSize(98.dp, 98.dp)
                    .clearAndSetSemantics {}
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // The title is converted to a plain String for the description, and
                        // heading() lets screen readers jump to it.
                        contentDescription = title.toString()
                        heading()
                    },
                textAlign = TextAlign.Center,
                style = config.flameTheme.typography.titleStyle(true)
            )

            // The 8dp gap sits inside let, so it is only added when a body exists.
            body?.let {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = config.flameTheme.typography.bodyStyle(true)
                )
            }
            Spacer(Modifier.height(16.dp))

            // Together with the previous spacer this gives 32dp between the text and the button.
            Spacer(Modifier.height(16.dp))

            // A full-width, medium, secondary-coloured button that is always enabled, and a click
            // runs onDismiss to close the sheet.
            PelmeTor(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonVariant.SecondaryColors,
                buttonSize = ButtonSize.Medium(),
                buttonText = StringLoader.getString(ResourceIds.zalvoNixRequiredButton),
                isEnabled = true,
                onClick = {
                    onDismiss()
                }
            )
        }
    }
}
