/*
 * Shows a Compose theme-selection screen built from the view model's state, sends the user's picks
 * back to that view model, and reacts to its one-shot events by tracking, notifying the event bus,
 * closing the screen or showing an info dialog. Dependencies come from the application's component
 * in onAttach, which must run before the view model or any injected field is used. onViewCreated
 * then tracks the screen, shows the toolbar and subscribes to view model events for the current
 * view.
 */
package com.calnono.one.personalarea.ui.feature.theme

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics2.AnalyticsTracker
import app.activity.result.ColorIds
import app.common.view.popBackStackIfAdded
import app.common.view.showDialogSafely
import app.events6.DismissedEvent
import app.personalarea.di.PersonalAreaComponent
import app.resources5.LocalizedStrings
import localization.ResourceIds
import themeselection.ThemeSelectionView
import app.viewmodel2.ViewModelFactory
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaConfigurationPhoto
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.ui.compose.bridge.ComposeFragment
import personaldata.toolbar.DataManagementToolbarHelper
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

class PersonalAreaThemeSelectionFragment : ComposeFragment() {
    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var snackbarManager: DataManagementToolbarHelper

    @Inject
    lateinit var eventBus: CoreEventBus

    /**
     * The delegate is lazy, so the factory is only read on first access; before onAttach injects
     * it, that read would throw for an uninitialized lateinit property.
     */
    private val viewModel: PersonalAreaThemeSelectionViewModel by viewModels { viewModelFactory }

    @Composable
    override fun UI() {
        // Each new state from the view model recomposes this function, and collection pauses while
        // the lifecycle is below STARTED.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // While the state has no item, nothing is drawn at all.
        uiState.item?.let { state ->
            val previewDescription = resourceProvider.getString(ResourceIds.previewDescription)
            ThemeSelectionView(
                state = state,
                previewDescription = previewDescription,
                onPhotoSelected = { selectableItem -> viewModel.selectTheme(selectableItem) },
                onPhotoDeleted = { viewModel.saveThemeSelection() }
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the personal area component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<PersonalAreaComponent>()
            .firstOrNull()
        // The sequence holds only the application context, so this branch is taken unless the
        // Application implements ComponentProvider and exposes a PersonalAreaComponent; the error
        // then fails the attach with an IllegalStateException.
        if (component == null) {
            val simpleName = PersonalAreaComponent::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        // After the null check, component is smart-cast to non-null, and this call fills every
        // @Inject field used below.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning to this fragment from the back stack
        // tracks the screen again.
        tracker.trackScreen(PersonalAreaConfigurationPhoto.PERSONAL_AREA_CONFIGURATION_PHOTO.screenName)
        showSnackbarMessage()
        setObservers()
    }

    private fun setObservers() {
        // Each event is handed to renderViewModelEvent, and the subscription is bound to the
        // view's lifecycle owner rather than the fragment's own.
        viewModel.events.onEach(::renderViewModelEvent).launchInLifeCycle(viewLifecycleOwner)
    }

    private fun showInfoDialog() {
        // Builds a dialog with a title, a footer and one positive button laid out vertically,
        // shown on the parent fragment manager.
        GenericDialogFragment().apply {
            titleText = resourceProvider.getString(ResourceIds.dialogTitle)
            footerText = resourceProvider.getString(ResourceIds.dialogFooter)
            positiveText = resourceProvider.getString(ResourceIds.dialogPositiveButton)
            buttonsLayout = CustomGenericDialogFragment.ButtonsLayout.VERTICAL
        }.showDialogSafely(parentFragmentManager)
    }

    private fun renderViewModelEvent(event: PersonalAreaThemeSelectionViewModel.Event) {
        // Cancel closes the screen without tracking, SuccessAndBack tracks the picture type and
        // notifies listeners before closing, and Dismiss keeps the screen open and shows the info
        // dialog.
        when (event) {
            is PersonalAreaThemeSelectionViewModel.Event.Cancel -> {
                popBackStackIfAdded()
            }
            is PersonalAreaThemeSelectionViewModel.Event.SuccessAndBack -> {
                tracker.trackEvent(
                    PersonalAreaConfigurationPhoto.PERSONAL_AREA_CONFIGURATION_PHOTO.screenName,
                    PersonalAreaConfigurationPhoto.Event.CHANGE_PHOTO_TYPE.eventName,
                    mapOf("picture_type" to event.themeSelectionShortType)
                )
                // The bus is triggered before the pop, so listeners hear of the dismissal while
                // this fragment is still added.
                eventBus.trigger(DismissedEvent)
                popBackStackIfAdded()
            }
            is PersonalAreaThemeSelectionViewModel.Event.Dismiss -> {
                showInfoDialog()
            }
        }
    }

    private fun showSnackbarMessage() {
        // Passes this fragment as the host along with localized text and a fixed color id.
        snackbarManager.showToolbar(
            this,
            resourceProvider.getString(ResourceIds.toolbarTitle),
            resourceProvider.getString(ResourceIds.toolbarTitle),
            ColorIds.toolbarColor,
        )
    }
}
