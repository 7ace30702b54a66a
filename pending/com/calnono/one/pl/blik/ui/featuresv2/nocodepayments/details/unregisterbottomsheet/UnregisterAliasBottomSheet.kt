/*
 * Shows a bottom sheet that lets the user unregister an active alias, which it receives as a
 * serializable fragment argument. After onAttach injects the fields, onViewCreated passes the
 * alias to the view model and starts collecting its one-off events. The Compose content draws the
 * view model's state and sends clicks back to it. A success event posts an empty fragment result
 * under a fixed request key and closes the sheet. A failure event shows an error popup anchored to
 * the sheet's view, and only one popup is kept at a time.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.blik.injection.BlikComponent
import app.bottomsheet2.BottomSheetConfig
import app.ids3.IconKeys
import component.ComponentProvider
import javax.inject.Inject
import app.logging3.Logger2
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.utils.showPopupWindow
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import com.calnono.one.presentation.delegate.collectInLifeCycle
import java.io.Serializable

class UnregisterAliasBottomSheet : BottomSheet() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    /**
     * The viewModels delegate is lazy, so viewModelFactory is read only on first access, in
     * onViewCreated or during composition, which comes after onAttach has injected it.
     */
    private val viewModel: UnregisterAliasViewModel by viewModels { viewModelFactory }

    /**
     * Holds the error popup that is currently shown. It is null until the first failure and is
     * replaced each time a new popup opens.
     */
    private var popupWindow: PopupWindow? = null

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    companion object {
        /**
         * Stores the alias under the same argument key that getActiveAlias reads. If the two keys
         * differ, the sheet opens without a selected alias.
         */
        fun show(
            fragmentManager: FragmentManager,
            activeAlias: OcAliasesActiveModel
        ) {
            val unregisterBottomSheet = UnregisterAliasBottomSheet()
            unregisterBottomSheet.arguments = bundleOf(
                "active_alias_argument" to activeAlias
            )
            unregisterBottomSheet.show(fragmentManager, UpdateLabelBottomSheet::class.simpleName)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the Blik component exposed by the application context
        val blikComponent = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<BlikComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${BlikComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${BlikComponent::class.java.simpleName}>()`."
            )
        // Fills the @Inject fields here because the config line below and the lazy viewModel both
        // need them before the view exists.
        blikComponent.inject(this)


        config = BottomSheetConfig().withStringLoaderTitle(resourceProvider)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing or is not an OcAliasesActiveModel, selectAlias is skipped and
        // the sheet still shows the view model's initial state.
        getActiveAlias()?.let { activeAlias ->
            viewModel.selectAlias(activeAlias)
        }

        observeEvents()
    }

    override val ui: BottomSheetContent
        get() = BottomSheetContent.Compose {
            val state by viewModel.state.collectAsStateWithLifecycle()

            // The effect restarts only when isLoading changes. The loading manager is therefore
            // notified on each loading toggle, not on every recomposition.
            LaunchedEffect(state.isLoading) {
                loadingFragmentManager.collectLoadingState(this@UnregisterAliasBottomSheet, state = state)
            }

            UnregisterAliasLayout(
                browser = state.browser,
                fraud = state.fraud,
                onUnregisterClick = { viewModel.unregisterClicked() },
                updateUnregisterEnabled = { viewModel.updateUnregisterEnabled() }
            )
        }

    private fun getActiveAlias(): OcAliasesActiveModel? {
        // On API 33 and later the typed overload returns null for a value of another class. Older
        // releases use the deprecated untyped getter with a safe cast, so both branches give null
        // rather than throwing. requireArguments still throws if no arguments bundle was set.
        val activeAlias: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable("active_alias_argument", OcAliasesActiveModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("active_alias_argument") as? OcAliasesActiveModel
        }

        return activeAlias as OcAliasesActiveModel?
    }

    private fun observeEvents() {
        // Collection is bound to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifecycle.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: UnregisterAliasViewEvent) {
        when (event) {
            UnregisterAliasViewEvent.UnregisterAliasFailure -> showErrorPopup()

            UnregisterAliasViewEvent.UnregisterAliasSuccess -> {
                // The result carries no extras, so a listener learns only that the unregister
                // succeeded. The result is set before dismiss is called.
                setFragmentResult("alias_unregister_request_key", bundleOf()
                )
                dismiss()
            }
        }
    }


    private fun showErrorPopup() {
        showPopup(
            titleRes = ResourceIds.TITLE_ERROR,
            textRes = ResourceIds.TEXT_ERROR,
            iconKey = IconKeys.ERROR_OBSCURED
        )
    }

    private fun showPopup(
        @StringRes titleRes: Int?,
        @StringRes textRes: Int,
        @DrawableRes iconKey: Int
    ) {
        // Dismisses the previous popup before the reference is overwritten, so an older popup is
        // not left on screen with no handle to close it.
        popupWindow?.dismiss()
        popupWindow = showPopupWindow(
            anchorView = requireView(),
            title = titleRes?.let { resourceProvider.getString(it) },
            message = resourceProvider.getString(textRes),
            iconRes = iconKey,
        ) { onCloseClicked() }
    }

    /**
     * Closing dismisses only the popup and leaves the bottom sheet open.
     */
    private fun onCloseClicked() {
        Logger2.logMessage("[BLIK_BEFORE] Close button")
        popupWindow?.dismiss()
    }
}
