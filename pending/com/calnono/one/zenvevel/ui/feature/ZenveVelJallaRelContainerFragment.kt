/*
 * Hosts the JallaRel screen inside a container with its own top bar. On attach it pulls its
 * dependencies from the application component and links its navigator to its child fragment
 * manager. When the view is created it sets up the top bar and opens the JallaRel screen only if
 * no child fragment exists yet. Back presses go to the default handling while
 * ZenveVelJallaRelFragment is on top; otherwise the module closes. Injection in onAttach must
 * finish before onViewCreated, which reads the injected fields.
 */
package com.calnono.one.zenvevel.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import navigation11.BackNavigable
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.zenvevel.ui.databinding.FragmentZenvevelJallarelContainerBinding
import com.calnono.one.zenvevel.ui.feature.webview.ZenveVelJallaRelFragment
import component.ComponentProvider
import app.common.view.hasFragments
import app.zenvevel.di.ZenveVelJallaRelInjector
import javax.inject.Inject
import layouts.PullOffersLayoutIds
import zenvevel.navigation.ZenveVelNavigator

class ZenveVelJallaRelContainerFragment :
    Fragment(PullOffersLayoutIds.jallaRelContainer),
    BackNavigable {

    @Inject
    lateinit var presenter: ZenveVelNavigator

    @Inject
    lateinit var navigationCommands: NavigationCommands

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    private val binding by FragmentViewBindingDelegate(this, FragmentZenvevelJallarelContainerBinding::class.java)

    override val navigator: FragmentNavigator get() = presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? ZenveVelJallaRelInjector }
        // Null here means the application context is not a ComponentProvider or its component does
        // not implement the injector; error throws IllegalStateException, so attach fails before
        // any lateinit field is read.
        if (injector == null) {
            val simpleName = ZenveVelJallaRelInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before the next line, because navigator returns the lateinit presenter and
        // reading it uninjected throws.
        injector.inject(this)
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        // After recreation the child fragment manager already holds the restored children, so this
        // check keeps the screen from being opened a second time.
        if (!childFragmentManager.hasFragments()) {
            presenter.openJallaRel()
        }
    }

    /**
     * With no child fragments lastOrNull gives null, which falls to the else branch: the module
     * closes and the press counts as handled.
     */
    override fun handlesBackPress() = when (childFragmentManager.fragments.lastOrNull()) {
        is ZenveVelJallaRelFragment -> super.handlesBackPress()

        else -> true
            .also { closeModule() }
    }

    private fun setToolbar() = with(toolbarManager) {
        // If bindTopBar returns null, apply is skipped and no close listeners or modes are set.
        bindTopBar(binding.topBar)?.apply {
            setStartIconClickListener(this@ZenveVelJallaRelContainerFragment, ::closeModule)
            setIconClickListener(this@ZenveVelJallaRelContainerFragment, ::closeModule)
            setInfoIconVisible()
            setClosableMode()
        }
    }

    private fun closeModule() = navigationCommands.closeModule()
}
