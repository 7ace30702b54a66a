/*
 * Hosts a settings Compose fragment in a child container. After onAttach injects the navigation
 * and toolbar manager, onViewCreated sets up the toolbar from the view binding and then adds the
 * settings fragment through the navigation. Toolbar back presses pop this fragment with
 * popBackStackIfAdded. The back-press handler the host exposes is built from the container id that
 * the navigation supplies, so the injected fields must be set before any of this runs.
 */
package com.calnono.one.pl.braravio.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import app.braravio.binding.BraraVioLayouts
import app.resources5.ResourceIds
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import com.calnono.one.pl.braravio.ui.databinding.FragmentBraraVioContainerBinding
import com.calnono.one.pl.braravio.ui.qbsettings.BraraVioSettingsComposeFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import javax.inject.Inject
import braravio.BraraVioInjector
import braravio.navigation2.BraraVioScreenNavigation

/**
 * Kontener dla funkcjonalności konfiguracji Quick Balance.
 *
 * Odpowiada za:
 * - Ustawienie paska narzędzi ekranu.
 * - Dodanie `BraraVioSettingsComposeFragment` przez nawigację (`BraraVioScreenNavigation`), jeśli go brakuje.
 * - Zapewnienie mechanizmu przycisku wstecz (`ContainerPressedHandlerHost`).
 */
class BraraVioContainerFragment :
    Fragment(BraraVioLayouts.container),
    ContainerPressedHandlerHost {


    // =========================================================================
    // PROPERTIES SECTION
    // =========================================================================

    private val bindingDelegate = FragmentViewBindingDelegate(
        parent = this,
        viewBindingClass = FragmentBraraVioContainerBinding::class.java
    )
    /**
     * binding.toolbar is read only in setupToolbar, which runs from onViewCreated once the view
     * has been inflated from BraraVioLayouts.container.
     */
    private val binding by bindingDelegate

    /**
     * Supplies both the child container id used for back handling and the show call that adds the
     * settings fragment. Because it is lateinit, reading it before onAttach's inject call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigation: BraraVioScreenNavigation

    @Inject
    lateinit var toolbarManager: GenericToolbarManager


    // =========================================================================
    // OVERRIDES SECTION
    // =========================================================================

    override lateinit var backStackObservable: BackStackObservable

    /**
     * Computed on every read rather than stored, so it always uses the current
     * navigation.containerId. Reading it before injection fails because navigation is lateinit.
     */
    override val containerPressedHandler: ContainerPressedHandler
        get() = getContainerPressedHandler(
            parentFragment = this,
            containerId = navigation.containerId
        )

    // =========================================================================
    // PUBLIC SECTION
    // =========================================================================

    fun announceEmptyState() {
        // view is null before the view is created and after it is destroyed, and the safe call
        // then skips the announcement. The account selection sheet calls this from its onDestroy.
        view?.announceForAccessibility(
            getString(ResourceIds.settingsScreenAnnouncement)
        )
    }

    // =========================================================================
    // LIFECYCLE SECTION
    // =========================================================================

    override fun onAttach(context: Context) {
        // Injection has to finish here, before onViewCreated uses navigation and toolbarManager.
        // Only the application context is checked. If it is not a ComponentProvider whose
        // component is a BraraVioInjector, error() throws IllegalStateException.
        super.onAttach(context)
        // Komponent DI pochodzi z kontekstu aplikacji
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BraraVioInjector }
            ?: BraraVioInjector::class.java.simpleName.let { simpleName ->
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is set up first and the child fragment is added second. Both steps depend on
        // the fields injected in onAttach.
        setupToolbar()
        addSettingsFragmentIfMissing()
    }

    // =========================================================================
    // PRIVATE SECTION
    // =========================================================================

    private fun addSettingsFragmentIfMissing() {
        // The check looks at the child fragments instead of savedInstanceState. A settings
        // fragment that the child fragment manager restored is found here, so navigation.show is
        // not called a second time and no duplicate is stacked.
        val isEmpty =
            childFragmentManager.fragments.none { it is BraraVioSettingsComposeFragment }
        if (isEmpty) {
            navigation.show(fragmentManager = childFragmentManager)
        }
    }

    /**
     * If onCreateOptionsMenu returns null, the whole apply block is skipped. In that case no
     * colors, back button, back listener, title or descriptions are set.
     */
    private fun setupToolbar() =
        with(toolbarManager) {
            withBinding(binding.toolbar)
            applyNoActionMode()
            onCreateOptionsMenu()
                ?.apply {
                    applyColors()
                    setBackVisible(true)
                    // The listener is registered against this fragment, so toolbar back presses
                    // end in handleBackPress.
                    toolbarManager.addOnBackPressedListener(
                        fragment = this@BraraVioContainerFragment,
                        onBackPressed = ::handleBackPress
                    )
                    // The visible title and the accessibility title come from the same string
                    // resource.
                    title = getString(ResourceIds.braraVioToolbarTitle)
                    accessibilityTitle = getString(ResourceIds.braraVioToolbarTitle)
                    backButtonContentDescription = getString(ResourceIds.toolbarBackDescription)
                }
        }


    private fun handleBackPress() = popBackStackIfAdded(this)
}
