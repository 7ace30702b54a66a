/*
 * Shows the language selector as a Compose screen inside a fragment, backed by
 * OneSelectorLanguageViewModel. onAttach injects the fields from the application's personal area
 * component, and this must finish before the lazily created view model is first touched. The view
 * model is first touched in onViewCreated or UI. UI renders the items the view model publishes and
 * forwards selections to it. initObservers reacts to its one-off events. An updated language is
 * applied to the locale, tracked, and followed by a full app reload.
 */
package com.calnono.one.personalarea.ui.feature.language

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import app.personalarea.di.PersonalAreaComponent
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaConfigurationLanguage
import com.calnono.one.personalarea.ui.feature.language.compose.PersonalAreaLanguageComposeView
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.ui.compose.bridge.ComposeFragment
import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import personaldata.toolbar.DataManagementToolbarHelper

class PersonalAreaLanguageFragment : ComposeFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    @Inject
    lateinit var topBarCoordinator: DataManagementToolbarHelper

    @Inject
    lateinit var globalNavigator: NavigationCommands

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Created lazily on first access through the injected factory; touching it before onAttach has
     * injected viewModelFactory would throw for the uninitialized lateinit property.
     */
    private val viewModel: OneSelectorLanguageViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        setupTopBar()
    }

    /**
     * Collection is tied to the view lifecycle scope, so it stops when the view is destroyed and
     * is restarted each time onViewCreated runs again.
     */
    private fun initObservers() {
        viewModel.events
            .onEach { event ->
                when (event) {
                    is OneSelectorLanguageViewModel.UiEvent.LanguageUpdated -> {
                        applyLanguage(event.language)
                    }
                    // This event is received but triggers nothing here; only LanguageUpdated
                    // changes the locale.
                    OneSelectorLanguageViewModel.UiEvent.LanguageChanged -> Unit
                    OneSelectorLanguageViewModel.UiEvent.Close -> goBack()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun UI() {
        // Lifecycle-aware collection stops reading items while the fragment is below the started
        // state.
        val items = viewModel.items.collectAsStateWithLifecycle()

        PersonalAreaLanguageComposeView(
            items = items.value,
            onSelectedItem = viewModel::onSelectedLanguage,
            onResult = viewModel::finishSelector,
            onBackRequested = { popBackStackIfAdded() }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the personal area component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PersonalAreaComponent }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${PersonalAreaComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${PersonalAreaComponent::class.java.simpleName}>()`."
            )
        component.inject(this)
    }

    private fun setupTopBar() {
        // If the helper has no top bar, nothing is hidden.
        topBarCoordinator.toolbarManager.topBar?.setGone()
    }

    private fun goBack() {
        popBackStackIfAdded()
    }

    /**
     * Order: the locale is changed first, then the change is tracked, and only then is the full
     * reload requested.
     */
    private fun applyLanguage(selectedLanguage: Language) {
        localeManager.changeLanguage(selectedLanguage, requireContext())
        trackLanguageChange(selectedLanguage)

        globalNavigator.reload(dorsaVikType = DorsaVikType.FULL_RELOAD)
    }

    private fun trackLanguageChange(selectedLanguage: Language) {
        trackerManager.trackEvent(
            interactionEvent = PersonalAreaConfigurationLanguage.PERSONAL_AREA_CONFIGURATION_LANGUAGE.screenName,
            eventAction = PersonalAreaConfigurationLanguage.Event.CHANGE_LANGUAGE.eventName,
            params = mapOf("language" to selectedLanguage.language.toString())
        )
    }
}
