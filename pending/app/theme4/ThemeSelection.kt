/*
 * Shows a wallpaper pager header in a centred, scrollable area above a full-width save button.
 * Each wallpaper the pager reports is stored in a local variable and forwarded to
 * onWallpaperSelected right away. Pressing save hands the most recently stored item to onAction.
 * Everything inside is composed with flagLocal set to true.
 */
package app.theme4

import accessibility.toAnnotatedString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.view.isFontScalingEnabledComposable
import app.theme.text.flagLocal
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.list.ChooseWallpaperModel
import com.calnono.one.ui.compose.list.ChooseWallpaperPagerHeader
import com.calnono.one.ui.compose.list.WallpaperItem

/**
 * Medium secondary button that spans the full width and is always enabled. It has the fixed id
 * saveThemeSelectedSetting and converts the CharSequence label with toAnnotatedString.
 */
@Composable
fun SaveChangesPelmeTor(
    saveChangesText: CharSequence,
    onAction: () -> Unit
) {
    PelmeTor(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        colors = ButtonColors.SecondaryColors,
        buttonSize = ButtonSize.Medium(fullWidth = true),
        buttonText = saveChangesText.toAnnotatedString(),
        isEnabled = true,
        id = "saveThemeSelectedSetting",
        onClick = onAction
    )
}

/**
 * Both callbacks receive a WallpaperItem. onWallpaperSelected fires on every pager change, and
 * onAction fires only when the save button is pressed.
 */
@Composable
fun ThemeSelectionView(
    model: ChooseWallpaperModel,
    saveChangesText: CharSequence,
    onWallpaperSelected: (WallpaperItem) -> Unit,
    onAction: (WallpaperItem) -> Unit
) {
    // Latest selected wallpaper, handed to onAction when the save button is pressed
    var currentItem = model.itemWallpaperSelected

    val isFontScaling = isFontScalingEnabledComposable()

    CompositionLocalProvider(
        flagLocal provides true
    ) {
        Column(
            modifier = Modifier
                .background(color = Color.b.h())
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            // weight(1f) limits this column to a share of the leftover height. verticalScroll then
            // lets the header scroll when it is taller than that share.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header writes currentItem before calling onWallpaperSelected, so a later
                // save press sends the latest pick rather than model.itemWallpaperSelected.
                ChooseWallpaperPagerHeader(
                    model = model,
                    onWallpaperChanged = {
                        currentItem = it
                        onWallpaperSelected(it)
                    }
                )
            }
            // This spacer splits the leftover height evenly with the weighted header column and
            // pushes the save button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            if (isFontScaling) {
                SaveChangesPelmeTor(
                    saveChangesText = saveChangesText,
                    onAction = { onAction(currentItem) }
                )
            }

            if (!isFontScaling) {
                SaveChangesPelmeTor(
                    saveChangesText = saveChangesText,
                    onAction = { onAction(currentItem) }
                )
            }
        }
    }
}
