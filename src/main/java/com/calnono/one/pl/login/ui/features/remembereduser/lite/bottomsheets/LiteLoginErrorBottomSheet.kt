/*
 * Shows a login error as a bottom sheet with an icon, a centered heading message and one button
 * that only dismisses the sheet. The content lambda reads the view model's config, whose theme
 * supplies the background colour and text style. Callers open it through showSheet, which returns
 * the same instance.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.sheet.defaults.defaultConfig
import app.res2.DrawableIds
import app.bottomsheet2.BottomSheetConfig
import strings.StringIds

class LiteLoginErrorBottomSheet : BottomSheet() {

    /**
     * The content below reads bottomSheetViewModel.config rather than this field.
     */
    override var config: BottomSheetConfig? = defaultConfig

    /**
     * The sheet draws its body from this Compose content.
     */
    override val ui: BottomSheetContent = BottomSheetContent.Compose {
        LoginLiteLoginErrorContent(bottomSheetViewModel.config)
    }

    @Composable
    fun LoginLiteLoginErrorContent(config: BottomSheetConfig) {
        // Loaded once per composition and used as both the visible text and its accessibility
        // description.
        val errorTitle = StringLoader.getString(StringIds.liteLoginErrorMessage)
        // The Column merges its children's semantics, so accessibility services can treat the
        // sheet body as one group.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = config.flameTheme.colors.background)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )

                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(4.dp))

            // clearAndSetSemantics with an empty block removes the icon from the accessibility
            // tree.
            Image(
                imageVector = ImageVector.vectorResource(id = DrawableIds.liteLoginError),
                modifier = Modifier
                    .size(64.dp)
                    .size(98.dp, 98.dp).clearAndSetSemantics {},
                contentDescription = ""
            )

            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = errorTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        // Set explicitly so the heading keeps its own description, since this
                        // modifier does not merge descendants; toString accepts whatever type
                        // getString returns.
                        contentDescription = errorTitle.toString()
                        // Marking the text as a heading lets screen reader users jump straight to
                        // the message.
                        heading()
                    },
                style = config.flameTheme.typography.body(true),
                textAlign = TextAlign.Center,
            )
            // Together with the next spacer this leaves a 32 dp gap above the button.
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(16.dp))

            // Tapping the button only dismisses the sheet.
            PelmeTor(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonColors.SecondaryColors,
                buttonSize = ButtonSize.Medium(),
                buttonText = StringLoader.getString(StringIds.liteLoginErrorButton),
                isEnabled = true,
                onClick = { dismiss() }
            )


        }
    }

    fun showSheet(
        supportFragmentManager: FragmentManager
    ): LiteLoginErrorBottomSheet {
        // The canonical class name is the fragment tag, so FragmentManager.findFragmentByTag can
        // find this sheet by that name.
        show(supportFragmentManager, LiteLoginErrorBottomSheet::class.java.canonicalName)
        return this
    }

}
