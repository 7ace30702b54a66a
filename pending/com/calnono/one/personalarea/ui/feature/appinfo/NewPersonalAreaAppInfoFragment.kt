/*
 * Shows the personal area's app info screen with Compose and reacts to its view model's one-shot
 * events. onAttach must run first: it takes the PersonalAreaComponent from the application and
 * injects the fields, and the view model needs one of them, viewModelFactory. onViewCreated styles
 * the status bar, hides the shared top bar, paints the background and starts collecting events. A
 * StartUpdate event becomes a Play Store launch with its url. UI renders the list from itemsFlow,
 * and both back callbacks hand back handling to the host activity.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import component.ComponentProvider
import app.personalarea.di.PersonalAreaComponent
import app.intent.IntentNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import app.util.android.StatusBarStyler
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone

open class NewPersonalAreaAppInfoFragment : ComposeFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var appInfoNavigator: IntentNavigator

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    /**
     * Created on first access; the factory lambda reads viewModelFactory, so touching viewModel
     * before injection in onAttach fails on the uninitialized lateinit.
     */
    private val viewModel: PersonalAreaAppInfoViewModel by viewModels { viewModelFactory }

    private fun initObservers() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again on each onViewCreated.
        viewModel.events.onEach { uiEvent ->
            when (uiEvent) {
                is PersonalAreaAppInfoViewModel.UiEvent.StartUpdate -> appInfoNavigator.openPlayStore(uiEvent.url)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PersonalAreaComponent }
            ?: run {
                val simpleName = PersonalAreaComponent::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarStyler.setLightStatusBar(hostActivity(), false)
        // Skipped when the top bar manager currently has no top bar.
        toolbarManager.topBar?.setGone()
        view.setBackgroundColor(FlameConfigState.config.color.background.toArgb())
        initObservers()
    }

    /**
     * Open so a subclass can feed the screen from another flow; by default it mirrors
     * viewModel.items.
     */
    open val itemsFlow: StateFlow<List<AppInfoItem>>
        get() = viewModel.items

    @Composable
    override fun UI(theme: FlameTheme) {
        val items by itemsFlow.collectAsStateWithLifecycle()
        newPersonalAreaAppInfoComposeView(
            items = items,
            createCountryAppInfoComposeView = { headerItem: AppInfoItem.HeaderItem -> CreateCountryAppInfoComposeView(headerItem) },
            onBackClick = ::onBack,
            onBackButtonClick = ::onBack,
        )
    }

    // Renders nothing here; subclasses can supply content for a header item.
    @Composable
    open fun CreateCountryAppInfoComposeView(headerItem: AppInfoItem.HeaderItem) {
    }

    private fun onBack() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }
}
