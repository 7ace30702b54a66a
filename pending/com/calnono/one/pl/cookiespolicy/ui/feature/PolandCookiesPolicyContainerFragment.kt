/*
 * Hosts the cookies policy management screen inside this fragment's child container and sets up
 * the shared top bar around it. onAttach injects the fields from the application-level component.
 * onCreate then asks the injected CookiesPolicyNavigator to show the management screen in the
 * child fragment manager. onViewCreated styles the status bar and top bar. Injection must finish
 * in onAttach before onCreate or getContainerPressedHandler use presenter.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.cookies.CookiesPolicyNavigator
import app.cookiespolicy.inject.CookiesPolicyInjector
import app.resources5.LocalizedStrings
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import com.calnono.one.pl.cookiespolicy.ui.R
import com.calnono.one.pl.cookiespolicy.ui.databinding.FragmentCookiesPolicyContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import javax.inject.Inject
import app.util.android.StatusBarStyler

class PolandCookiesPolicyContainerFragment : Fragment(R.layout.fragment_cookies_policy_container), ContainerPressedHandlerHost {
    /**
     * The binding exists only while the view does, so it is read only from setupToolbar, which
     * runs from onViewCreated.
     */
    private val binding: FragmentCookiesPolicyContainerBinding by FragmentViewBindingDelegate(this, FragmentCookiesPolicyContainerBinding::class.java)

    @Inject lateinit var presenter: CookiesPolicyNavigator
    @Inject override lateinit var backStackObservable: BackStackObservable
    @Inject lateinit var topBarManager: OneTopBarManager
    @Inject lateinit var navigator: LocalizedStrings

    /**
     * Returns the top bar after hiding its drawer and back buttons, or null when the manager has
     * no current top bar after binding.
     */
    private fun setupToolbar(): OneTopBar? = with(topBarManager) {
        StatusBarStyler.setLightStatusBar(requireActivity(), true)
        // Binding must come before currentTopBar() so that the button changes apply to this
        // fragment's bar.
        bindTopBar(binding.topBar)
        lockDrawer(true)
        currentTopBar()?.apply {
            setDrawerButtonVisible(false)
            setBackVisible(false)
        }
    }

    override fun getContainerPressedHandler(): ContainerPressedHandler {
        // The pressed handler is tied to the container id reported by presenter, so presenter must
        // already be injected.
        return createContainerPressedHandler(this, presenter.getContainerId())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application-level component.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? CookiesPolicyInjector }
            .firstOrNull()
            ?: run {
                // This branch runs when the application context is not a ComponentProvider or its
                // component is not a CookiesPolicyInjector; error() throws IllegalStateException
                // and attach fails.
                val simpleName = CookiesPolicyInjector::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing childFragmentManager nests the management screen inside this container.
        presenter.showCookiesPolicyManagement(childFragmentManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }
}
