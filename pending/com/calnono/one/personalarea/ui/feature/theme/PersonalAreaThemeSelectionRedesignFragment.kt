/*
 * Shows a Compose screen for picking a theme item, drawn from the view model's state, and sends
 * selection, save and back actions to that view model. Injection runs in onAttach from the
 * application's component, before the view model can be built. Once the view exists, the screen is
 * tracked, view model events are collected and the top bar is hidden. Each event then leads to a
 * back navigation, a tracked success followed by a bus notice and back navigation, or an
 * explanatory dialog.
 */
package com.calnono.one.personalarea.ui.feature.theme

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.hide
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaConfigurationPhoto
import com.calnono.one.personalarea.ui.feature.theme.PersonalAreaThemeSelectionViewModel.Event
import com.calnono.one.personalarea.ui.feature.theme.ui.redesign.themeSelectionRedesignView
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import app.common.view.popBackStackIfAdded
import app.common.view.showDialogSafely
import app.events6.DismissedEvent
import app.resources5.LocalizedStrings as StringLoader
import loader.ResourceIds
import app.personalarea.di.PersonalAreaComponent
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import personaldata.toolbar.DataManagementToolbarHelper
import component.ComponentProvider
import theme.FlameTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

class PersonalAreaThemeSelectionRedesignFragment : ComposeFragment() {

    /**
     * The lazy factory lambda reads viewModelFactory only on first access, so touching viewModel
     * before onAttach has injected the fragment throws UninitializedPropertyAccessException.
     */
    private val viewModel: PersonalAreaThemeSelectionViewModel by viewModels { viewModelFactory }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // While state.item is null nothing is drawn, so the screen stays empty until the view
        // model supplies an item.
        state.item?.let { selectionItem ->
            themeSelectionRedesignView(
                theme = theme,
                themeSelectionItem = selectionItem,
                titleProfileText = stringProvider.getString(ResourceIds.PERSONAL_AREA_WHEEL_PROFILE),
                onItemSelected = { viewModel.selectTheme(it) },
                onAction = { viewModel.saveThemeSelection() },
                onBack = { popBackStackIfAdded() }
            )
        }
    }

    @Inject
    lateinit var stringProvider: StringLoader

    @Inject
    lateinit var screen: DataManagementToolbarHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var eventBus: CoreEventBus

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? PersonalAreaComponent }
        // error throws IllegalStateException, which lets component be smart-cast to non-null for
        // the inject call below.
        if (component == null) {
            val simpleName = PersonalAreaComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning to this fragment from the back stack
        // tracks the screen again.
        tracker.trackScreen(PersonalAreaConfigurationPhoto.PERSONAL_AREA_CONFIGURATION_PHOTO.screenName)
        setObservers()
        configureTopBar()
    }

    private fun configureTopBar() {
        // The safe call skips hiding when the toolbar manager has no top bar.
        screen.toolbarManager.topBar()?.hide()
    }

    private fun setObservers() {
        // Collection is bound to viewLifecycleOwner rather than the fragment, so events arrive
        // only while a view exists.
        viewModel.events.onEach(::renderViewModelEvent).launchInLifeCycle(viewLifecycleOwner)
    }

    private fun showGenericDialog() {
        val dialog = GenericDialogFragment().apply {
            setTitleText(stringProvider.getString(ResourceIds.POR_QUE_NO_PUEDO_QUITARME_UNA_FOTO_EN_EL_RECIBO))
            setFooterText(stringProvider.getString(ResourceIds.SI_TE_QUITAS_LA_FOTO_TU_MASCARA_SERA_UTILIZADA_EN_LOS_RECIBOS))
            setPositiveText(stringProvider.getString(ResourceIds.GOTIT))
            setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.VERTICAL)
        }
        // The dialog has only a positive button and is shown on the parent fragment manager.
        dialog.showDialogSafely(parentFragmentManager)
    }

    private fun renderViewModelEvent(event: Event) {
        when (event) {
            is Event.Cancel -> popBackStackIfAdded()
            is Event.SuccessAndBack -> {
                // The short type of the saved selection goes out as the picture_type parameter,
                // and this happens before the bus event and navigation below.
                tracker.trackEvent(
                    screenName = PersonalAreaConfigurationPhoto.PERSONAL_AREA_CONFIGURATION_PHOTO.screenName,
                    eventName = PersonalAreaConfigurationPhoto.Event.CHANGE_PHOTO_TYPE.eventName,
                    parameters = mapOf("picture_type" to event.themeSelectionShortType)
                )
                // DismissedEvent is triggered before this fragment pops itself, so other listeners
                // on the bus are told the screen was left after a successful save.
                eventBus.trigger(DismissedEvent)
                popBackStackIfAdded()
            }
            is Event.Dismiss -> showGenericDialog()
        }
    }
}
