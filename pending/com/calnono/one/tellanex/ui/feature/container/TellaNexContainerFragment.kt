/*
 * Hosts a side menu and its sub-menus inside a fragment, turning view model and menu events into
 * navigation, background changes and menu closing. On attach it pulls its dependencies from the
 * application's component, then registers the child fragment manager with the presenter. Once the
 * view exists it shows the menu fragment, starts its flow collectors and sets up the navigation
 * bar. Closing a sub-menu restores the drawable background and pops the sub-menu, while a full
 * close also releases the top bar manager. Back stack snapshots are passed on to the shared view
 * model.
 */
package com.calnono.one.tellanex.ui.feature.container

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.logout.common.navigation.LogoutNavigation
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.MenuFlameTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.navigation.backstack.BackStackEntry
import com.calnono.one.presentation.navigation.backstack.BackStackExcluded
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.backstack.lastOrNull
import com.calnono.one.tellanex.ui.databinding.FragmentTellaNexContainerBinding
import com.calnono.one.tellanex.ui.feature.TellaNexSharedViewModel
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import app.tellanex.di.TellaNexComponent
import app.activity.result.DrawableIds
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import app.tellanex.navigation.BaseMenuNavigator
import navigationbehavior.NavigationBehavior
import resourceids.TextIds
import app.viewmodel2.ViewModelFactory

open class TellaNexContainerFragment : Fragment(TextIds.fragmentLayout), BackStackExcluded,
    NavigationBehavior {

    /**
     * Every injected field is set by component.inject in onAttach, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var presenter: BaseMenuNavigator

    @Inject
    lateinit var navigationCommands: NavigationCommands

    @Inject
    lateinit var topBarManager: MenuFlameTopBarManager

    @Inject
    lateinit var eventManager: MenuEventManager

    @Inject
    lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var menuNavigator: GartaZaHandler

    @Inject
    lateinit var appConfig: LocalizedStrings

    /**
     * Scoped to the host activity, so alias changes made elsewhere in that activity reach this
     * fragment; the factory is only read on first access, which comes after injection.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    protected open val sharedViewModel by viewModels<TellaNexSharedViewModel> { viewModelFactory }
    /**
     * Only valid between view creation and view destruction.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentTellaNexContainerBinding::class.java)

    /**
     * The injected presenter doubles as the navigator handed to observeChildFragmentManager in
     * onAttach.
     */
    override fun getNavigator(): FragmentNavigator = presenter

    private fun setToolbar() {
        // Attaching must come first, because navigationBarView is read right after; if it is still
        // null, no back or close observers are registered.
        topBarManager.attachNavigationBar(requireContext(), binding.navigationBar)
        topBarManager.navigationBarView?.apply {
            // Back and close both lead to the same full close.
            topBarManager.observeBackButton(this@TellaNexContainerFragment, ::closeMenu)
            topBarManager.observeCloseButton(this@TellaNexContainerFragment, ::closeMenu)
        }
        binding.navigationBar.apply {
            setDecoration(
                NavigationBarDecorationBuilder().apply {
                    setType(NavigationBarDecoration.Type.TitleClose)
                    setStyle(NavigationBarDecoration.Style.TransparentStyle)
                    setLabelVisible(true)
                }.build()
            )
            setInteraction(
                NavigationBarInteractionBuilder().apply {
                    // Taps are handed to topBarManager, the same manager whose back and close
                    // observers were registered above with closeMenu.
                    setStartIconOnClick(topBarManager::onClickBackButton)
                    setFirstEndIconOnClick(topBarManager::onClickCloseButton)
                }.build()
            )
        }
    }

    private fun applyBackStack(
        backStackContainer: Pair<BackStackEntry, List<BackStackEntry>>?
    ) {
        // A null pair is ignored, so the view model keeps its previous back stack.
        backStackContainer?.let { sharedViewModel.updateBackStack(it) }
    }

    /**
     * The menu state is reset first, and only then is the top bar manager released.
     */
    private fun closeMenu() = resetMenuState().also { topBarManager.release() }

    /**
     * Unlike closeMenu, this keeps the top bar manager attached, so DismissEvent and MenuClosed
     * leave the bar observers in place.
     */
    private fun resetMenuState() {
        with(binding) {
            // Restores the drawable that SubMenuChangedEvent replaced with a flat theme colour.
            contentLayout.setBackgroundResource(DrawableIds.tellaNexBackground)
        }
        presenter.popSubMenu()
    }

    private fun setObservers() {
        // Collected while the fragment itself is at least started
        sharedViewModel.events.onEach { event ->
            when (event) {
                is TellaNexSharedViewModel.ViewModelEvent.NavigateEvent -> {
                    navigationCommands.goTo(event.navigation, event.navigationInputData)
                    // Logout navigation leaves the menu as it is; every other destination closes
                    // it after navigating.
                    if (isNotLogoutNavigation(event.navigation)) closeMenu()
                }

                TellaNexSharedViewModel.ViewModelEvent.SubMenuChangedEvent -> {
                    // Color.rgb builds an opaque colour from the theme's red, green and blue
                    // alone, so components of 255, 255 and 255 give 0xFFFFFFFF.
                    val backgroundColor = FlameConfigState.getConfig().theme.backgroundColor
                    with(binding) {
                        contentLayout.setBackgroundColor(
                            Color.rgb(
                                backgroundColor.red,
                                backgroundColor.green,
                                backgroundColor.blue
                            )
                        )
                    }
                    presenter.openSubMenu()
                }

                // Drops the sub-menu without releasing the top bar manager.
                TellaNexSharedViewModel.ViewModelEvent.DismissEvent -> resetMenuState()
                is TellaNexSharedViewModel.ViewModelEvent.NavigateToOfferEvent -> {
                    menuNavigator.processOffer(
                        event.offerId,
                        event.location,
                        event.isCloseOffer,
                        event.params
                    )
                    // The offer is processed before the menu is closed.
                    closeMenu()
                }

                is TellaNexSharedViewModel.ViewModelEvent.BackEvent -> closeMenu()
            }
        }.let { viewModelEvents ->
            lifecycleScope.launch {
                // collect() with no action only drives the onEach handler above; flowWithLifecycle
                // cancels the upstream below STARTED and restarts it on return.
                viewModelEvents.flowWithLifecycle(lifecycle).collect()
            }
        }

        // Tied to the view lifecycle, so each newly created view gets its own collector.
        viewLifecycleOwner.lifecycleScope.launch {
            eventManager.events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { menuEvent ->
                    when (menuEvent) {
                        // Transitional states are ignored; only the settled open and closed states
                        // act.
                        MenuEventManager.MenuEvent.MenuOpening,
                        MenuEventManager.MenuEvent.MenuClosing,
                            -> Unit

                        MenuEventManager.MenuEvent.MenuClosed -> resetMenuState()
                        MenuEventManager.MenuEvent.MenuOpened -> {
                            // Tracking and accessibility focus happen only once the menu has fully
                            // opened.
                            sharedViewModel.trackSidebarClick()
                            topBarManager.navigationBarView?.requestAccessibilityFocus()
                        }

                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The alias value itself is unused; any emission just asks the view model to rebuild
            // the header.
            userPrefsViewModel.aliasFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { sharedViewModel.refreshHeader() }
        }

        lifecycleScope.launch {
            // Only the last entry of each emitted stack state is applied, through applyBackStack.
            backStackObservable.stackState.flowWithLifecycle(lifecycle)
                .collect { backStackContainer ->
                    applyBackStack(backStackContainer.lastOrNull())
                }
        }
    }

    /**
     * Matches by navigationName alone, so any Navigation sharing the logout home name counts as
     * logout; open so subclasses can widen or narrow the rule.
     */
    open fun isNotLogoutNavigation(navigation: Navigation) =
        navigation.navigationName != LogoutNavigation.LOGOUT_HOME.navigationName

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application must expose a component able to inject this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull {
                (it as? ComponentProvider)?.component as? TellaNexComponent
            }
            .firstOrNull()
            ?: TellaNexComponent::class.java.simpleName.let { simpleName ->
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run before observeChildFragmentManager, since getNavigator reads the injected
        // presenter.
        component.inject(this)

        observeChildFragmentManager(getNavigator(), this)
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            // Runs on every resume, so a sub-menu colour set earlier is replaced by the drawable
            // again.
            contentLayout.setBackgroundResource(DrawableIds.tellaNexBackground)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu fragment is shown before observers start, and the toolbar is set up last.
        presenter.showMenuFragment()
        setObservers()
        setToolbar()
    }
}
