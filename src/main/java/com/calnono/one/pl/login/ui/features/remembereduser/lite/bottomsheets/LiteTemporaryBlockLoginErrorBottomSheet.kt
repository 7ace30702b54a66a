/*
 * Shows a bottom sheet that tells the user their login is temporarily blocked, with an
 * illustration, a title, an optional description and a single button that closes the sheet. The
 * Compose block in ui reads the theme config from bottomSheetViewModel and passes it to
 * GenericLiteLoginErrorContent, which takes its colors and typography from that config. A caller
 * creates the sheet and calls showIn, which shows it and returns the same instance. The config
 * property is seeded from the theme field when the object is built.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.flame.components.view.button.ButtonColors.SecondaryColors
import com.calnono.flame.components.view.button.ButtonSize.Medium as MediumSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.sheet.defaults.defaultConfig
import app.res2.DrawableIds
import strings.ResourceIds
import app.bottomsheet2.BottomSheetConfig as ThemeConfig

class LiteTemporaryBlockLoginErrorBottomSheet : BottomSheet() {

    /**
     * Kotlin runs property initializers in declaration order, so this field must stay above
     * config; declared below it, config would read the field before it is set.
     */
    private var theme: ThemeConfig = defaultConfig

    override val ui: BottomSheetConfig = BottomSheetConfig.Compose {
        // The content is themed from the view model's config, not from the theme field.
        val config = bottomSheetViewModel.config
        GenericLiteLoginErrorContent(config)
    }


    @Composable
    fun GenericLiteLoginErrorContent(config: ThemeConfig) {
        val fillMaxWidth = Modifier.fillMaxWidth()
        val title = StringLoader.getString(ResourceIds.temporaryBlockTitle)
        // This may be null; then the description text and its 8dp spacer above it are both left
        // out.
        val description: AnnotatedString? = StringLoader.getString(ResourceIds.temporaryBlockDescription)
        val okText = StringLoader.getString(ResourceIds.temporaryBlockButton)
        // Merging descendants lets accessibility services read the column's texts as one node.
        return Column(
            modifier = Modifier.fillMaxWidth().background(config.flameTheme.colors.background).padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 24.dp
            ).semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // The illustration is hidden from accessibility services
            Image(
                imageVector = ImageVector.vectorResource(DrawableIds.temporaryBlockIcon),
                modifier = Modifier.size(64.dp).size(98.dp, 98.dp).clearAndSetSemantics {},
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = title,
                modifier = fillMaxWidth.semantics {
                    contentDescription = "$title"
                    heading()
                },
                textAlign = TextAlign.Center,
                style = config.flameTheme.typography.title.invoke(true)
            )
            if (description != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = description,
                    fillMaxWidth,
                    textAlign = TextAlign.Center,
                    style = config.flameTheme.typography.body.invoke(true)
                )
            }
            // These two spacers give a 32dp gap above the button, whether or not the description
            // is shown.
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(16.dp))
            // Clicking the button only dismisses the sheet and triggers no other action.
            PelmeTor(
                modifier = fillMaxWidth,
                colors = SecondaryColors,
                buttonSize = MediumSize(),
                buttonText = okText,
                onClick = { dismiss() },
                isEnabled = true
            )
        }
    }


    /**
     * Uses the class's canonical name as the fragment tag, so the sheet can be looked up by that
     * tag. It returns this so the caller can keep a reference to the shown sheet.
     */
    fun showIn(fragmentManager: FragmentManager): LiteTemporaryBlockLoginErrorBottomSheet {
        this.show(fragmentManager, LiteTemporaryBlockLoginErrorBottomSheet::class.java.canonicalName)
        return this
    }

    /**
     * The sheet frame uses defaultConfig, because theme is never reassigned here.
     */
    override var config: ThemeConfig? = theme


}
