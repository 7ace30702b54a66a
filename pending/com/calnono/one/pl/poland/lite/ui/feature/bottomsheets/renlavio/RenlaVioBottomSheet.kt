/*
 * Shows a bottom sheet with an image, a title, an optional description and one button that
 * dismisses the sheet. In onAttach it finds an injector through the application context and
 * injects itself, which sets the factory used to build the view model lazily. The Compose block
 * collects the view model's state and passes it, with the sheet's current config, to the content
 * function. The content function takes its colors and typography from that config. Injection must
 * finish before the ui block first reads viewModel.
 */
package com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.renlavio

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.button.ButtonIcon
import com.calnono.flame.components.view.button.ButtonType
import com.calnono.flame.components.view.button.FlameButton
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import resourceids3.DrawableIds
import ui.heightadjusted.HeightAdjustedView
import poland.lite.injection.DortaRexInjector
import javax.inject.Inject
import strings.StringIds
import app.viewmodel2.ViewModelFactory

class RenlaVioBottomSheet : BottomSheet() {
    /**
     * collectAsStateWithLifecycle collects only while the lifecycle is at least started, and each
     * new state recomposes the content with the current config.
     */
    override val ui: BottomSheetContent = BottomSheetContent.Compose {
        val state by viewModel.state.collectAsStateWithLifecycle()

        RenlaVioContent(
            settings.currentConfig,
            state
        )
    }

    /**
     * This is set by injector.inject in onAttach, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is built on first access by the injected factory, so it depends on onAttach
     * having run.
     */
    private val viewModel: RenlaVioViewModel by viewModels { viewModelFactory }

    /**
     * The layout sits inside a view whose height is capped, and the callback's isCompact flag
     * selects how the image is sized.
     */
    @Composable
    fun RenlaVioContent(config: BottomSheetConfig, state: RenlaVioViewModel.State) {
        // Content height is limited to the screen height minus a fixed margin
        HeightAdjustedView((LocalConfiguration.current.screenHeightDp - 60).dp) { isCompact, _ ->
            val imageModifier = if (isCompact) {
                // In compact mode sizeIn caps the image height before the fixed 98dp size below is
                // applied. Non-compact mode adds top padding instead.
                Modifier.sizeIn(maxHeight = 98.dp)
            } else {
                Modifier.padding(top = 8.dp)
            }
            val title = state.title
            val description = state.description
            // The button's click goes through this lambda, which dismisses the fragment hosting
            // the sheet.
            val onDismiss = { dismiss() }

            // mergeDescendants makes accessibility services read the column's children as one
            // node.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(config.theme.colors.background)
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(4.dp))
                // An empty description plus cleared semantics keep this decorative image out of
                // the accessibility tree.
                Image(
                    imageVector = ImageVector.vectorResource(DrawableIds.renlaVioImage),
                    contentDescription = "",
                    modifier = imageModifier
                        .size(98.dp, 98.dp)
                        .clearAndSetSemantics {}
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {
                            // The title's text becomes its description and it is marked as a
                            // heading, so screen readers can jump to it.
                            contentDescription = title.toString()
                            heading()
                        },
                    textAlign = TextAlign.Center,
                    style = config.theme.typography.titleStyle(true)
                )
                // When the description is null, both its 8dp spacer and its text are skipped, so
                // no gap is left.
                if (description != null) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = config.theme.typography.bodyStyle(true)
                    )
                }
                // Together, the two 16dp spacers leave 32dp between the text and the button.
                Spacer(Modifier.height(16.dp))
                Spacer(Modifier.height(16.dp))
                // This is converted to String because the button's contentDescription is passed as
                // plain text, while its label is passed as loaded.
                val buttonContentDescription = StringLoader.getString(StringIds.buttonContentDescription).toString()
                FlameButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Style.PRIMARY,
                    icon = ButtonIcon.Default(),
                    text = StringLoader.getString(StringIds.buttonText),
                    enabled = true,
                    contentDescription = buttonContentDescription,
                    onClick = { onDismiss() }
                )
            }
        }
    }

    /**
     * requireContext is only used to reach the application context, which is expected to provide
     * the component.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() as? DortaRexInjector }
            .firstOrNull()
            ?: run {
                // Throws IllegalStateException, failing attachment, when the application context
                // does not expose a DortaRexInjector.
                val simpleName = DortaRexInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This fills viewModelFactory and any other @Inject members of this sheet.
        injector.inject(this)
    }

}
