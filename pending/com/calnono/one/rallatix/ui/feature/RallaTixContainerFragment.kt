/*
 * Hosts the RallaTix screens inside one container fragment. In onAttach it takes its dependencies
 * from the application's component and links its navigator to the child fragment manager. In
 * onViewCreated it styles the status bar and top bar. Only when no child fragment exists yet does
 * it start the shared view model's filter collection and open the home screen. The shared view
 * model is scoped to the activity, so child screens in the same activity reach the same instance.
 */
package com.calnono.one.rallatix.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.rallatix.ui.R
import com.calnono.one.rallatix.ui.databinding.FragmentRallaTixContainerBinding
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator
import component.ComponentProvider
import app.rallatix.di.RallaTixInjector
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import javax.inject.Inject
import app.resources5.LocalizedStrings
import navigation11.BackNavigable
import rallatix.RallaTixNavigator
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory

class RallaTixContainerFragment : Fragment(R.layout.fragment_saving_products_container), BackNavigable {

    private val binding by FragmentViewBindingDelegate(this, FragmentRallaTixContainerBinding::class.java)
    /**
     * The lookup is lazy, so viewModelFactory is first read when sharedViewModel is first used in
     * onViewCreated, by which time injection in onAttach has set it.
     */
    private val sharedViewModel by activityViewModels<RallaTixSharedViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var globalNavigator: NavigationCommands

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var quavaVioDecoration: QuavaVioDecorator

    @Inject
    lateinit var rallaTixNavigator: RallaTixNavigator

    /**
     * Injection must run before onAttachChildFragmentManager, because that step reads navigator,
     * which returns the lateinit rallaTixNavigator and would throw
     * UninitializedPropertyAccessException if it were still unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependency()
        onAttachChildFragmentManager()
    }

    /**
     * Throws IllegalStateException when the application context is not a ComponentProvider or its
     * component is not a RallaTixInjector.
     */
    private fun injectDependency() =
        (requireContext().applicationContext as? ComponentProvider)?.component<Any>().let { it as? RallaTixInjector }.let {
            // A context that is not a ComponentProvider and a component of another type both
            // arrive here as null, since the plain let passes null on to the second cast; one
            // throw covers both cases.
            it ?: throw IllegalStateException(
                "Unable to find bindings for ${RallaTixInjector::class.java.simpleName} in the ApplicationComponent. If " +
                        "you're using a dagger.Subcomponent, you probably need `scopedBindings<${RallaTixInjector::class.java.simpleName}" +
                        ">()`."
            )
        }.inject(this)

    /**
     * Uses the navigator getter below, so it is only valid once rallaTixNavigator has been
     * injected.
     */
    private fun onAttachChildFragmentManager() = navigator.observeChildFragmentManager(this)

    /**
     * Satisfies BackNavigable by handing out the injected RallaTixNavigator itself.
     */
    override val navigator: FragmentNavigator get() = rallaTixNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // First launch: no child fragments yet
        if (!childFragmentManager.hasFragments()) {
            // Child fragments are restored when the fragment is recreated, so this branch is
            // skipped then. That keeps a second filter collection from being launched in the
            // surviving view model and keeps a second home screen from being stacked. Collection
            // starts before home opens.
            sharedViewModel.startCollectingFilter()
            rallaTixNavigator.openHome()
        }
    }

    //region TOOLBAR ================================================================================================
    private fun setupToolbar(): OneTopBar? {
        // When configureToolbar returns null, none of the back, menu or drawer handlers below are
        // registered, and the method returns null.
        val topBarManager = toolbarManager

        // Status bar
        StatusBarStyler.setLightStatusBar(requireActivity(), isLightBackground = true)

        // Configure
        return topBarManager.configureToolbar(binding.topBar)?.also { topBar ->
            topBarManager.setBackAction(this) { onToolbarBack() }
            topBarManager.setMenuAction(this) { onToolbarMenu() }
            // A drawer click only resets the top bar manager; the clicked view is passed along but
            // not read.
            topBar.setOnDrawerClickListener { closeDrawer(topBarManager, it) }
        }
    }

    private fun onToolbarBack() {
        // Back and menu actions behave the same way: each pops this fragment's back stack through
        // popBackStackIfAdded.
        popBackStackIfAdded()
    }

    private fun onToolbarMenu() {
        popBackStackIfAdded()
    }

    private fun closeDrawer(topBarManager: OneTopBarManager, view: View) {
        topBarManager.reset()
    }

}
