/*
 * Shows an informational bottom sheet about the password, made of a circular icon, a heading, a
 * description and a full-width button that closes the sheet. The sheet's ui is a Compose content
 * object built once per instance. Its lambda passes bottomSheetViewModel.config to
 * PasswordInfoContent. Each private composable takes that same config and draws its colours and
 * typography from the config's theme, so all themed parts follow one config. The sheet's own
 * config starts from sheetConfig, which asks for the collapsed state.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetContentState
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ids3.IconKeys
import resources.ResourceIds

class PasswordInfoBottomSheet : BottomSheet() {
    /**
     * Built once, when the sheet object is created. The ui getter hands back this same instance on
     * every read.
     */
    private val sheetContent = BottomSheetContentState.Compose { PasswordInfoContent(bottomSheetViewModel.config) }
    /**
     * The sheet starts collapsed; config returns this value.
     */
    private var sheetConfig = BottomSheetConfig(type = SheetStateType.CollapsedState)

    /**
     * Stacks the four parts top to bottom and centres them, with 16dp side padding and 24dp at the
     * bottom. The spacers give gaps of 16dp, 16dp and 40dp, so the button sits furthest from the
     * text above it.
     */
    @Composable
    fun PasswordInfoContent(seg: BottomSheetConfig) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(seg.theme.colors().background())
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            PasswordIconWithBackground(seg)
            Spacer(Modifier.height(16.dp))
            PasswordTitleText(seg)
            Spacer(Modifier.height(16.dp))
            PasswordDescriptionText(seg)
            Spacer(Modifier.height(40.dp))
            PasswordConfirmButton()
        }
    }

    @Composable
    private fun PasswordIconWithBackground(seg: BottomSheetConfig) {
        // focusable(false) keeps the decorative icon box out of focus traversal. The icon also has
        // a null contentDescription, so it carries no spoken label.
        Box(Modifier.focusable(false), contentAlignment = Alignment.Center) {
            // The 48dp circle is drawn first and the 64dp icon on top of it, both centred by the
            // Box, so the icon extends (64 - 48) / 2 = 8dp past the circle on each side.
            Canvas(Modifier.size(48.dp)) {
                drawCircle(color = seg.theme.colors().iconBackground())
            }
            Icon(
                imageVector = ImageVector.vectorResource(IconKeys.passwordIcon),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = seg.theme.colors().iconTint()
            )
        }
    }

    @Composable
    private fun PasswordTitleText(seg: BottomSheetConfig) {
        // heading() marks the title as a heading, so accessibility services can move through the
        // sheet by headings.
        Text(
            text = stringResource(ResourceIds.passwordInfoTitle),
            modifier = Modifier
                .fillMaxWidth()
                .semantics { heading() },
            textAlign = TextAlign.Center,
            style = seg.theme.typography().title.invoke(true)
        )
    }

    @Composable
    private fun PasswordDescriptionText(seg: BottomSheetConfig) {
        // Unlike the title, the description goes through plainToAnnotatedString before it is
        // shown, and it has no heading semantics.
        Text(
            text = stringResource(ResourceIds.passwordInfoDescription).plainToAnnotatedString(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = seg.theme.typography().body.invoke(true)
        )
    }

    @Composable
    private fun PasswordConfirmButton() {
        // The label comes from StringLoader rather than stringResource, and a click calls
        // dismiss() to close the sheet.
        PelmeTor(
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonColors.Variant.SecondaryColors,
            buttonSize = ButtonSize.Medium(fullWidth = true),
            label = StringLoader.getString(ResourceIds.passwordInfoConfirm),
            showBorder = true
        ) { dismiss() }
    }

    /**
     * Starts as sheetConfig, the collapsed state. Because config is a var, callers can replace it,
     * and doing so does not change sheetConfig.
     */
    override var config: BottomSheetConfig? = sheetConfig

    /**
     * The getter returns the stored sheetContent, so every read gives the same content object.
     */
    override val ui get() = sheetContent
}
