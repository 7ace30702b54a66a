/*
 * Shows a fixed login error as a bottom sheet: a decorative icon, a title, an optional description
 * and one button that closes the sheet. The sheet plugs into BottomSheet by overriding config and
 * ui, and ui hands back Compose content that draws with bottomSheetViewModel.config. Callers
 * create an instance and call showSheet with a FragmentManager, which returns the same instance.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.res2.DrawableIds
import strings.StringIds
import ui.sheet.defaults.defaultConfig

class GenericLiteLoginErrorBottomSheet : BottomSheet() {

    /**
     * Read once when the instance is built, to initialize the config override. It must stay
     * declared above that override, because Kotlin runs property initializers in declaration
     * order.
     */
    private var bottomSheetConfig: BottomSheetConfig = defaultConfig
    /**
     * Created once per instance. The lambda reads bottomSheetViewModel.config each time it
     * composes, so the colors and typography come from there, not from bottomSheetConfig.
     */
    private val bottomSheetContent: BottomSheetContent = BottomSheetContent.Compose {
        drawErrorContent(bottomSheetViewModel.config)
    }

    private fun dismissSheet() {
        dismiss()
    }

    /**
     * The title, description and button text are loaded through StringLoader on every composition.
     * widthModifier is shared by the title, the description and the button, so all three fill the
     * column width inside its 16dp side padding.
     */
    @Composable
    fun drawErrorContent(config: BottomSheetConfig) {
        val headerIcon = DrawableIds.ic_operations_sheet_error_big
        val mainTitle: AnnotatedString = StringLoader.getString(StringIds.errorTitle)
        val subTitle: AnnotatedString? = StringLoader.getString(StringIds.errorDescription)
        val buttonText: AnnotatedString = StringLoader.getString(StringIds.errorButton)
        val widthModifier = Modifier.fillMaxWidth()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(config.flameTheme.colors.background)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                // Merges the whole content into a single accessibility node
                .semantics(mergeDescendants = true) { },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // clearAndSetSemantics removes the icon from the accessibility tree, so the merged
            // column node holds only the texts and the button.
            Image(
                imageVector = ImageVector.vectorResource(id = headerIcon),
                contentDescription = "",
                modifier = Modifier
                    .size(64.dp)
                    .defaultMinSize(98.dp, 98.dp)
                    .clearAndSetSemantics { }
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = mainTitle,
                modifier = widthModifier.semantics {
                    // The annotated title is flattened to plain text for the description, and
                    // heading() lets screen readers jump to it as a heading.
                    contentDescription = mainTitle.toString()
                    heading()
                },
                textAlign = TextAlign.Center,
                style = config.flameTheme.typography.titleStyle(true)
            )
            // Without a description, the title is followed directly by the 32dp gap before the
            // button.
            if (subTitle != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = subTitle,
                    modifier = widthModifier,
                    textAlign = TextAlign.Center,
                    style = config.flameTheme.typography.bodyStyle(true)
                )
            }

            // Two 16dp spacers in a row give a 32dp gap above the button.
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(16.dp))
            // A click runs dismissSheet, which only calls dismiss, so the button closes the sheet
            // and does nothing else.
            PelmeTor(
                modifier = widthModifier,
                colors = ButtonColors.SecondaryColors,
                buttonSize = ButtonSize.Medium(),
                buttonText = buttonText,
                isEnabled = true,
                buttonLabel = null,
                onClick = { dismissSheet() }
            )
        }
    }

    fun showSheet(
        parentFragmentManager: FragmentManager
    ): GenericLiteLoginErrorBottomSheet {
        // The fragment tag is the class's canonical name, so every instance shown with this method
        // uses the same tag.
        show(parentFragmentManager, GenericLiteLoginErrorBottomSheet::class.java.canonicalName)
        return this
    }

    /**
     * Takes the value of bottomSheetConfig at construction. Later writes to that field do not
     * change config.
     */
    override var config: BottomSheetConfig? = bottomSheetConfig

    /**
     * Every read returns the same stored content object, not a new one.
     */
    override val ui: BottomSheetContent get() {
        return bottomSheetContent
    }
}
