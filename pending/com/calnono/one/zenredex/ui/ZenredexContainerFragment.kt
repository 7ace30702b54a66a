/*
 * Hosts the Zenredex module: on attach it injects itself from the application's component and
 * starts the Zenredex navigator observing its child fragments, and on view creation it sets up the
 * shared toolbar before opening the first Zenredex screen. The toolbar's back and close buttons
 * and the system back press all end the whole module through the global navigator. BackNavigable
 * callers receive the Zenredex navigator through the navigator property.
 */
package com.calnono.one.zenredex.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calnono.one.zenredex.ui.databinding.FragmentZenredexContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.squareup.anvil.annotations.ContributesMultibinding
import component.ComponentProvider
import injection.config.AppScope
import navigation11.BackNavigable
import zenredex.di.ZenredexComponent
import app.synevel.ZenredexNavigator
import opinatorres.ZenredexLayouts
import resources.ResourceIds
import app.util.android.StatusBarStyler

@ContributesMultibinding(AppScope::class, boundType = Fragment::class)
class ZenredexContainerFragment(
    private val zenredexNavigator: ZenredexNavigator,
    private val externalNavigator: GlobalNavigator,
    private val toolbarManager: GenericToolbarManager,
) : Fragment(ZenredexLayouts.fragmentZenredexContainer), BackNavigable {

    private val bindingDelegate = FragmentViewBindingDelegate(
        fragment = this,
        type = FragmentZenredexContainerBinding::class.java
    )
    /**
     * Only valid while the view exists; setupToolbar reads it from onViewCreated, after the view
     * has been created.
     */
    private val binding by bindingDelegate

    /**
     * Each exit path closes the whole module rather than popping one inner screen.
     */
    private fun navigateBack() {
        externalNavigator.closeModule()
    }

    /**
     * Binds the toolbar view, resets it to defaults and then customises it; if no toolbar is
     * current, the customisation block is skipped.
     */
    private fun setupToolbar() = with(toolbarManager) {
        bindToolbar(binding.toolbar)
        applyDefaultConfiguration()
        StatusBarStyler.applyStyle(cb(), true)
        currentToolbar()
            ?.apply {
                configure()
                setTitle(ResourceIds.grp_list_buttonBack)
                setOnBackClick(this@ZenredexContainerFragment) { navigateBack() }
                setOnCloseClick(this@ZenredexContainerFragment) { navigateBack() }
                setOnDrawerClickListener(::onDrawerClick)
            }

    }

    /**
     * The clicked view is ignored; a drawer click only refreshes the toolbar.
     */
    private fun onDrawerClick(view: View?) = toggleDrawer()

    private fun toggleDrawer() = toolbarManager.refreshToolbar()

    override val navigator: FragmentNavigator get() = zenredexNavigator

    /**
     * Always consumes the back press: it returns true after closing the module.
     */
    override fun handlesBackPress(): Boolean {
        navigateBack()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the Zenredex component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? ZenredexComponent }
            ?: run {
                // Reached when the application is not a ComponentProvider or its component is not
                // a ZenredexComponent; error() then throws IllegalStateException and attaching
                // fails.
                val simpleName = ZenredexComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
        // Observation starts only after injection has succeeded in this same callback.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Runs on every view creation, including recreation, after the toolbar is configured.
        zenredexNavigator.openZenredex()
    }

}
