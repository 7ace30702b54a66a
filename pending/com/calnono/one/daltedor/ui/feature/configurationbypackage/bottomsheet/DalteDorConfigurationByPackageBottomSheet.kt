/*
 * Shows a bottom sheet listing a package type's title, its description and, for each product in
 * it, a subtitle followed by that product's description lines, all in one scrolling Compose list.
 * The model reaches the UI through bottomSheetViewModel. The caller sets state, and onCreate and
 * the Compose content push it in with setModel. Dialog then reads it back from the view model's UI
 * state. onAttach injects this sheet before onCreate runs.
 */
package com.calnono.one.daltedor.ui.feature.configurationbypackage.bottomsheet

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import accessibility.tag as automationId
import app.daltedor.DalteDorConfigurationByPackageBottomSheetModel
import app.daltedor.di.DalteDorInjector
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import component.ComponentProvider
import theme.FlameTheme

class DalteDorConfigurationByPackageBottomSheet(
) : BottomSheet() {

    /**
     * Model to display, set by the caller before the sheet is created; while it is null nothing is
     * pushed, and Dialog shows whatever model the view model already holds, if any.
     */
    var state: DalteDorConfigurationByPackageBottomSheetModel? = null

    @Composable
    private fun Dialog() {
        // The safe cast makes Dialog draw nothing while the UI state is null or of another type;
        // collectAsStateWithLifecycle recomposes on each new value and stops collecting while the
        // lifecycle is below STARTED.
        val state = bottomSheetViewModel.getUiState().collectAsStateWithLifecycle().value as?
                DalteDorConfigurationByPackageBottomSheetModel ?: return
        // A new FlameTheme is built on each recomposition and handed to populateList, so spacing
        // and typography for all rows come from this one instance.
        val theme = FlameTheme()
        val modifier = Modifier
            .background(Color.h)
            .fillMaxWidth()
        LazyColumn(
            modifier = modifier
        ) {
            populateList(state, theme)
        }
    }

    /**
     * Emits one lazy item per text: title, description, then for each product a subtitle plus one
     * item per description line, so two products with three lines each give 2 + 2 × (1 + 3) = 10
     * items.
     */
    private fun LazyListScope.populateList(
        state: DalteDorConfigurationByPackageBottomSheetModel,
        theme: FlameTheme
    ) {
        item {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = getString(state.packageType.title),
                    modifier = Modifier
                        .padding(vertical = theme.spacing.medium)
                        .automationId(""),
                    textAlign = TextAlign.Center,
                    style = theme.decisionTypography.title.invoke(true)
                )
            }
        }
        item {
            Text(
                text = getString(state.packageType.description),
                modifier = Modifier
                    .padding(vertical = theme.spacing.medium)
                    .automationId(""),
                style = theme.decisionTypography.body.invoke(true)
            )
        }
        // Products keep their list order, and each product's description lines follow directly
        // under its subtitle.
        state.packageType.packageProductType.forEach { packageProduct ->
            item {
                Text(
                    text = getString(packageProduct.title),
                    modifier = Modifier
                        .padding(vertical = theme.spacing.medium)
                        .automationId(""),
                    style = theme.decisionTypography.subtitle.invoke(true)
                )
            }
            packageProduct.packageDescriptions.forEach {
                item {
                    // Description lines are indented only at the start and spaced only below, and
                    // that bottom gap is read from FlameConfigState.config instead of theme.
                    Text(
                        text = getString(it),
                        modifier = Modifier
                            .padding(
                                start = theme.spacing.medium,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = FlameConfigState.config.spacing.medium
                            )
                            .automationId(""),
                        style = theme.decisionTypography.body.invoke(true)
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.getComponent() as? DalteDorInjector
            }
        // Fails fast when the application component exposes no DalteDorInjector, naming
        // the missing binding.
        if (injector == null) {
            val simpleName = DalteDorInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Injecting right after super.onAttach makes the bindings available by the time onCreate
        // uses bottomSheetViewModel.
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the caller's model to the view model as soon as the sheet is created.
        state?.let { bottomSheetViewModel.setModel(it) }
    }

    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            // Runs on every composition of this content and sets the same model again; Dialog then
            // reads it from the view model, not from state.
            state?.let { bottomSheetViewModel.setModel(it) }
            Dialog()
        }
}
