/*
 * Hosts the BLIK v2 screens inside one container. On attach it pulls the BLIK dependency graph
 * from the application's component provider, injects itself, and links the navigator to this
 * fragment's child fragment manager. When the view is created it sets up the toolbar and collects
 * view-model events, turning each one into a navigator call or a module close. The companion
 * object builds the argument bundle and exposes the set of BLIK navigation targets.
 */
package com.calnono.one.pl.blik.ui.featuresv2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.common.view.hasFragments
import common.popBackStackIfAdded
import component.ComponentProvider
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.common.BlikNavigationData
import com.calnono.one.pl.blik.databinding.FragmentBlikV2ContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import app.blik.injection.BlikComponent
import javax.inject.Inject
import navigation11.BackNavigable
import app.resources10.LayoutIds
import app.viewmodel2.ViewModelFactory

class BlikV2ContainerFragment : Fragment(LayoutIds.fragmentBlikV2Container), BackNavigable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var navigationCommands: NavigationCommands

    @Inject
    override lateinit var navigator: BlikNavigator

    private val binding: FragmentBlikV2ContainerBinding by FragmentViewBindingDelegate(
        this,
        FragmentBlikV2ContainerBinding::class.java
    )

    private val viewModel: BlikV2ContainerViewModel by viewModels { viewModelFactory }

    /**
     * Injection runs here so that viewModelFactory and navigator are set before onViewCreated; the
     * viewModels delegate only reads the factory on first access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the Blik component from the application's component provider
        val blikComponent: BlikComponent = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        blikComponent.inject(this)

        // This must follow inject(this), because reading the lateinit navigator earlier throws
        // UninitializedPropertyAccessException.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        // Collection is tied to viewLifecycleOwner, so it ends when the view is destroyed, even
        // though the fragment may live on.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // After recreation the child fragments are restored, so loading again is skipped and no
        // second navigation is stacked on the restored screen.
        if (!childFragmentManager.hasFragments()) {
            viewModel.loadAccessType()
        }
    }

    private fun setupToolbar() {
        topBarManager.configure(binding.topBar)
        topBarManager.setOnNavigationClick(
            fragment = this,
            callback = { popBackStackIfAdded(this) }
        )
    }

    private fun handleEvent(event: BlikV2ContainerViewEvent) {
        when (event) {
            BlikV2ContainerViewEvent.NavigateToEvtaRel -> navigator.openCode()
            // The false argument is passed as is on each of these four navigator calls.
            BlikV2ContainerViewEvent.NavigateToBlikSettings -> navigator.openSettings(false)
            BlikV2ContainerViewEvent.NavigateToBlikLimits -> navigator.openLimits(false)
            BlikV2ContainerViewEvent.NavigateToNoCodePayments -> navigator.openNoCodePayments(false)
            BlikV2ContainerViewEvent.NavigateToBlikRecurringPayments -> navigator.openRecurringPayments(false)
            BlikV2ContainerViewEvent.CloseModule -> navigationCommands.closeModule()
        }
    }

    companion object {
        private val blikNavigations = setOf(
            BlikNavigation.BLIK_CODE,
            BlikNavigation.BLIK_SETTINGS,
            BlikNavigation.BLIK_ALIAS_LIST,
            BlikNavigation.BLIK_RECURRING_PAYMENTS,
            BlikNavigation.BLIK_LIMITS_SETTINGS_V2
        )

        fun createArguments(
            blikNavigationData: BlikNavigationData?
        ): Bundle {
            // If blikNavigationData is null, both keys are still written, each holding a null
            // string.
            return Bundle().apply {
                putString("EXTRA_OC_ALIAS_LABEL", blikNavigationData?.ocAliasLabel)
                putString("EXTRA_OC_ALIAS_TYPE", blikNavigationData?.ocAliasType)
            }
        }

        /**
         * Returns the same fixed set of five targets on every call.
         */
        fun navigations(): Set<BlikNavigation> = blikNavigations
    }
}
