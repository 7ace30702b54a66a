/*
 * Shows a submenu in Compose from submenu state held by a view model shared with the parent
 * fragment, so parent and submenu read and report to the same instance. onAttach injects the
 * fields from the application's component. onViewCreated then starts watching the global user
 * preferences, wires the navigation back callback and configures the top bar. Item selections and
 * the back callback flow back to the shared view model as actions and dismiss events. Subclasses
 * customize item content and footers by overriding the two open composable hooks, which draw
 * nothing by default.
 */
package com.calnono.one.tellanex.ui.feature.submenu

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.menu.MenuAction
import app.menu.MenuEntry
import app.menu.MenuItem2
import app.tellanex.di.TellaNexComponent
import app.tellanex.navigation.BaseMenuNavigator
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.tracking.label.LabelSink
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBarView
import com.calnono.one.presentation.manager.toolbar.MenuFlameTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackExcluded
import com.calnono.one.tellanex.ui.feature.TellaNexSharedViewModel
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import compose.TellaNexContent
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

open class PrivateSubMenuFragment : ComposeFragment(), BackStackExcluded {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: MenuFlameTopBarManager

    @Inject
    lateinit var countryProvider: BaseMenuNavigator

    @Inject
    lateinit var analyticsTracker: LabelSink

    @Inject
    lateinit var stringProvider: LocalizedStrings

    /**
     * The owner is the parent fragment, so requireParentFragment throws if this fragment is not
     * nested inside another fragment.
     */
    protected open val tellaNexSharedViewModel: TellaNexSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Scoped to this fragment itself, unlike the shared view model, so each submenu instance gets
     * its own preferences view model.
     */
    protected open val globalUserPrefsViewModel: GlobalUserPrefsViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    @Composable
    override fun UI() {
        val countrySubMenuFlow = tellaNexSharedViewModel.subMenuFlow
        val countrySubMenuState = countrySubMenuFlow.collectAsStateWithLifecycle()

        // While the flow holds null nothing from the content is drawn, but the navigation bar
        // refresh below still runs.
        countrySubMenuState.value?.let { content ->
            val header = content.header
            val items = content.items
            val footer = content.footer
            // Keyed on the fragment instance, so recomposition reuses the same callback instead of
            // passing a new lambda to TellaNexContent each time.
            val onItemSelected = remember(this) {
                { action: MenuAction -> tellaNexSharedViewModel.handleAction(action) }
            }

            TellaNexContent(
                header = header,
                items = items,
                footer = footer,
                onItemSelected = onItemSelected,
                itemContent = { item, action -> createCountryContent(item, action) },
                itemFooter = { createCountryFooter(it) }
            )
        }
        // Placed directly in the composable body, so it runs on every composition and
        // recomposition of UI, not just once.
        topBarManager.findNavigationBarView()?.refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Dagger component exposed by the application
        with(requireContext()) {
            val simpleName = TellaNexComponent::class.java.simpleName
            // Injection has to finish here, before the lazy view models are first read, because
            // their factoryProducer uses viewModelFactory. Throws when the application context
            // does not expose a TellaNexComponent.
            val tellaNexComponent = sequenceOf(applicationContext)
                .map { (it as? ComponentProvider)?.component }
                .filterIsInstance<TellaNexComponent>()
                .firstOrNull()
                ?: throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            // Fills all the @Inject fields; reading any of them before this point throws
            // UninitializedPropertyAccessException.
            tellaNexComponent.inject(this@PrivateSubMenuFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps depend on the fields injected in onAttach, and setObservers needs
        // viewLifecycleOwner, which exists only once the view is created.
        setObservers()
        setupNavigationBar()
        setupToolbar()
    }

    /**
     * The default draws nothing for each extended actionable entry; overrides receive the action
     * callback that TellaNexContent passes in, for reporting selections.
     */
    @Composable
    open fun createCountryContent(
        item: MenuEntry.ActionableEntry.ActionableEntryExtended,
        action: (MenuAction) -> Unit
    ) {
        // Override when needed
    }

    @Composable
    open fun createCountryFooter(item: MenuItem2.SelectableMenuItem) {
        // Override when needed
    }

    private fun setObservers() {
        val globalUserPrefsFlow = globalUserPrefsViewModel.observeGlobalUserPrefs()
        val lifecycleOwner = viewLifecycleOwner
        // flowWithLifecycle pauses collection when the view lifecycle drops below STARTED and
        // resumes on return; the coroutine is cancelled when the view is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            globalUserPrefsFlow.flowWithLifecycle(lifecycleOwner.lifecycle).collect { prefs ->
                val metric = prefs?.pgDomain?.metric.orEmpty()
                analyticsTracker.setLabel(metric)
            }
        }
    }

    private fun setupToolbar() {
        // Read once when the view is created; later changes to subMenuLabel are not reapplied to
        // the bar by this method.
        val parentMenuLabel = tellaNexSharedViewModel.subMenuLabel
        topBarManager.configureNavigationBar(
            label = parentMenuLabel,
            title = stringProvider.getString(ResourceIds.BACK_ACCESIBILITY_TEXT).toString(),
            contentDescription = stringProvider.getString(ResourceIds.X_FINISHED_MENU_ACCESIBILITY_TEXT).toString()
        )
    }

    private fun setupNavigationBar(): FlameNavigationBarView? {
        // The dismiss callback is registered only when a navigation bar view is found; with none,
        // nothing is registered and null is returned.
        return topBarManager.findNavigationBarView()?.also {
            topBarManager.setupNavigationBack(this) { tellaNexSharedViewModel.emitDismissEvent() }
        }
    }
}
