/*
 * Shows an informational bottom sheet with a circled icon, a centred heading, a description and a
 * full-width primary button that closes the sheet. The ui content passes one BottomSheetConfig to
 * NikInfoContent. NikInfoContent hands that config on to each helper that needs colours or text
 * styles from its theme. The helpers are stacked in one column with fixed spacers between them.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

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
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.BottomSheetType
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonType
import com.calnono.flame.components.view.button.FlameButton
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import icons.IconResources
import resources.ResourceIds
import app.bottomsheet2.BottomSheetConfig

class NikInfoBottomSheet : BottomSheet() {

    /**
     * Selects the Standard bottom sheet type for this sheet.
     */
    override var config: BottomSheetConfig? = BottomSheetConfig(
        type = BottomSheetType.Standard
    )

    /**
     * The sheet reads its theme from bottomSheetViewModel.config, not from the config property above.
     */
    override val ui: BottomSheetContent = BottomSheetContent.Compose {
        NikInfoContent(bottomSheetViewModel.config)
    }

    @Composable
    fun NikInfoContent(config: BottomSheetConfig) {
        // The column has no top padding and 24 dp of bottom padding, so the button does not sit on
        // the sheet's lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(config.theme.colors.background)
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconWithBackground(config)

            Spacer(
                modifier = Modifier
                    .height(height = 16.dp)
            )

            TitleText(
                config = config
            )

            Spacer(
                modifier = Modifier
                    .height(height = 16.dp)
            )

            DescriptionText(
                config = config
            )

            // The wider 40 dp gap sets the confirm button apart from the text above it, compared
            // with the 16 dp gaps between icon, title and description.
            Spacer(
                modifier = Modifier
                    .height(height = 40.dp)
            )

            ConfirmButton()
        }
    }

    @Composable
    private fun IconWithBackground(config: BottomSheetConfig) {
        // The box takes no focus and the icon has a null content description, so the graphic is
        // treated as decorative.
        Box(
            modifier = Modifier
                .focusable(enabled = false),
            contentAlignment = Alignment.Center
        ) {
            // The Box centres both children and sizes itself to the larger one. The 48 dp circle
            // therefore sits behind the 64 dp icon, and the icon reaches 8 dp past the circle on
            // each side ((64 - 48) / 2).
            Canvas(
                modifier = Modifier
                    .size(48.dp)
            ) {
                drawCircle(
                    color = config.theme.colors.iconBackground,
                )
            }

            Icon(
                imageVector = ImageVector.vectorResource(id = IconResources.nik_info_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp),
                tint = config.theme.colors.iconTint
            )
        }
    }

    @Composable
    private fun TitleText(config: BottomSheetConfig) {
        val title = stringResource(id = ResourceIds.nik_info_title)
        // The theme supplies the title style as a function, which is called with true here, just
        // as the body style is in DescriptionText.
        val titleStyle = config.theme.typography.title.invoke(true)

        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) {
                    heading()
                },
            textAlign = TextAlign.Center,
            style = titleStyle
        )
    }

    @Composable
    private fun DescriptionText(config: BottomSheetConfig) {
        val text = stringResource(id = ResourceIds.nik_info_description).plainToAnnotatedString()
        val textStyle = config.theme.typography.body.invoke(true)

        // Unlike the title, the description sets no textAlign, so it uses the default start
        // alignment across the full width.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(),
            style = textStyle
        )
    }

    @Composable
    private fun ConfirmButton() {
        FlameButton(
            modifier = Modifier
                .fillMaxWidth(),
            type = ButtonType.Primary,
            size = ButtonSize.Custom(
                fitWidth = true
            ),
            text = StringLoader.getString(ResourceIds.nik_info_confirm),
            isFullWidth = true,
            onClick = {
                dismiss()
            }
        )
    }
}
