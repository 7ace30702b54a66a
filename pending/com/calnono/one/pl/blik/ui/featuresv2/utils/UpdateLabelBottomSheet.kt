/*
 * Base bottom sheet for editing a label. Subclasses supply resource ids and an
 * UpdateLabelBaseViewModel, and the sheet renders updateLabelBaseView from that view model's
 * state, forwarding edits and save clicks back to it. The calls must run in this order: onAttach
 * injects dependencies from the application's BlikComponent and sets config, then onCreate seeds
 * the view model from the "value" argument that withValue stored. Only after that does composition
 * collect state.
 */
package com.calnono.one.pl.blik.ui.featuresv2.utils

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import component.ComponentProvider
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import resources.ResourceIds
import sheet.SheetOptions
import app.viewmodel2.ViewModelFactory

internal abstract class UpdateLabelBottomSheet : BottomSheet() {

    /**
     * Despite its name, this value is used only to build the loader title config in onAttach.
     */
    @Inject
    lateinit var analyticsTracker: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    protected abstract val titleResId: Int

    protected abstract val subtitleResId: Int

    protected abstract val labelResId: Int

    protected abstract val hintResId: Int

    protected abstract val errorResId: Int

    protected abstract val primaryColorResId: Int

    protected open val defaultStyle: Int = ResourceIds.defaultUpdateLabelStyle

    protected open val maxLength: Int? = null

    /**
     * This is read both in onCreate and during composition, so a subclass must have it usable by
     * onCreate.
     */
    protected abstract val viewModel: UpdateLabelBaseViewModel

    override val ui: BottomSheetConfig get() = bottomSheetContent

    /**
     * The lambda is created with the instance but runs only when the sheet composes, so viewModel
     * and the resource ids are read after injection and onCreate.
     */
    private val bottomSheetContent: BottomSheetConfig =
        BottomSheetConfig.Compose {
            val updateLabelBaseViewState = viewModel.state.collectAsStateWithLifecycle()
            // Keyed on isLoading, so collectLabel runs on first composition and restarts,
            // cancelling the previous run, each time the flag flips; a false, true, false sequence
            // runs it three times.
            LaunchedEffect(updateLabelBaseViewState.value.isLoading) {
                collectLabel(
                    context,
                    updateLabelBaseViewState
                )
            }
            updateLabelBaseView(
                data = UpdateLabelData(
                    labelResId = labelResId,
                    primaryColorResId = primaryColorResId,
                    errorResId = errorResId,
                    titleResId = titleResId,
                    hintResId = hintResId,
                    defaultStyle = defaultStyle,
                    maxLength = maxLength,
                    subTitleResId = subtitleResId
                ),
                label = updateLabelBaseViewState.value.label,
                onAccountLabelChanged = viewModel::onAccountLabelChanged,
                onNavigationIconClicked = ::dismiss,
                onActionClicked = viewModel::onSaveClicked
            )
        }

    companion object {

        @JvmStatic
        protected fun <T : UpdateLabelBottomSheet> T.withValue(value: String): T {
            arguments = bundleOf(
                Pair("value", value)
            )
            return this
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Injection must come before the next line, which reads the injected analyticsTracker.
        component.inject(this)
        config = withStringLoaderTitle(SheetOptions(), analyticsTracker)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was set, so the sheet has to be given arguments,
        // for instance via withValue; if "value" is missing, the view model keeps its empty
        // initial state.
        requireArguments().getString("value")?.let {
            viewModel.initLabel(it)
        }
    }
}
