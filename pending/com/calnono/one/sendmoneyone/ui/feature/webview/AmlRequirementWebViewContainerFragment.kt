/*
 * Hosts the AML requirement web view as a child screen inside a container layout with a top bar.
 * On attach it injects its dependencies from the application component, then passes the injected
 * navigator and itself to observeChildFragmentManager. On view creation it sets up the top bar and
 * asks the navigator to open the AML requirement screen, but only when the child fragment manager
 * holds no fragments yet. The same navigator is returned for back navigation.
 */
package com.calnono.one.sendmoneyone.ui.feature.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import navigation11.BackNavigationHelper
import component.ComponentProvider
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.sendmoneyone.ui.databinding.SendMoneyOneContainerFragmentBinding
import app.common.view.hasFragments
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.sendmoney.inject2.SendMoneyFragmentInjector
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import res.LayoutIds

class AmlRequirementWebViewContainerFragment :
    Fragment(LayoutIds.sendMoneyOneContainerFragment),
    BackNavigationHelper {

    @Inject
    lateinit var presenter: SendMoneyFragmentNavigator

    @Inject
    lateinit var tracker: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Binds the container layout lazily through the delegate, so it is usable only once the
     * fragment's view exists.
     */
    private val binding: SendMoneyOneContainerFragmentBinding by FragmentViewBindingDelegate(
        this,
        SendMoneyOneContainerFragmentBinding::class.java,
    )

    /**
     * Each read calls setUpTopBar again on the bound top bar, so reading this property is what
     * configures the bar.
     */
    private val toolbar: OneTopBar
        get() = topBarManager.setUpTopBar(binding.topBar)

    /**
     * Returns the injected navigator, which is available only after injection in onAttach has run.
     */
    override fun getFragmentNavigator(): FragmentNavigator {
        return presenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the injector from the application component; fails when it is not bound there.
        val simpleName = SendMoneyFragmentInjector::class.java.simpleName
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SendMoneyFragmentInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`.",
            )
        injector.inject(this)
        // Must run after inject, because reading the lateinit presenter before it is set throws
        // UninitializedPropertyAccessException.
        observeChildFragmentManager(getFragmentNavigator(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bare read runs the getter for its side effect of setting up the top bar.
        toolbar
        // Skips navigation when child fragments already exist, such as after recreation, so a
        // second AML screen is not stacked on a restored one.
        if (childFragmentManager.hasFragments().not()) {
            presenter.navigateToAmlRequirement()
        }
    }
}
