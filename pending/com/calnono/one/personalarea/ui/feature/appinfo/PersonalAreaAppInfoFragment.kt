/*
 * Shows a Compose list of app-info items inside a fragment. onAttach gets a PersonalAreaComponent
 * from the application context and injects the four lateinit fields, which must happen before the
 * view model is first touched. Once the view exists, it listens for view-model events and sets up
 * the toolbar. The UI collects the items flow and passes an overridable slot for extra content.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

import androidx.compose.runtime.Composable
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.intent.IntentNavigator
import app.personalarea.di.PersonalAreaComponent
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel2.ViewModelFactory
import com.calnono.one.ui.compose.bridge.ComposeFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import personaldata.toolbar.DataManagementToolbarHelper
import component.ComponentProvider

open class PersonalAreaAppInfoFragment : ComposeFragment() {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var resourceProvider: LocalizedStrings
    lateinit var dialogManager: DataManagementToolbarHelper
    lateinit var navigator: IntentNavigator

    /**
     * Created lazily on first access, which needs viewModelFactory already injected by onAttach;
     * earlier access would throw an uninitialized-property error.
     */
    private val viewModel: PersonalAreaAppInfoViewModel by viewModels { viewModelFactory }

    private fun initObservers() {
        // Collected in the view lifecycle scope so collection stops when the view is destroyed;
        // this is why it runs from onViewCreated, where viewLifecycleOwner is available.
        viewModel.events.onEach {
            when (it) {
                is PersonalAreaAppInfoViewModel.UiEvent.StartUpdate -> {
                    navigator.openPlayStore(it.packageName)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showAppInfoDialog() {
        // The same localized title string is passed for both text arguments.
        dialogManager.setupToolbar(
            this,
            resourceProvider.getString(ResourceIds2.appInfoTitle),
            resourceProvider.getString(ResourceIds2.appInfoTitle)
        )
    }

    /**
     * Open so a subclass can supply a different item source for the UI.
     */
    open fun getAppInfoFlow(): StateFlow<List<ActionExecutor>> = viewModel.items

    @Composable
    override fun UI() {
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // value.
        val items = getAppInfoFlow().collectAsStateWithLifecycle()
        PersonalAreaAppInfoComposeView(
            items = items.value
        ) { CreateCountryAppInfoComposeView(this) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the personal area component exposed by the application context
        val appInfoComponent = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? PersonalAreaComponent }
            .firstOrNull()
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a PersonalAreaComponent; the fragment cannot run without injection.
                val simpleName = PersonalAreaComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        appInfoComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        showAppInfoDialog()
    }

    /**
     * Empty by default, so nothing extra is drawn unless a subclass overrides it.
     */
    @Composable
    open fun CreateCountryAppInfoComposeView(scope: ActionExecutor.AppInfoItemScope) {
    }

}
