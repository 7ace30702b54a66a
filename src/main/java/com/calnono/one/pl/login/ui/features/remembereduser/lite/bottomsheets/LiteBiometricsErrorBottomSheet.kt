/*
 * Shows a bottom sheet that reports a biometrics error with an illustration, a title, an optional
 * description and a single button. The composable content takes its theme from the sheet view
 * model's config. Pressing the button publishes a fragment result under the key "buttonClicked"
 * with an empty bundle, then dismisses the sheet. Callers create the sheet and call
 * showBottomSheet with a fragment manager.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as LiteSheetEncapsulatedState
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.bottomsheet2.BottomSheetConfig
import ui.sheet.defaults.defaultConfig
import app.res2.DrawableIds
import localization.StringResources

class LiteBiometricsErrorBottomSheet : BottomSheet() {

    override var config: BottomSheetConfig? = defaultConfig

    /**
     * The lambda reads bottomSheetViewModel.config when it composes, not when this field is
     * initialised, so styling follows the view model's config rather than the config property
     * above.
     */
    override val ui: LiteSheetEncapsulatedState =
        LiteSheetEncapsulatedState.Compose { LiteBiometricsErrorContent(bottomSheetViewModel.config) }

    private fun onButtonClicked() {
        // The bundle is empty, so a receiver learns only that the button was pressed; the result
        // is set before dismiss, while the sheet still belongs to its parent fragment manager.
        setFragmentResult("buttonClicked", bundleOf())
        dismiss()
    }

    @Composable
    fun LiteBiometricsErrorContent(viewState: BottomSheetConfig) {
        // Strings are fetched on every composition; the description may come back null, which the
        // layout below handles.
        val title = StringLoader.getString(StringResources.liteBiometricsErrorTitle)
        val body = StringLoader.getString(StringResources.liteBiometricsErrorDescription)
        val buttonText = StringLoader.getString(StringResources.liteBiometricsErrorButton)

        // Merging descendants lets a screen reader announce the sheet's texts as one node, apart
        // from the image whose semantics are cleared.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(viewState.flameTheme.colors.background)
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp)
                .semantics(mergeDescendants = true) {},
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(4.dp))
            // Decorative illustration, hidden from accessibility services
            Image(
                imageVector = ImageVector.vectorResource(DrawableIds.errorIllustration),
                contentDescription = "",
                modifier = Modifier
                    .size(64.dp)
                    .defaultMinSize(98.dp, 98.dp)
                    .clearAndSetSemantics {}
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // The spoken text is set from the title's string form, and the heading
                        // flag lets screen readers jump to it.
                        contentDescription = title.toString()
                        heading()
                    },
                textAlign = TextAlign.Center,
                style = viewState.flameTheme.typography.headingStyle(true),
            )
            // When the description is null, both its 8 dp spacer and its text are skipped. The
            // button then sits 32 dp below the title instead of following title, 8 dp,
            // description, 32 dp.
            body?.let {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = viewState.flameTheme.typography.bodyStyle(true),
                )
            }
            // Two 16 dp spacers add up to the 32 dp gap above the button.
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(16.dp))
            // The button is always enabled, and its click goes through onButtonClicked, so the
            // result is sent before the sheet closes.
            PelmeTor(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonColors.SecondaryColors,
                buttonSize = ButtonSize.Medium(),
                buttonText = buttonText,
                isEnabled = true,
                onClick = { onButtonClicked() }
            )
        }
    }

    /**
     * Returns this same instance so calls can be chained; the tag is the class's canonical name,
     * shared by every instance.
     */
    fun showBottomSheet(fragmentManager: FragmentManager): LiteBiometricsErrorBottomSheet =
        this.also { show(fragmentManager, LiteBiometricsErrorBottomSheet::class.java.canonicalName) }

    companion object
}
