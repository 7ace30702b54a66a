/*
 * Hosts the Blik flow as a container fragment whose child screens are opened through an injected
 * navigator. On attach it takes a BlikComponent from the application context, injects itself and
 * connects the navigator to the child fragment manager. Once the view exists it sets up the
 * toolbar, starts the view model only when no child state is present, and maps each view-model
 * event to a navigator call or to closing the module. The companion builds the argument bundle, of
 * which only the alias label is read back here.
 */
package com.calnono.one.pl.blik.ui.features

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import navigation11.BackNavigable
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.common.BlikNavigationData
import com.calnono.one.pl.blik.databinding.FragmentBlikContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import component.ComponentProvider
import fragmentutils.hasBackStackEntries
import fragmentutils.hasFragments
import app.common.view.popBackStackIfAdded
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.resources10.LayoutIds
import app.viewmodel2.ViewModelFactory

internal class BlikContainerFragment :
    Fragment(LayoutIds.fragment_blik_container),
    BackNavigable {

    private val binding by FragmentViewBindingDelegate(this, FragmentBlikContainerBinding::class.java)

    @Inject
    lateinit var presenter: InternalNavigator

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Returns the lateinit presenter, so calling this before injection in onAttach throws
     * UninitializedPropertyAccessException.
     */
    override fun provideNavigator(): FragmentNavigator {
        return presenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a BlikComponent; error throws IllegalStateException and attachment fails.
                val simpleName = BlikComponent::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`.",
                )
            }
        // Must run before the next line, because provideNavigator reads the presenter field that
        // injection fills.
        component.inject(this)
        provideNavigator().observeChildFragmentManager(this)
    }

    /**
     * Created lazily on first access, in onViewCreated, by which point onAttach has injected
     * viewModelFactory.
     */
    private val viewModel by viewModels<BlikContainerViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        // A restored child fragment manager already holds fragments or back-stack entries, so
        // initialize runs only on a fresh container and the flow does not start twice.
        if (!hasFragments(childFragmentManager) && !hasBackStackEntries(childFragmentManager)) {
            viewModel.initialize()
        }

        // Tied to viewLifecycleOwner so collection follows the view's lifecycle rather than the
        // fragment's.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvents)
    }

    private fun handleEvents(event: BlikContainerViewEvent) {
        when (event) {
            is BlikContainerViewEvent.NavigateToCode -> presenter.openCode()
            // The label comes from the bundle made by buildArguments; getString yields null when
            // the key is missing or was stored as null.
            BlikContainerViewEvent.NavigateToDeleteAlias -> presenter.openDeleteOcAliasProxy(
                ocAliasLabel = requireArguments().getString("EXTRA_OC_ALIAS_LABEL"),
            )
            is BlikContainerViewEvent.NavigateToAliasList -> presenter.openPurchasesWithoutCodeSettings(false)
            // Each settings screen opened from here passes blikTransparentFragmentsSet as false.
            BlikContainerViewEvent.NavigateToRegisterPhone -> presenter.openRegisterPhoneNumber(
                blikTransparentFragmentsSet = false,
            )
            BlikContainerViewEvent.NavigateToOtherSettings -> presenter.openOtherSettings(
                blikTransparentFragmentsSet = false,
            )
            BlikContainerViewEvent.CloseModule -> navigator.closeModule()
            BlikContainerViewEvent.NavigateToLimitsSettings -> presenter.openLimitsSettings(blikTransparentFragmentsSet = false)
            BlikContainerViewEvent.NavigateToChecks -> presenter.openChecks(blikTransparentFragmentsSet = false)
            BlikContainerViewEvent.NavigateToBlikContactlessSettings -> presenter.openContactlessSettings(
                blikTransparentFragmentsSet = false,
            )
            BlikContainerViewEvent.NavigateToCyveRenSettings -> presenter.openPhoneTransferSettings(
                blikTransparentFragmentsSet = false,
            )
        }
    }

    private fun setupToolbar() {
        toolbarManager.apply {
            setupToolbar(binding.toolbar)
            applyClosableMode()
            // The toolbar back action pops this container itself, via popBackStackIfAdded.
            setBackClickAction(this@BlikContainerFragment) {
                this@BlikContainerFragment.popBackStackIfAdded()
            }
        }
    }

    companion object {
        /**
         * Eight BlikNavigation destinations, from delete-alias and registration through the
         * settings screens to the code screen.
         */
        val blikScreens: Set<BlikNavigation> = setOf(
            BlikNavigation.BLIK_DELETE_ALIAS,
            BlikNavigation.BLIK_REGISTRATION,
            BlikNavigation.BLIK_LIMITS_SETTINGS,
            BlikNavigation.BLIK_OTHER_SETTINGS,
            BlikNavigation.BLIK_CHECKS,
            BlikNavigation.BLIK_CONTACTLESS_SETTINGS,
            BlikNavigation.BLIK_PHONE_TRANSFER_SETTINGS,
            BlikNavigation.BLIK_CODE,
        )

        /**
         * With null data both keys are still put, each mapped to null, so the bundle always holds
         * the same two keys.
         */
        fun buildArguments(blikNavigationData: BlikNavigationData?): Bundle {
            return Bundle().apply {
                putString("EXTRA_OC_ALIAS_LABEL", blikNavigationData?.ocAliasLabel)
                putString("EXTRA_OC_ALIAS_TYPE", blikNavigationData?.ocAliasType)
            }
        }
    }
}
