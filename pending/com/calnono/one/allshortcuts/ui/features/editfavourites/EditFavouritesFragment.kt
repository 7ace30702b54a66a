/*
 * Shows a Compose screen for editing favourite shortcuts and turns the results of the edit view
 * model into toasts, dialogs and navigation. Dependencies are injected from the application
 * component in onAttach, and the view models are built lazily from the injected factory.
 * onViewCreated records the screen view and starts collecting the view model's event and state
 * flows. UI renders from the view model's flows. A save logs an analytics event and calls
 * saveFavourites, and the outcome comes back as an event. A failure or lack of space shows a
 * toast, and a success pops this fragment.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites

import analytics2.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.popBackStackIfAdded
import app.common.view.showDialogSafely
import component.ComponentProvider as ComponentHolder
import allshortcuts.di.AllShortcutsInjector
import app.navigation7.NavigationOptions
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.store.Store
import store.StoreOwner
import app.ui.lifecycle.BackPressHandler
import app.ui.wrapper.FlameImage
import icons.IconIds
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory
import android.content.Context
import android.os.Bundle
import android.view.View
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.allshortcuts.domain.tracker.AllShortcutsTrackerTag.EditFavourites.EDIT_FAVOURITES
import com.calnono.one.allshortcuts.domain.tracker.AllShortcutsTrackerTag.EditFavourites.Event.SAVE_OPTIONS
import com.calnono.one.allshortcuts.ui.features.AllShortcutsContainerViewModel
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesViewModel.FavoritesViewInstructions
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesViewModel.FavouritesState
import com.calnono.one.allshortcuts.ui.features.editfavourites.compose.EditFavouritesContent
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import theme.FlameTheme

class EditFavouritesFragment : ComposeFragment(), BackPressHandler, StoreOwner, EditFavouritesDependencies {

    @Inject
    override lateinit var store: Store

    @Inject
    override lateinit var decorator: NavigationOptions

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    override lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is a lateinit injected in onAttach, so reading viewModel before injection fails
     * with UninitializedPropertyAccessException.
     */
    override val viewModel: EditFavouritesViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Scoped to the parent fragment, so this instance is shared with that fragment.
     * requireParentFragment throws if this fragment is not nested inside another fragment.
     */
    override val containerViewModel: AllShortcutsContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    override fun handlesBackPress() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the injector exposed by the application component
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? AllShortcutsInjector }
        // Reached when the application context is not a ComponentHolder or its component is not an
        // AllShortcutsInjector. error throws IllegalStateException, so attaching fails.
        if (injector == null) {
            val simpleName = AllShortcutsInjector::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        // Must run before any view model or injected field is touched, which is why it sits in
        // onAttach ahead of view creation.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title and back arrow are reapplied when the user returns
        // from another screen.
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
        // Both collectors are launched in the fragment's lifecycleScope, not the view's. They keep
        // running until the fragment itself is destroyed.
        observeListeners()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Save is enabled only when no slot in editList is null, so [a, null, c] gives false and
        // [a, b, c] gives true. An empty list also gives true, because all() holds vacuously.
        // remember keeps the mapped flow across recompositions, and the value stays false until
        // the first emission.
        val isSaveButtonEnabled by remember {
            viewModel.editList.map { list ->
                list.all { it != null }
            }
        }.collectAsStateWithLifecycle(initialValue = false)

        val favourites = viewModel.favourites.collectAsStateWithLifecycle().value
        val shortcuts = viewModel.editList.collectAsStateWithLifecycle().value
        val isExpanded = viewModel.expanded.collectAsStateWithLifecycle().value
        val actions = createActions(this)
        val scope = lifecycleScope

        EditFavouritesContent(
            theme,
            favourites,
            shortcuts,
            isExpanded,
            isSaveButtonEnabled,
            this,
            actions,
            { saveChanges() },
            scope
        )
    }

    private fun setupToolbar() {
        with(toolbarManager) {
            // The status bar is styled even when the toolbar is null, and in that case the title
            // and back-arrow settings are skipped.
            StatusBarStyler.setLightStatusBar(requireHostActivity(), true)
            toolbar?.apply {
                title = stringLoader.getString(ResourceIds.FavoritesTitle)
                focusPrimaryTitleForAccessibility()
                hasShowBack = true
            }
        }
    }

    private fun trackScreen() {
        tracker.trackScreen(EDIT_FAVOURITES.screenName)
    }

    private fun observeListeners() {
        viewModel.events.onEach { state ->
            observeViewInstructions(state)
        }.launchIn(lifecycleScope)

        viewModel.state.onEach { state ->
            observeShortcutsState(state)
        }.launchIn(lifecycleScope)
    }

    private fun observeViewInstructions(state: FavoritesViewInstructions) {
        when (state) {
            // The localized text is converted to a plain String before wrapping, so any styling it
            // carried is dropped.
            FavoritesViewInstructions.ErrorSavingFavourites -> showToast(AnnotatedString(stringLoader.getString(ResourceIds.ErrorSavingFavorites).toString()))
            // A successful save removes this screen and returns the user to the previous one.
            FavoritesViewInstructions.FavouritesSaved -> popBackStackIfAdded()
            FavoritesViewInstructions.NoEmptySpaceToAddShortcut -> showToast(AnnotatedString(stringLoader.getString(ResourceIds.NoEmptySpaceForAdd).toString()))
        }
    }

    private fun observeShortcutsState(state: FavouritesState) {
        when (state) {
            // Loading needs no UI here. A failure passes its error text to a dialog, where it
            // becomes the title.
            FavouritesState.FavouritesLoading -> Unit
            is FavouritesState.FavouritesDataFailed -> showErrorDialog(state.error)
        }
    }

    private fun saveChanges() {
        // The click is tracked before saving, so it is recorded whether or not the save succeeds.
        tracker.trackEvent(
            EDIT_FAVOURITES.screenName,
            SAVE_OPTIONS.eventName,
            mapOf("event_label" to "click save changes")
        )
        viewModel.saveFavourites()
    }

    private fun showErrorDialog(errorMessage: String) {
        GenericDialogFragment().apply {
            setTitleText(errorMessage)
            setPositiveText(
                stringLoader.getString(ResourceIds.AllFeaturesDialogInfoButtonText),
            )
        }.also {
            // Shown through parentFragmentManager, so the dialog belongs to the host fragment
            // rather than to this one's child manager.
            it.showDialogSafely(parentFragmentManager)
        }
    }

    private fun showToast(label: AnnotatedString) {
        // Every toast from this screen uses the warning icon, allows font scaling and has a
        // localized close-icon description. It relies on the builder's default interaction
        // settings.
        FlameToastManager.show(
            fragment = this,
            accessibility = ToastAccessibilityBuilder()
                .apply {
                    fontScaling = true
                    closeIconContentDescription = stringLoader.getString(ResourceIds.CloseLabel).toString()
                }
                .build(),
            data = ToastDataBuilder()
                .apply {
                    toastIcon = ToastIconBuilder()
                        .apply {
                            icon = FlameImage.Resource(IconIds.ToastWarning)
                        }
                        .build()
                    this.label = label
                }
                .build(),
            interaction = ToastInteractionBuilder()
                .build()
        )
    }
}
